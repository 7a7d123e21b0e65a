/*
 * Thin static wrappers that read and write single typed values in one app-private
 * SharedPreferences file, opening it on every call.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every helper uses the same private file, "abacus_prif". A value written by putX is read back by
 * the matching getX with the same key.
 */
public class PreferenceHelper {

    public static void putBoolean(Context context, String key, boolean value){
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "abacus_prif", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getX sees the new value but a crash may lose it.
        editor.apply();
    }

    public static void putInt(Context context, String key, int value){
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "abacus_prif", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putString(Context context, String key, String value){
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "abacus_prif", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultVal){
        SharedPreferences preferences = context.getSharedPreferences(
                "abacus_prif", Context.MODE_PRIVATE);
        // Returns defaultVal when the key is absent; a key stored with another type throws
        // ClassCastException.
        return preferences.getBoolean(key, defaultVal);
    }

    public static int getInt(Context context, String key, int defaultVal){
        SharedPreferences preferences = context.getSharedPreferences(
                "abacus_prif", Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultVal);
    }

    public static String getString(Context context, String key, String defaultVal){
        SharedPreferences preferences = context.getSharedPreferences(
                "abacus_prif", Context.MODE_PRIVATE);
        // defaultVal may be null, in which case an absent key returns null.
        return preferences.getString(key, defaultVal);
    }
}
