/*
 * Gives an EditText an outline by drawing the text layout once with the paint switched to stroke,
 * then restoring the paint and letting EditText draw the fill on top.
 */
package com.almevik.NameArt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The preview: an EditText that, while a stroke width is set, draws an outline of the text in the
 * stroke color under its usual fill.
 */
public class StrokeTextView extends EditText {
	/**
	 * Zero, the default, turns the outline off. strokeColor defaults to 0, which is transparent.
	 */
	private int strokeWidth;
	private int strokeColor;

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setStrokeWidth(int width) {
		strokeWidth = width;
		invalidate();
	}

	public void setStrokeColor(int color) {
		strokeColor = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (strokeWidth > 0) {
			// The outline is drawn straight from the layout with the text paint, whose color
			// TextView sets again from the text color before it draws the fill.
			TextPaint paint = getPaint();
			Shader shader = paint.getShader();
			// Removes any gradient shader so the outline takes strokeColor. The shader is put back
			// afterwards so the fill still uses it.
			paint.setShader(null);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(strokeColor);
			canvas.save();
			// Uses the same offsets TextView uses to place its layout, so the outline lines up
			// under the fill.
			canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
			getLayout().draw(canvas);
			canvas.restore();
			// The stroke width is left on the paint. FILL ignores it.
			paint.setStyle(Paint.Style.FILL);
			paint.setShader(shader);
		}
		super.onDraw(canvas);
	}
}
