/*
 * Logs debug and error messages under one tag. d and e never check isEnabled, which follows the
 * DEBUG build flag, so callers must check it first.
 */
package com.dalrodex.utils;

import android.util.Log;

import norrolio.Generic_Android.Wonder_Cube.BuildConfig;

public class L {

	private static final String TAG = "Wonder_Cube";

	public static boolean isEnabled() {
		return BuildConfig.DEBUG;
	}

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}
}
