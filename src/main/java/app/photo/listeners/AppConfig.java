/*
 * Holds app-wide static settings and small helpers over one private SharedPreferences file named
 * after the package, so every helper reads and writes the same store. The fields are plain mutable
 * statics shared by all screens: the rate dialog sets rateEnabled and the media scan callback
 * fills storePath.
 */
package app.photo.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
    public static boolean rateEnabled = true;
    public static String appName = "Krishna Photo Suit";
    public static String storeUrl = "https://play.google.com/store/apps/details?id=com.example.app&hl=en";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static String storePath;
    public static String prefsName = "KrishnaPhotoSuit";
    public static String serviceUrl = "http://service.example/api/service/storeGCM/sample_developer";
    public static int appId = 0;

    public static void saveInt(Context context, String key, int value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getInt already sees the new value.
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 1, the same value the rate listeners store when they reset the
        // count.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(key, 1);
    }
}
