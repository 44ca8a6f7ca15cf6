// Stand-in for the ad SDK's banner, which is not served here: a plain grey placeholder with no ad
// content. loadAd reports the ad loaded to the listener, posted on the view.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener mListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	/**
	 * Unlike the SDK, whose loads can fail, this stub always reports success, and it throws if no
	 * listener was set.
	 */
	public void loadAd(AdRequest request) {
		post(new Runnable() {
			public void run() {
				mListener.onAdLoaded();
			}
		});
	}
}
