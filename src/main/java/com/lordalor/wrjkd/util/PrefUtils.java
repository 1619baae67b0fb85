/*
 * Reads and writes ints in the private "config" preferences file. putInt uses commit, so the write
 * completes before the method returns.
 */
package com.lordalor.wrjkd.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {
	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static void putInt(Context context, String key, int value) {
		getPrefs(context).edit().putInt(key, value).commit();
	}

	public static int getInt(Context context, String key, int defValue) {
		return getPrefs(context).getInt(key, defValue);
	}
}
