/*
 * Saves and reads one package-name string in the app's default SharedPreferences, obtained through
 * MyApplication.getInstance(). setPackageName writes with apply(), which updates memory at once
 * and persists to disk later, so a following get sees the new value. getPackageName falls back to
 * a fixed default name when nothing has been saved.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import keyboard.theme.input.gif.emoji.com.dorrario.MyApplication;

public class SharedPreferenceHelper {

    private static final String PACKAGE_NAME = "package_name";

    public static void setPackageName(String packageName) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PACKAGE_NAME, packageName).apply();
    }

    public static String getPackageName() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getString(PACKAGE_NAME, "com.emojis.emoticons.input.gifs.theme.keyboard");
    }
}
