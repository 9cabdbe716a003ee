/*
 * Thin wrappers over the default SharedPreferences of the given context; each getter returns its
 * default when the key is absent.
 */
package com.cydanor.gochemi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {
    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }
}
