/*
 * Robolectric tests of TextActivity, reached the way a user reaches it. Each test types "Ana" in
 * MainActivity, presses go, and builds TextActivity from the intent that click started. Helpers
 * click views, drain the main looper so posted work runs, read the font a Typeface came from, and
 * pick black in a color picker. The tests check the preview's text paint, the dialogs and the
 * static hand-off back to the launcher.
 */
package com.almevik.NameArt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
	ActivityController<MainActivity> main;
	TextActivity activity;
	StrokeTextView preview;

	@Before
	public void start() {
		// Gives every media source a fixed info, a 20 ms duration and no preparation delay. Any
		// MediaPlayer the activity sets up can then prepare without a real file.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(20, 0));
		main = Robolectric.buildActivity(MainActivity.class).setup();
		((EditText) main.get().findViewById(R.id.name)).setText("Ana");
		main.get().findViewById(R.id.go).performClick();
		// TextActivity is built from the intent MainActivity started, so it gets the typed name as
		// its "location" extra.
		Intent started = shadowOf(main.get()).getNextStartedActivity();
		activity = Robolectric.buildActivity(TextActivity.class, started).setup().get();
		// Runs work posted during setup, such as the stub AdView's onAdLoaded.
		idle();
		preview = activity.preview;
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	String font(TextView view) {
		// Robolectric records the asset path a Typeface was made from as its family name, so fonts
		// compare as file names like "ag.ttf".
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	/** Moves the picker that the button opens to black, the bottom of its square, and presses which. */
	void pickBlack(int button, int which) {
		click(button);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
		// Touching at x 0 and the square's full height sets brightness to zero, which is black
		// whatever the hue.
		square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, square.getHeight(), 0));
		picker.getButton(which).performClick();
		idle();
	}

	/** Style, width and color of the preview's paint at each text draw. */
	List<String> drawnText() {
		final List<String> drawn = new ArrayList<>();
		// Each text draw is only recorded here. The canvas reads the preview's own paint rather
		// than p, because StrokeTextView changes that paint between the outline and the fill.
		preview.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawTextRun(CharSequence t, int s, int e, int cs, int ce, float x, float y, boolean rtl, Paint p) {
				Paint paint = preview.getPaint();
				drawn.add(paint.getStyle() + " " + paint.getStrokeWidth() + " " + Integer.toHexString(paint.getColor()));
			}
		});
		return drawn;
	}

	@Test
	public void startShowsTypedName() {
		assertEquals("Ana", preview.getText().toString());
		assertEquals("ag.ttf", font(preview));
		assertEquals(25, preview.getTextSize(), 0.01);
	}

	@Test
	public void fontCellSetsItsFontAndMissingFontShowsToast() {
		// Renames font 0 to one with no asset. The failed load keeps the old font, and the toast
		// names the missing file. The real name is restored before the grid is used again.
		activity.fontNames[0] = "missing";
		GridView grid = activity.gridview;
		grid.performItemClick(null, 0, 0);
		assertEquals("ag.ttf", font(preview));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.ttf"));
		activity.fontNames[0] = "a";

		click(R.id.btn_fon);
		assertEquals(View.VISIBLE, grid.getVisibility());
		// fontNames has 51 entries, and position 37 is "toni".
		assertEquals(51, grid.getAdapter().getCount());
		grid.performItemClick(null, 37, 37);
		assertEquals("toni.ttf", font(preview));
	}

	@Test
	public void sizeDialogShowsPreviewFontAndDoneSetsSize() {
		// Position 5 is "ak". The size dialog's sample takes the preview's current font.
		activity.gridview.performItemClick(null, 5, 5);
		click(R.id.btn_size);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		TextView sample = (TextView) dialog.findViewById(R.id.text_view_font);
		assertEquals("ak.ttf", font(sample));
		((SeekBar) dialog.findViewById(R.id.seek_bar)).setProgress(40);
		assertEquals("40%", ((TextView) dialog.findViewById(R.id.txt_slider)).getText().toString());
		assertEquals(40, sample.getTextSize(), 0.01);
		assertEquals(25, preview.getTextSize(), 0.01);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(40, preview.getTextSize(), 0.01);
	}

	@Test
	public void colorPickerOkColorsTextAndCancelKeepsIt() {
		// Cancel runs first, so the text staying white shows that the picker left the start color
		// alone.
		pickBlack(R.id.color, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Color.WHITE, preview.getCurrentTextColor());
		pickBlack(R.id.color, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.BLACK, preview.getCurrentTextColor());
	}

	@Test
	public void gradientFillsTextAndShowsEffects() {
		assertEquals(View.GONE, activity.findViewById(R.id.rg).getVisibility());
		click(R.id.btn);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rg).getVisibility());
		assertNotNull(preview.getPaint().getShader());
	}

	@Test
	public void embossAndDebossSetMaskFilterAndNormalClearsIt() {
		((RadioButton) activity.findViewById(R.id.rb_emboss)).setChecked(true);
		assertTrue(preview.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
		assertNotNull(ShadowToast.getLatestToast());
		((RadioButton) activity.findViewById(R.id.rb_normal)).setChecked(true);
		assertNull(preview.getPaint().getMaskFilter());
		((RadioButton) activity.findViewById(R.id.rb_deboss)).setChecked(true);
		assertTrue(preview.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
	}

	@Test
	public void shadowBarsSetShadowLayers() {
		click(R.id.btn_shadow);
		assertEquals(View.VISIBLE, activity.shadow.getVisibility());
		// Blur progress 5 gives radius 7, offset 2,3 and red. Offset progress 4 then gives radius
		// 2, dy 7 and white, so each bar rewrites the whole shadow layer.
		activity.shadowBlurBar.setProgress(5);
		assertEquals(7, preview.getShadowRadius(), 0);
		assertEquals(2, preview.getShadowDx(), 0);
		assertEquals(3, preview.getShadowDy(), 0);
		assertEquals(Color.RED, preview.getShadowColor());
		activity.shadowOffsetBar.setProgress(4);
		assertEquals(2, preview.getShadowRadius(), 0);
		assertEquals(7, preview.getShadowDy(), 0);
		assertEquals(Color.WHITE, preview.getShadowColor());
	}

	@Test
	public void outlineBarAndStrokeColorDrawOutline() {
		// With no stroke set, only the fill is drawn: white with width 0.
		assertEquals("[FILL 0.0 ffffffff]", drawnText().toString());
		click(R.id.btn_shadow);
		assertEquals(View.VISIBLE, activity.btn_colors.getVisibility());
		// Progress 3 gives a blue outline of width 5. The fill after it still reports width 5
		// because StrokeTextView leaves the width set.
		activity.strokeWidthBar.setProgress(3);
		assertEquals("[STROKE 5.0 ff0000ff, FILL 5.0 ffffffff]", drawnText().toString());
		// Black from the colors picker changes only the outline color.
		pickBlack(R.id.colors, DialogInterface.BUTTON_POSITIVE);
		assertEquals("STROKE 5.0 ff000000", drawnText().get(0));
	}

	@Test
	public void doneReturnsStyledBitmapToLauncher() {
		click(R.id.okex);
		assertTrue(activity.isFinishing());
		assertTrue(MainClasssModel.IsResume);
		// The launcher reads the flag only in onResume, so it is paused and resumed to show the
		// result. The same Bitmap object must appear, and the flag must be cleared.
		main.pause().resume();
		ImageView art = (ImageView) main.get().findViewById(R.id.art);
		assertSame(TextActivity.btmobject, ((BitmapDrawable) art.getDrawable()).getBitmap());
		assertFalse(MainClasssModel.IsResume);
	}

	@Test
	public void cancelClosesWithoutResult() {
		// Statics outlive each test, so they are cleared here to show that cancel sets neither
		// one.
		TextActivity.btmobject = null;
		MainClasssModel.IsResume = false;
		click(R.id.cancelex);
		assertTrue(activity.isFinishing());
		assertNull(TextActivity.btmobject);
		assertFalse(MainClasssModel.IsResume);
	}

	@Test
	public void bannerShowsOnceLoaded() {
		// The stub AdView's onAdLoaded, posted during setup, ran when start() drained the looper.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}
}
