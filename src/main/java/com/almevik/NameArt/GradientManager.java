/*
 * Builds two-color shaders in random colors. All are sized from one Point kept at construction, so
 * a gradient spans a view only if that size matches it.
 */
package com.almevik.NameArt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Makes gradients in random colors that span a view of the given size.
 */
public class GradientManager {
	private Random mRandom = new Random();
	private Point mSize;

	/**
	 * The context is ignored. Only the Point reference is kept, and its x and y are read again on
	 * each call.
	 */
	public GradientManager(Context context, Point size) {
		mSize = size;
	}

	public Shader getRandomLinearGradient() {
		// The gradient runs corner to corner, and CLAMP repeats the end colors beyond it.
		return new LinearGradient(0, 0, mSize.x, mSize.y, randomColor(), randomColor(),
				Shader.TileMode.CLAMP);
	}

	public Shader getRandomRadialGradient() {
		// It is centered with a radius of half the longer side. For 400x300 that is center
		// (200,150) and radius 200, which reaches the edges only along the long axis.
		return new RadialGradient(mSize.x / 2f, mSize.y / 2f, Math.max(mSize.x, mSize.y) / 2f,
				randomColor(), randomColor(), Shader.TileMode.CLAMP);
	}

	public Shader getRandomSweepGradient() {
		return new SweepGradient(mSize.x / 2f, mSize.y / 2f, randomColor(), randomColor());
	}

	private int randomColor() {
		// Each channel is 0 to 255, and Color.rgb makes the color fully opaque.
		return Color.rgb(mRandom.nextInt(256), mRandom.nextInt(256), mRandom.nextInt(256));
	}
}
