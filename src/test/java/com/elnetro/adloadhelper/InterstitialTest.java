package com.elnetro.adloadhelper;

import android.os.Looper;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import keyboard.theme.input.gif.emoji.com.dorrario.AppFixture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InterstitialTest extends AppFixture {

    @Test
    public void welcomeLoadsWithoutShowingAndEachNextCallShowsThePreviousOnes() {
        AdLoadingHelper.getInstance().initWelcomeInterstitialAd(app(), "YOUR_INTERSTITIAL_PLACEMENT_ID");
        idle();
        assertEquals(Arrays.asList(
                "AdMob interstitial loaded: YOUR_ADMOB_INTERSTITIAL_PLACEMENT_ID",
                "Audience Network interstitial loaded: YOUR_INTERSTITIAL_PLACEMENT_ID"), adLog());

        // one of the two is shown: the Audience Network one, as it has loaded
        AdLoadingHelper.getInstance().initInterstitialAd(app(), "YOUR_NATIVE_PLACEMENT_ID");
        idle();
        assertEquals(Arrays.asList(
                "Audience Network interstitial shown: YOUR_INTERSTITIAL_PLACEMENT_ID",
                "AdMob interstitial loaded: YOUR_ADMOB_NATIVE_PLACEMENT_ID",
                "Audience Network interstitial loaded: YOUR_NATIVE_PLACEMENT_ID"), adLog().subList(2, 5));

        // the shown ones were destroyed: the next call shows only the one loaded last
        AdLoadingHelper.getInstance().initInterstitialAd(app(), "YOUR_NATIVE_PLACEMENT_ID");
        assertEquals(1, Collections.frequency(adLog(), "Audience Network interstitial shown: YOUR_INTERSTITIAL_PLACEMENT_ID"));
        assertEquals(Arrays.asList("Audience Network interstitial shown: YOUR_NATIVE_PLACEMENT_ID"), adLog().subList(5, 6));

        // when only the AdMob one has answered, it is the one shown
        shadowOf(Looper.getMainLooper()).runOneTask();
        AdLoadingHelper.getInstance().initInterstitialAd(app(), "YOUR_NATIVE_PLACEMENT_ID");
        assertEquals(Arrays.asList(
                "AdMob interstitial loaded: YOUR_ADMOB_NATIVE_PLACEMENT_ID",
                "AdMob interstitial shown: YOUR_ADMOB_NATIVE_PLACEMENT_ID"), adLog().subList(6, 8));
    }
}
