/*
 * Checks the priority race between Facebook and AdMob inside one AdBaseView, caching for
 * cache_time, and the restart of loads older than the time-out. Each config test writes its
 * entries as a saved config string and restarts through AdConfigTest.init. Ads are created without
 * a listener and are checked through the cache queries and the view each one shows.
 */
package com.elnetro.adloadhelper.ads.bean;

import android.content.Context;
import android.net.ConnectivityManager;

import com.elnetro.adloadhelper.AdConfigTest;
import com.elnetro.adloadhelper.AdLoadingHelper;
import com.elnetro.adloadhelper.utils.AdSharedPreferenceHelper;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

import keyboard.theme.input.gif.emoji.com.dorrario.AppFixture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RacingInstanceTest extends AppFixture {

    private static AdBaseView create(String adId) {
        return AdLoadingHelper.getInstance().createAds(app(), null, adId, null);
    }

    /**
     * Reads these entries from preferences, as a saved config, in place of ad_config.json.
     */
    private static void config(String entries) {
        // A saved config string is read at init in place of ad_config.json, so only these entries
        // are placements.
        AdSharedPreferenceHelper.getInstance().setAdConfigString("{\"AdViewId\": [" + entries + "]}");
        AdConfigTest.init(null, "");
    }

    private static String entry(String id, int fbPriority, int admobPriority, int cacheTime) {
        // Both networks get the same id. Only the two priorities and cache_time, in seconds, vary.
        return "{\"fb_id\": \"" + id + "\", \"fb_priority\": " + fbPriority + ", \"admob_id\": \"" + id + "\", \"admob_priority\": "
                + admobPriority + ", \"ad_type\": 0, \"cache_time\": " + cacheTime + "}";
    }

    @Test
    public void laterLoadReplacesTheShownBannerOnlyWithAnEqualOrHigherPriority() {
        // FB_FIRST gives AdMob the lower priority, 1 against 3, so the Facebook banner stays.
        // EQUAL ties at 2 each, so AdMob loading second replaces it.
        config(entry("FB_FIRST", 3, 1, 60) + "," + entry("EQUAL", 2, 2, 60));
        AdBaseView fbFirst = create("FB_FIRST");
        AdBaseView equal = create("EQUAL");
        idle();
        // Facebook loads first in both; AdMob, loading after it, wins only the tie
        assertTrue(fbFirst.getCurrentView() instanceof com.facebook.ads.AdView);
        assertTrue(equal.getCurrentView() instanceof AdView);
    }

    @Test
    public void loadedAdsAreCachedForTheirCacheTime() {
        // A cache_time of 0 leaves UNCACHED out of the cache.
        config(entry("CACHED", 1, 2, 60) + "," + entry("UNCACHED", 1, 2, 0));
        AdBaseView cached = create("CACHED");
        create("UNCACHED");
        idle();
        AdLoadingHelper helper = AdLoadingHelper.getInstance();
        assertSame(cached, helper.getCacheAds("CACHED"));
        assertSame(cached, create("CACHED"));
        assertFalse(helper.isCacheAds("UNCACHED"));

        // older than cache_time: still held, but no longer handed out
        cached.mLastLoadTime -= 60 * 1000 + 1;
        assertTrue(cached.isExpire());
        assertNull(helper.getCacheAds("CACHED"));
        // The expired ad is still held, so isCacheAds stays true while getCacheAds returns null.
        assertTrue(helper.isCacheAds("CACHED"));
        AdBaseView reloaded = create("CACHED");
        assertNotSame(cached, reloaded);
        idle();
        assertSame(reloaded, helper.getCacheAds("CACHED"));
    }

    @Test
    public void loadOlderThanTheTimeOutIsRestarted() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network, the load stays pending.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdBaseView pending = create("YOUR_PLACEMENT_ID_1");
        idle();
        assertTrue(AdLoadingHelper.getInstance().isLoadingAds("YOUR_PLACEMENT_ID_1"));
        // A pending load for the same id is handed back instead of a second one being started.
        assertSame(pending, create("YOUR_PLACEMENT_ID_1"));

        // Moving the start time back by AD_LOADING_TIME_OUT plus 1 ms makes the load stale, so the
        // next create replaces it.
        pending.mLoadStartTime -= AdLoadingHelper.AD_LOADING_TIME_OUT + 1;
        AdBaseView restarted = create("YOUR_PLACEMENT_ID_1");
        assertNotSame(pending, restarted);
        // the stale one was destroyed
        assertNull(pending.adCacheNode);
    }
}
