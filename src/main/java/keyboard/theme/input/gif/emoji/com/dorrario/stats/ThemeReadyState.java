/*
 * When action runs, sends a broadcast that announces this app as a theme to the input method named
 * by imePkgName. The intent carries the running app's package name and its app_name and theme_type
 * string resources. The action string is imePkgName followed by ".theme.action", so a null package
 * name would give "null.theme.action".
 */
package keyboard.theme.input.gif.emoji.com.dorrario.stats;

import android.content.Context;
import android.content.Intent;

import keyboard.theme.input.gif.emoji.com.dorrario.R;

public class ThemeReadyState
        extends ReadyState {

    private static final String TAG = ThemeReadyState.class.getSimpleName();

    public ThemeReadyState(String imePkgName) {
        super(imePkgName);
    }

    @Override
    public void action(Context context) {
        sendEnableThemeBroadCast(context);
    }

    // Tells the keyboard app identified by imePkgName about this theme
    private void sendEnableThemeBroadCast(Context context) {
        Intent intent = new Intent();
        intent.putExtra("themePackageName", context.getPackageName());
        intent.putExtra("themeName", context.getString(R.string.app_name));
        intent.putExtra("themeType", context.getString(R.string.theme_type));
        // Only the action is set and no target package, so the intent goes to whatever receivers
        // registered for this action string.
        intent.setAction(imePkgName + ".theme.action");
        context.sendBroadcast(intent);
    }
}
