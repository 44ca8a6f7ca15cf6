/*
 * Fills a grid with one text cell per font name, each cell showing the name in the asset font
 * named after it. Positions map straight to array indices and item ids.
 */
package com.almevik.NameArt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Font grid: one cell per font name, showing the name in its own font, "<name>.ttf" from the
 * assets.
 */
public class Adapter extends BaseAdapter {
	private Context mContext;
	private String[] mFonts;

	public Adapter(Context context, String[] fonts) {
		mContext = context;
		mFonts = fonts;
	}

	@Override
	public int getCount() {
		return mFonts.length;
	}

	@Override
	public Object getItem(int position) {
		return mFonts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because this adapter only ever makes TextViews. A recycled cell gets its
		// text and font replaced.
		TextView cell = convertView == null ? new TextView(mContext) : (TextView) convertView;
		cell.setText(mFonts[position]);
		cell.setTextColor(Color.WHITE);
		cell.setTextSize(24);
		cell.setPadding(16, 16, 16, 16);
		// Typeface.createFromAsset throws when the asset is missing, so every name must match a
		// file, as "ag" needs "ag.ttf". A new Typeface is built on each bind.
		cell.setTypeface(Typeface.createFromAsset(mContext.getAssets(), mFonts[position] + ".ttf"));
		return cell;
	}
}
