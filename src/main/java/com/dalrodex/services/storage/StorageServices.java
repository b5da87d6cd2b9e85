/*
 * Stores named byte arrays as Base64 strings in the app's private "StorageServices" shared
 * preferences, reached through AppContextHolder.
 */
package com.dalrodex.services.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.dalrodex.utils.AppContextHolder;

public class StorageServices {

	/**
	 * The context in AppContextHolder must be set before any call here.
	 */
	private SharedPreferences getPreferences() {
		return AppContextHolder.getApplicationContext().getSharedPreferences("StorageServices", Context.MODE_PRIVATE);
	}

	public boolean propertyExists(String name) {
		return getPreferences().contains(name);
	}

	public byte[] getProperty(String name) {
		// Expects the name to be stored already (see propertyExists).
		return Base64.decode(getPreferences().getString(name, null), Base64.DEFAULT);
	}

	public void setProperty(String name, byte[] value) {
		// commit writes synchronously, so a following read sees the value.
		getPreferences().edit().putString(name, Base64.encodeToString(value, Base64.DEFAULT)).commit();
	}
}
