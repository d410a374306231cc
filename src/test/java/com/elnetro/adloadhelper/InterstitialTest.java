package com.elnetro.adloadhelper;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import keyboard.theme.input.gif.emoji.com.dorrario.AppFixture;

import static org.junit.Assert.assertEquals;

public class InterstitialTest extends AppFixture {

    @Test
    public void welcomeLoadsWithoutShowingAndEachNextCallShowsThePreviousOnes() {
        AdLoadingHelper.getInstance().initWelcomeInterstitialAd(app(), "YOUR_INTERSTITIAL_PLACEMENT_ID");
        idle();
        assertEquals(Arrays.asList(
                "AdMob interstitial loaded: YOUR_ADMOB_INTERSTITIAL_PLACEMENT_ID",
                "Audience Network interstitial loaded: YOUR_INTERSTITIAL_PLACEMENT_ID"), adLog());

        AdLoadingHelper.getInstance().initInterstitialAd(app(), "YOUR_NATIVE_PLACEMENT_ID");
        idle();
        assertEquals(Arrays.asList(
                "Audience Network interstitial shown: YOUR_INTERSTITIAL_PLACEMENT_ID",
                "AdMob interstitial shown: YOUR_ADMOB_INTERSTITIAL_PLACEMENT_ID",
                "AdMob interstitial loaded: YOUR_ADMOB_NATIVE_PLACEMENT_ID",
                "Audience Network interstitial loaded: YOUR_NATIVE_PLACEMENT_ID"), adLog().subList(2, 6));

        // the shown ones were destroyed: the next call shows only the ones loaded last
        AdLoadingHelper.getInstance().initInterstitialAd(app(), "YOUR_NATIVE_PLACEMENT_ID");
        assertEquals(1, Collections.frequency(adLog(), "Audience Network interstitial shown: YOUR_INTERSTITIAL_PLACEMENT_ID"));
        assertEquals(Arrays.asList(
                "Audience Network interstitial shown: YOUR_NATIVE_PLACEMENT_ID",
                "AdMob interstitial shown: YOUR_ADMOB_NATIVE_PLACEMENT_ID"), adLog().subList(6, 8));
    }
}
