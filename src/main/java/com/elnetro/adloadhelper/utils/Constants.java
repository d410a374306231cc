/*
 * Shared string keys for ad configuration fields, plus one default duration in milliseconds.
 */
package com.elnetro.adloadhelper.utils;

public class Constants {
    public static final String UPDATECACHETIME = "updateCacheTime";

    public static final String AD_TYPE = "ad_type";

    /**
     * 1000 * 60 * 60 * 2 = 7,200,000 ms, or two hours, AdSharedPreferenceHelper's default update
     * interval.
     */
    public static final long UPDATE_AD_CACHE_TIME_DEFAULT = 1000 * 60 * 60 * 2;

    public static final String FB_PRIORITY = "fb_priority";

    public static final String ADMOB_PRIORITY = "admob_priority";

    public static final String ADVIEWID = "AdViewId";

    public static final String FB_ID = "fb_id";

    public static final String CLICK_TO_RELOAD = "click_to_reload";

    public static final String ADMOB_ID = "admob_id";

    public static final String CACHE_TIME = "cache_time";

    public static final String DESCRIBE = "describe";
}
