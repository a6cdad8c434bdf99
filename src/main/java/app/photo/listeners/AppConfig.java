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

    public static void saveInt(Context context, String str, int i) {
        // Saves to the preferences file named after the package, not prefsName; apply() writes to
        // disk asynchronously.
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), 0).edit();
        edit.putInt(str, i);
        edit.apply();
    }

    public static void saveBoolean(Context context, String str, boolean z) {
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), 0).edit();
        edit.putBoolean(str, z);
        edit.apply();
    }

    public static boolean getBoolean2(Context context, String str) {
        // Returns false when the key is missing.
        return context.getSharedPreferences(context.getPackageName(), 0).getBoolean(str, false);
    }

    public static int getInt2(Context context, String str) {
        // Returns 1, not 0, when the key is missing, matching the 1 the rate dialogs reset to.
        return context.getSharedPreferences(context.getPackageName(), 0).getInt(str, 1);
    }
}
