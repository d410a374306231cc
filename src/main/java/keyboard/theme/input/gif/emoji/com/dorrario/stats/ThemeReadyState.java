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
    private void sendEnableThemeBroadCast(Context paramContext) {
        Intent localIntent = new Intent();
        localIntent.putExtra("themePackageName", paramContext.getPackageName());
        localIntent.putExtra("themeName", paramContext.getString(R.string.app_name));
        localIntent.putExtra("themeType", paramContext.getString(R.string.theme_type));
        localIntent.setAction(imePkgName + ".theme.action");
        paramContext.sendBroadcast(localIntent);
    }
}
