/*
 * Holds one AdMob banner view; it is null until created and after destruction.
 */
package com.elnetro.adloadhelper.ads.bean;

import com.google.android.gms.ads.AdView;

public class AdAdmobBeanView {
    protected AdView adView;
}
