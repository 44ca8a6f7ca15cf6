/*
 * Collects a name and passes it to TextActivity under the extra "location". When the user comes
 * back, it shows the bitmap TextActivity left in a static field, and only when a static flag says
 * one is waiting.
 */
package com.almevik.NameArt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Launcher: takes the name to style, opens TextActivity with it and shows the bitmap it returns.
 */
public class MainActivity extends Activity {
	EditText name;
	ImageView art;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		name = (EditText) findViewById(R.id.name);
		art = (ImageView) findViewById(R.id.art);
		findViewById(R.id.go).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, TextActivity.class);
				intent.putExtra("location", name.getText().toString());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs on first start. The flag keeps btmobject unread until TextActivity
		// sets it, and clearing it shows each result only once.
		if (MainClasssModel.IsResume) {
			MainClasssModel.IsResume = false;
			art.setImageBitmap(TextActivity.btmobject);
		}
	}
}
