/*
 * Keeps one static Context, set by MainActivity.onCreate or by test setup, for code that has no
 * context of its own.
 */
package com.dalrodex.utils;

import android.content.Context;

public class AppContextHolder {

	private static Context sApplicationContext;

	public static void setApplicationContext(Context context) {
		sApplicationContext = context;
	}

	public static Context getApplicationContext() {
		return sApplicationContext;
	}
}
