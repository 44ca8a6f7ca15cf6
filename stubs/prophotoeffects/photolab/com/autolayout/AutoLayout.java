// Replacement for the outside AutoLayout library, which no registry serves: only what TextActivity
// calls. It scales lengths given on a design canvas CANVAS_HEIGHT units tall to pixels of the
// display's real height.
package prophotoeffects.photolab.com.autolayout;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class AutoLayout {
	public static final float CANVAS_HEIGHT = 1920;
	private float mScale;

	public AutoLayout(Context context, Activity activity, boolean flag) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
		mScale = metrics.heightPixels / CANVAS_HEIGHT;
	}

	public int GetTextSize(float units) {
		return Math.round(units * mScale);
	}
}
