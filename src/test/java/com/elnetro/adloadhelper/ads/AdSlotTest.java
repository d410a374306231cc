/*
 * Checks AnimateLoadingView, the ad slot that shows a progress or failure placeholder until a
 * banner wins. It also covers tap-to-retry after a failure and reuse of cached banners. Tests turn
 * the network off through the ShadowConnectivityManager, fire failure callbacks directly, and
 * backdate fields by reflection to reach the time-out and expiry paths.
 */
package com.elnetro.adloadhelper.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.elnetro.adloadhelper.AdLoadingHelper;
import com.elnetro.adloadhelper.R;
import com.elnetro.adloadhelper.ads.bean.AdBaseView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import keyboard.theme.input.gif.emoji.com.dorrario.AppFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdSlotTest extends AppFixture {

    private static AnimateLoadingView slot(String adId) {
        // Each slot is built inside a fresh BaseContainerView, with null as the last argument.
        return new AnimateLoadingView(app(), new BaseContainerView(app()), adId, null);
    }

    /**
     * The ad view that a slot shows inside its AdviewContainer.
     */
    private static View banner(AnimateLoadingView slot) {
        // The slot's first child is its AdviewContainer, and that container's first child is the
        // ad view.
        return ((ViewGroup) slot.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void slotShowsItsPlaceholderThenTheWinningBannerWhichIsCachedAndReused() {
        AnimateLoadingView slot = slot("YOUR_PLACEMENT_ID_1");
        // Before the looper is idled, only the progress bar shows.
        assertEquals(View.VISIBLE, slot.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.load_fail).getVisibility());

        idle();
        // AdMob has the higher priority in ad_config.json
        View banner = banner(slot);
        assertTrue(banner instanceof AdView);

        // A second slot for the same id is handed the very same cached view, not a new load.
        AnimateLoadingView again = slot("YOUR_PLACEMENT_ID_1");
        assertSame(banner, banner(again));
    }

    @Test
    public void failedSlotRetriesOnTap() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the loads cannot succeed. The original network info is kept so it
        // can be restored later in this test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AnimateLoadingView slot = slot("YOUR_PLACEMENT_ID_2");
        idle();
        // The failure callback is called twice, once for each network's report. The state is
        // checked only after both.
        slot.failedUpdateNativeAd();
        // the other network's failure report keeps it failed
        slot.failedUpdateNativeAd();
        assertEquals(View.VISIBLE, slot.findViewById(R.id.load_fail).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.progressbar).getVisibility());

        // a tap shows progress while it retries, and a retry that fails shows the failed state again
        slot.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, slot.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.load_fail).getVisibility());
        slot.failedUpdateNativeAd();
        assertEquals(View.VISIBLE, slot.findViewById(R.id.load_fail).getVisibility());

        // the attempt made without a network is given up once older than AD_LOADING_TIME_OUT
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Reads the attempt the slot holds. Moving its start time back by AD_LOADING_TIME_OUT plus
        // 1 ms puts it just past the limit, so the next tap starts a new load instead of waiting
        // on the old one.
        AdBaseView attempt = ReflectionHelpers.getField(slot, "mCurrentNativeAdBase");
        ReflectionHelpers.setField(attempt, "mLoadStartTime", attempt.getmLoadStartTime() - AdLoadingHelper.AD_LOADING_TIME_OUT - 1);
        slot.getChildAt(0).performClick();
        idle();
        assertTrue(banner(slot) instanceof AdView);
    }

    @Test
    public void retryWhileAnExpiredAdIsCachedReplacesThePlaceholder() {
        slot("YOUR_PLACEMENT_ID_1");
        idle();
        AdBaseView cached = AdLoadingHelper.getInstance().getCacheAds("YOUR_PLACEMENT_ID_1");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A last-load time of 0 makes the cached ad expired, so the new slot starts a fresh load
        // instead of showing it.
        ReflectionHelpers.setField(cached, "mLastLoadTime", 0L);
        AnimateLoadingView slot = slot("YOUR_PLACEMENT_ID_1");

        // its load fails, which counts the cached ad as loaded now; once that has expired again, a tap retries
        AdBaseView attempt = ReflectionHelpers.getField(slot, "mCurrentNativeAdBase");
        // Fires the error callback on the attempt's own listener, as the network would on failure.
        ReflectionHelpers.<IAdViewCallBackListener>getField(attempt, "listener").adviewLoadError(attempt);
        slot.failedUpdateNativeAd();
        ReflectionHelpers.setField(cached, "mLastLoadTime", 0L);
        slot.getChildAt(0).performClick();
        // After the tap the slot holds one child, with progress showing: the placeholder took the
        // banner's place instead of being added beside it.
        assertEquals(1, slot.getChildCount());
        assertEquals(View.VISIBLE, slot.findViewById(R.id.progressbar).getVisibility());
    }
}
