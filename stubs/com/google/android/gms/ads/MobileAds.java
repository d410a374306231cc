/*
 * Stand-in for Google Mobile Ads (not served by the registry): ads are not rebuilt here.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Nothing to set up: the stand-in ads load without an SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
