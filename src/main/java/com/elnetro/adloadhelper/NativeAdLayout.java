/*
 * Serves as a base LinearLayout for a native ad slot, holding the container view, adId, listener
 * and context. The four-argument constructor stores them, then initData records the id, makes the
 * layout visible and calls updateNativeAd. updateNativeAd, loadAndBindView and
 * failedUpdateNativeAd do nothing in this class, and subclasses can override them.
 */
package com.elnetro.adloadhelper;

import android.content.Context;
import android.widget.LinearLayout;

import com.elnetro.adloadhelper.ads.BaseContainerView;
import com.elnetro.adloadhelper.ads.IAdViewCallBackListener;
import com.elnetro.adloadhelper.ads.bean.AdBaseView;

public class NativeAdLayout extends LinearLayout {

    protected BaseContainerView mCurrentAdViewBaseLayout = null;
    protected AdBaseView mCurrentNativeAdBase;
    protected String adId;
    protected IAdViewCallBackListener mIAdViewCallBackListener;
    protected Context context;

    /**
     * This constructor leaves context, adId, container and listener null and does not call
     * initData.
     */
    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, BaseContainerView baseAdView, String adId, IAdViewCallBackListener listener) {
        super(context);
        this.context = context;
        this.mCurrentAdViewBaseLayout = baseAdView;
        this.mIAdViewCallBackListener = listener;
        initData(adId);
    }

    /**
     * updateNativeAd runs from the constructor before any subclass constructor body, so an
     * override sees only fields set in this class.
     */
    protected void initData(String adId) {
        this.adId = adId;
        setVisibility(VISIBLE);
        updateNativeAd();
    }

    protected void loadAndBindView() {

    }

    public void updateNativeAd() {

    }

    public void failedUpdateNativeAd() {

    }
}
