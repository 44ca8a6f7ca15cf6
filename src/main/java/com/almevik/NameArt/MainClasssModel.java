/*
 * A static flag shared across activities: it starts false, and the launcher resets it after
 * reading.
 */
package com.almevik.NameArt;

/**
 * Tells the launcher, when it resumes, that TextActivity left a styled bitmap in btmobject.
 */
public class MainClasssModel {
	public static boolean IsResume;
}
