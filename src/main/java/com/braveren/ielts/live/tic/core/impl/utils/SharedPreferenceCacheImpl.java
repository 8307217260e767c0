/*
 * Stores time-sync values as longs in a private SharedPreferences file, for the TimeCache
 * interface.
 */
package com.braveren.ielts.live.tic.core.impl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.live.tic.core.time.sntp.cache.api.TimeCache;

public class SharedPreferenceCacheImpl implements TimeCache {

	public SharedPreferences preferences;

	public SharedPreferenceCacheImpl(Context context) {

		preferences = context.getSharedPreferences("com.braveren.ielts", Context.MODE_PRIVATE);
	}

	@Override
	public long get(String key, long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}

	@Override
	public void put(String key, long value) {
		// apply updates the in-memory values at once and writes to disk in the background.
		preferences.edit().putLong(key, value).apply();
	}

	public final void removeKey(String key) {
		preferences.edit().remove(key).apply();
	}

	/**
	 * Removes only three fixed keys, each in its own edit, and leaves any other entries in the
	 * file.
	 */
	@Override
	public void clear() {
		removeKey("com.instacart.library.truetime.cached_boot_time");
		removeKey("com.instacart.library.truetime.cached_device_uptime");
		removeKey("com.instacart.library.truetime.cached_sntp_time");
	}
}
