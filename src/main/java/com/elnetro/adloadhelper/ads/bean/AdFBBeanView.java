package com.elnetro.adloadhelper.ads.bean;

import com.facebook.ads.AdView;

/**
 * Holds the Facebook banner; it stays null when no Facebook id is set.
 */
public class AdFBBeanView {
    protected AdView adView;
}
