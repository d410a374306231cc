/*
 * Stores ad-related values in the application's default SharedPreferences: a time recorded at
 * first init, a cached ad config string, an update interval and the last update time. The instance
 * methods and the static interval methods all share the static preferences field. That field stays
 * null until init(Application) runs, so every read or write must come after init. Writes use
 * apply(), so they return before the data reaches disk.
 */
package com.elnetro.adloadhelper.utils;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AdSharedPreferenceHelper {
    private final String INSTALLTIME = "ad_install_time";

    private final String ADCONFIGSTRING = "ad_config_string";

    private static AdSharedPreferenceHelper adSharedPreferenceHelper;

    private static final String UPDATE_AD_CONFIG_OUT_INTERVAL = "update_ad_config_out_Interval";

    private static final String UPDATE_AD_CONFIG_LAST_TIME = "update_ad_config_last_time";

    private static SharedPreferences preferences;

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads from each creating one.
     */
    public static final AdSharedPreferenceHelper getInstance() {
        if (adSharedPreferenceHelper == null) {
            synchronized (String.class) {
                if (adSharedPreferenceHelper == null) {
                    adSharedPreferenceHelper = new AdSharedPreferenceHelper();
                }
            }
        }

        return adSharedPreferenceHelper;
    }

    public void init(Application application) {

        preferences = PreferenceManager.getDefaultSharedPreferences(application);

        // Only the first init records the install time; later starts keep it.
        if (getInstalltime() == 0) {
            setInstalltime();
        }
    }

    /**
     * Writes the current System.currentTimeMillis() under the install-time key and replaces any
     * earlier value; init calls it only while no install time is stored.
     */
    public void setInstalltime() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(INSTALLTIME, System.currentTimeMillis()).apply();
    }

    public long getInstalltime() {

        return preferences.getLong(INSTALLTIME, 0);
    }

    public String getAdConfigString() {

        // Returns null when no config string has been saved yet.
        return preferences.getString(ADCONFIGSTRING, null);
    }

    public void setAdConfigString(String config) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ADCONFIGSTRING, config);
        editor.apply();
    }


    public static long getUpdateAdConfigInterval() {
        // The default, two hours, applies until setUpdateAdConfigInterval stores a value.
        return preferences.getLong(UPDATE_AD_CONFIG_OUT_INTERVAL, Constants.UPDATE_AD_CACHE_TIME_DEFAULT);
    }

    public static void setUpdateAdConfigInterval(long showTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(UPDATE_AD_CONFIG_OUT_INTERVAL, showTime);
        editor.apply();
    }

    public static long getUpdateAdConfigLastTime() {
        return preferences.getLong(UPDATE_AD_CONFIG_LAST_TIME, 0);
    }

    public static void setUpdateAdConfigLastTime(long showTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(UPDATE_AD_CONFIG_LAST_TIME, showTime);
        editor.apply();
    }

}
