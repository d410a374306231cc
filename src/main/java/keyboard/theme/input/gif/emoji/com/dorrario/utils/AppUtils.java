package keyboard.theme.input.gif.emoji.com.dorrario.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import keyboard.theme.input.gif.emoji.com.dorrario.ActiveThemeDetailActivity;
import keyboard.theme.input.gif.emoji.com.dorrario.MyApplication;
import keyboard.theme.input.gif.emoji.com.dorrario.ThemeDetailActivity;
import keyboard.theme.input.gif.emoji.com.dorrario.bean.CustomThemeItem;
import keyboard.theme.input.gif.emoji.com.dorrario.bean.GroupThemeItem;

/**
 * Static helpers of the app: the theme config, the keyboard app and other packages, the screens
 * and pages a theme opens, resources by name and screen sizes.
 */
public class AppUtils {

    /**
     * Parses the asset keyboard_theme_config: an array of groups, each with a groupName and its
     * customThemeItems. Fields a theme leaves out keep CustomThemeItem's defaults.
     */
    public static ArrayList<GroupThemeItem> json2GroupThemeItemList(String jsonString) {
        ArrayList<GroupThemeItem> groupThemeItems = new ArrayList<>();
        try {
            JSONArray groups = new JSONArray(jsonString);
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                GroupThemeItem groupThemeItem = new GroupThemeItem(group.optString("groupName"));
                JSONArray themes = group.optJSONArray("customThemeItems");
                for (int j = 0; themes != null && j < themes.length(); j++) {
                    JSONObject theme = themes.getJSONObject(j);
                    CustomThemeItem customThemeItem = new CustomThemeItem();
                    customThemeItem.setThemeName(theme.optString("themeName", null));
                    customThemeItem.setPreviewPhotoPath(theme.optString("previewPhotoPath", null));
                    customThemeItem.setThemePackageName(theme.optString("themePackageName", null));
                    customThemeItem.setType(theme.optInt("type", CustomThemeItem.ThemeType.DEFAULT));
                    customThemeItem.setDownloadUrl(theme.optString("downloadUrl", null));
                    groupThemeItem.getCustomThemeItems().add(customThemeItem);
                }
                groupThemeItems.add(groupThemeItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return groupThemeItems;
    }

    /**
     * The keyboard app's package, as SharedPreferenceHelper keeps it.
     */
    public static String getPackage(Context context) {
        return SharedPreferenceHelper.getPackageName();
    }

    /**
     * Whether the keyboard app is installed.
     */
    public static boolean installed(Context context) {
        return isApkInstalled(context, getPackage(context));
    }

    public static boolean isApkInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether a process of that package is running.
     */
    public static boolean isRunning(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts the launcher activity of that package.
     */
    public static void startActivityFromPackage(String packageName, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        context.startActivity(intent);
    }

    /**
     * Opens the store page of that package.
     */
    public static void downloadApp(Context context, String packageName) {
        openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the screen that activates this app's own theme.
     */
    public static void goActive(Context context, CustomThemeItem customThemeItem) {
        startWithTheme(context, ActiveThemeDetailActivity.class, customThemeItem);
    }

    /**
     * Opens the detail screen of a theme that is not installed.
     */
    public static void downloadHandle(Context context, CustomThemeItem customThemeItem) {
        startWithTheme(context, ThemeDetailActivity.class, customThemeItem);
    }

    /**
     * The screens read the theme from a Bundle extra "bundle_data_name", under "theme_download_url".
     */
    private static void startWithTheme(Context context, Class<?> activity, CustomThemeItem customThemeItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("theme_download_url", customThemeItem);
        Intent intent = new Intent(context, activity);
        intent.putExtra("bundle_data_name", bundle);
        context.startActivity(intent);
    }

    /**
     * @return the id of the drawable of that name, 0 when there is none
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * @return the string resource of that name, null when there is none
     */
    public static String getStringByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static DisplayMetrics getDeviceDisplayMetrics() {
        return MyApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses the density that MyApplication recorded at start.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * MyApplication.getInstance().getScaleDensity() + 0.5f);
    }
}
