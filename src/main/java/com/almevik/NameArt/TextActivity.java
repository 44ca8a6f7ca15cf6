/*
 * Lets the user style a name received from the launching intent and hands the result back as a
 * bitmap. onCreate wires a font grid, three seek bars (shadow blur, stroke width, shadow offset),
 * a random-gradient button, an emboss/deboss radio group, two color pickers and a size dialog, and
 * all of them write directly to the single StrokeTextView preview and its Paint. The panel buttons
 * swap visibility so one set of controls shows at a time. Fields such as color, strokeColor, x, y
 * and font_size carry choices between listeners, and OK renders the preview into the static
 * btmobject before finishing.
 */
package com.almevik.NameArt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import prophotoeffects.photolab.com.autolayout.AutoLayout;
import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class TextActivity extends Activity implements  OnClickListener {
	GridView gridview;
	ListView listView;
	/**
	 * Text size in sp applied to the preview when the size dialog's Done is pressed; it stays 22
	 * if the dialog's bar is never moved.
	 */
	public int font_size=22;
	StrokeTextView preview;
	Bitmap bm1 = null;
	String name;
	EditText edit_main;
	private RadioGroup mRG;
	private TextView mTV;
	private Button mBTN;
	private RelativeLayout mRL;
	MediaPlayer clickSound;
	RelativeLayout shadow;
	Button btn_shadow, btn_done, excancel, exok, btn_fon, btn_colors;
	SeekBar shadowBlurBar, strokeWidthBar, shadowOffsetBar;

	private GradientManager mGradientManager;
	private Context mContext;
	private Random mRandom = new Random();
	Button btn_size, btn_color;
	AutoLayout autoLayout;

	/**
	 * Static, so the rendered text survives this activity's finish() and can be read by whatever
	 * code started it.
	 */
	static Bitmap btmobject;
	static int text;

	private enum PANEL {
		MAIN, FONT, SIZE;
	}

	private int mWidth, mHeight;
	private Shader shader;
	Typeface fontTypeface, dialogTypeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);

		clickSound = MediaPlayer.create(TextActivity.this, R.raw.click);
		gridview = (GridView) findViewById(R.id.gridview);
		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) gridview
				.getLayoutParams();
		params1.height = new AutoLayout(getBaseContext(), TextActivity.this,
				false).GetTextSize(800);
		params1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		params1.setMargins(
				0,
				new AutoLayout(getBaseContext(), TextActivity.this, false)
						.GetTextSize(AutoLayout.CANVAS_HEIGHT / 5.5f), 0, 0);
		// Grid position i indexes fontNames directly, so the adapter and the click handler must
		// use the same array in the same order.
		Adapter adapter = new Adapter(TextActivity.this, fontNames);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int i, long id) 
			{
				try 
				{
					// The asset file name is the grid entry plus ".ttf". If loading fails, the
					// toast shows the exception text and the preview keeps its previous typeface.
					fontTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), fontNames[i]+".ttf");
					preview.setTypeface(fontTypeface);
				} catch (Exception e) {
					 Toast.makeText(TextActivity.this.getBaseContext(), e.toString(),Toast.LENGTH_SHORT).show();
				}
			}
		});

		gridview.setAdapter(adapter);

		shadowBlurBar = (SeekBar) findViewById(R.id.seekbar1);
		strokeWidthBar = (SeekBar) findViewById(R.id.seekbar2);
		shadowOffsetBar = (SeekBar) findViewById(R.id.seekbar3);
		// Blur radius is progress + x, so with x = 2 it spans 2 to 32.
		shadowBlurBar.setMax(30);
		mContext = getApplicationContext();

		final AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}
		});

		mBTN = (Button) findViewById(R.id.btn);

		shadow = (RelativeLayout) findViewById(R.id.shadow);
		btn_shadow = (Button) findViewById(R.id.btn_shadow);

		btn_colors = (Button) findViewById(R.id.colors);
		// Opens the shadow/stroke panel and swaps the fill-color button for the stroke-color
		// button, hiding the font grid and emboss options.
		btn_shadow.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				gridview.setVisibility(View.GONE);
				shadow.setVisibility(View.VISIBLE);
				btn_colors.setVisibility(View.VISIBLE);
				btn_color.setVisibility(View.GONE);
				mRG.setVisibility(View.GONE);
			}
		});

		mRG = (RadioGroup) findViewById(R.id.rg);
		preview = (StrokeTextView) findViewById(R.id.edit_tex_main);
		Typeface typeface = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "ag.ttf");

		// The launching intent must carry extras with a "location" string; that string is the text
		// being styled and is re-applied by the gradient button.
		Bundle e = getIntent().getExtras();
		name = e.getString("location");
		Log.i("buttons", name);
		preview.setText(name);
		preview.setTypeface(typeface);
		preview.setTextSize(25);

		// Reads the preview's size at click time, so the preview must already be laid out; the
		// gradient is built to that size.
		mBTN.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				gridview.setVisibility(View.GONE);
				mRG.setVisibility(View.VISIBLE);
				shadow.setVisibility(View.GONE);
				mWidth = preview.getWidth();
				mHeight = preview.getHeight();

				Point p = new Point(mWidth, mHeight);
				mGradientManager = new GradientManager(mContext, p);

				// nextInt(3) yields 0, 1 or 2, choosing a linear, radial or sweep gradient with
				// equal odds.
				int nextGradient = mRandom.nextInt(3);
				if (nextGradient == 0) {
					shader = mGradientManager.getRandomLinearGradient();

					// Each branch re-sets the preview's text to the name from the intent,
					// replacing whatever text it held.
					preview.setText(name);
				} else if (nextGradient == 1) {
					shader = mGradientManager.getRandomRadialGradient();
					preview.setText(name);

				} else {
					shader = mGradientManager.getRandomSweepGradient();
					preview.setText(name);
				}
				// Emboss mask filters are not drawn on a hardware-accelerated layer, so this
				// switch to software rendering is also what lets the emboss and deboss options
				// show; the emboss toast points the user here.
				preview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				preview.getPaint().setShader(shader);

			}

		});
		mRG.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if (checkedId == R.id.rb_normal) {

					preview.getPaint().setMaskFilter(null);

				} else if (checkedId == R.id.rb_emboss) {
					Toast.makeText(getBaseContext(),
							"Please Press The Grident Button To Change Effect",
							Toast.LENGTH_SHORT).show();

					// Arguments are light direction, ambient light 0.8, specular 8 and blur radius
					// 7; deboss below points the light the other way on the y axis.
					MaskFilter mFilter = new EmbossMaskFilter(new float[] {
							1.0f, 5.0f, 1.0f }, 0.8f, 8, 7);
					preview.getPaint().setMaskFilter(mFilter);

				} else if (checkedId == R.id.rb_deboss) {
					MaskFilter mFilter = new EmbossMaskFilter(new float[] {
							0.0f, -1.0f, 0.5f }, .8f, 13.0f, 7);
					preview.getPaint().setMaskFilter(mFilter);

				}
			}
		});
		shadowBlurBar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Every setShadowLayer call replaces the whole shadow, so this red shadow
						// at offset (2, 3) is overwritten by the offset bar's white-by-default
						// one, and the other way round.
						int seekShadow = progress + x;
						preview.setShadowLayer(seekShadow, x, y, Color.RED);

					}
				});
		strokeWidthBar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

						// Stroke width is 2 plus progress, so the thinnest stroke is 2, never 0.
						// The stroke color is re-applied from strokeColor each time.
						int radius = 2;
						// Progress 0 gives width 2, progress 10 gives 12.
						radius += progress;
						preview.setStrokeWidth(radius);
						preview.setStrokeColor(strokeColor);

					}
				});
		shadowOffsetBar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// The vertical offset is progress + y, e.g. progress 5 gives dy = 8, while
						// dx stays x and blur stays the fixed radius field.
						int seekShadow = progress + y;
						// Uses the current text color as the shadow color, not the blur bar's red.
						preview.setShadowLayer(radius, x, seekShadow, color);

					}
				});
		autoLayout = new AutoLayout(getBaseContext(), TextActivity.this, false);

		preview.setTextSize(25);
		exok = (Button) findViewById(R.id.okex);
		excancel = (Button) findViewById(R.id.cancelex);
		excancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Closes without setting btmobject, so any earlier bitmap stays as it was.
				clickSound.start();
				btn_colors.setVisibility(View.GONE);
				finish();

			}
		});
		btn_size = (Button) findViewById(R.id.btn_size);
		btn_size.setOnClickListener(this);

		btn_color = (Button) findViewById(R.id.color);
		btn_color.setOnClickListener(this);
		// Must run after btn_colors and exok are looked up above, because it attaches listeners to
		// them.
		iniButton();
	}

	/**
	 * Instance fields initialized at construction, so the seek bar listeners created in onCreate
	 * already see these values.
	 */
	int x = 2;
	int y = 3;
	/**
	 * Fixed blur radius for the offset bar's shadow; the stroke listener declares its own local
	 * radius, which is a separate variable.
	 */
	final int radius = 2;

	/**
	 * Current text fill color, initially white; it seeds the fill color picker, the size dialog's
	 * sample and the offset shadow.
	 */
	int color = Color.WHITE;
	/**
	 * Current outline color, initially blue; reapplied on every stroke width change so a new width
	 * keeps the chosen color.
	 */
	int strokeColor = Color.BLUE;

	/**
	 * Routes the font panel, stroke-color and OK buttons to this activity's onClick switch.
	 */
	public void iniButton() {
		btn_fon = (Button) findViewById(R.id.btn_fon);
		btn_colors.setOnClickListener(this);
		exok.setOnClickListener(this);
		btn_fon.setOnClickListener(this);
	}

	/**
	 * Shows a non-cancellable dialog for choosing the text size, with a live sample in the preview's
	 * current typeface and text color.
	 */
	public void showInputDialog() {

		View promptView = LayoutInflater.from(TextActivity.this).inflate(
				R.layout.sizeactivity, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				TextActivity.this);
		alertDialogBuilder.setView(promptView);

		final SeekBar seekBar = (SeekBar) promptView
				.findViewById(R.id.seek_bar);
		final TextView tv2 = (TextView) promptView.findViewById(R.id.txt_slider);

		final TextView txtfont = (TextView) promptView
				.findViewById(R.id.text_view_font);
		txtfont.setTypeface(preview.getTypeface());
		txtfont.setTextColor(color);
		txtfont.setText(preview.getText().toString());
		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// The bar's raw progress is used as the sample size in sp, though the label shows
				// it with a percent sign.
				txtfont.setTextSize(progress);
				tv2.setText("" + progress + "%");
				font_size = progress;

			}
		});
		alertDialogBuilder
				.setCancelable(false)
				.setPositiveButton(
						"Done",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Static marker reset on Done; only the shown code sets it, always
								// to 0.
								text = 0;

								dialog.cancel();
								// The preview changes size only here; because the dialog is not
								// cancellable, Done is the only way out and always applies the
								// last value.
								preview.setTextSize(font_size);

							}
						});

		AlertDialog alert = alertDialogBuilder.create();
		alert.show();
	}

	@Override
	protected void onDestroy() {
		// Frees the click sound's native player; it must not be started after this.
		clickSound.release();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_fon:
			gridview.setVisibility(View.VISIBLE);
			shadow.setVisibility(View.GONE);
			mRG.setVisibility(View.GONE);
			btn_colors.setVisibility(View.GONE);
			btn_color.setVisibility(View.VISIBLE);		
			
			break;
		case R.id.btn_size:
			gridview.setVisibility(View.GONE);
			mRG.setVisibility(View.GONE);
			showInputDialog();
			break;
		case R.id.okex:
			btn_colors.setVisibility(View.GONE);
			clickSound.start();
			MainClasssModel.IsResume = true;
			// Cursor and background are cleared before caching so the bitmap holds only the styled
			// text on a transparent background.
			preview.setCursorVisible(false);
			preview.setBackgroundColor(Color.TRANSPARENT);
			preview.buildDrawingCache();

			// Stored in the static field so the bitmap is still reachable once this activity has
			// finished.
			btmobject = Bitmap.createBitmap(preview.getDrawingCache());
			finish();
			break;
		case R.id.color:
			mRG.setVisibility(View.GONE);
			btn_colors.setVisibility(View.GONE);
			gridview.setVisibility(View.GONE);
			// The picker opens on the current text color; cancel leaves both the preview and color
			// unchanged.
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(TextActivity.this,
					color, new OnAmbilWarnaListener() {
						@Override
						public void onOk(AmbilWarnaDialog dialog, int clr) {
							preview.setTextColor(clr);
							color = clr;
							
						}

						@Override
						public void onCancel(AmbilWarnaDialog dialog) {

						}
					});
			dialog.show();
			break;
		case R.id.colors:
			mRG.setVisibility(View.GONE);
			gridview.setVisibility(View.GONE);
			// Same flow as the fill picker, but for the outline; strokeColor is saved so later
			// stroke width changes reuse it.
			AmbilWarnaDialog dialog1 = new AmbilWarnaDialog(TextActivity.this,
					strokeColor, new OnAmbilWarnaListener() {
						@Override
						public void onOk(AmbilWarnaDialog dialog, int clr) {
							strokeColor = clr;
							preview.setStrokeColor(strokeColor);
							
						}

						@Override
						public void onCancel(AmbilWarnaDialog dialog) {

						}
					});
			dialog1.show();
			break;
		}
	}

	/**
	 * Each entry needs a matching asset named entry + ".ttf", and array order is grid order; it is
	 * an instance field, so it is filled before onCreate builds the adapter.
	 */
	String[] fontNames = { "a", "ac", "af", "ag", "ah", "ak", "al", "am",
			"ao", "ap", "aq", "ar", "as", "au", "av", "ax", "ay", "az", "b",
			"d", "e", "f", "g", "i", "k", "l", "m", "n", "o", "p", "q", "r",
			"sc", "sm", "st", "t", "tf", "toni", "tss", "u", "v", "vc", "vd",
			"w", "walkk", "wr", "wv", "x", "xt", "y", "z" };

}
