/*
 * Base state for one cached ad: the configuration node, a Facebook holder and an AdMob holder, the
 * view currently shown and the priority of the network that supplied it. Subclasses set
 * currentView, currentPriority and mLastLoadTime when a network loads. isLoadSuccess and isExpire
 * read these values, and destoryView clears the listener, node, container and context.
 */
package com.elnetro.adloadhelper.ads.bean;

import android.content.Context;
import android.view.View;

import com.elnetro.adloadhelper.ads.BaseContainerView;
import com.elnetro.adloadhelper.ads.IAdViewCallBackListener;
import com.elnetro.adloadhelper.bean.AdBaseNode;

import java.util.Calendar;

public class AdBaseView {
    /**
     * 广告类型
     */
    public @interface DataFrom {
        /**
         * The only type. Because adType is an int defaulting to 0, an ad reads as BANNER even
         * before a subclass sets it.
         */
        int BANNER = 0;
    }

    protected long mLastLoadTime = 0L;//上次获取广告成功的时间
    protected AdFBBeanView adFBBeanView = null;
    protected AdAdmobBeanView adAdmobBeanView = null;
    protected View currentView;
    protected Context adViewContext;
    protected AdBaseNode adCacheNode;
    protected BaseContainerView adContainer;
    protected int adType;
    protected int currentPriority = 0;//当前广告的优先级
    protected IAdViewCallBackListener listener = null;
    protected long mLoadStartTime;

    public AdBaseView(Context context, AdBaseNode adCacheNode, BaseContainerView adContainer, IAdViewCallBackListener listener) {
        this.adViewContext = context;
        this.adCacheNode = adCacheNode;
        this.adContainer = adContainer;
        this.listener = listener;
        adFBBeanView = new AdFBBeanView();
        adAdmobBeanView = new AdAdmobBeanView();
    }

    public int getAdType() {
        return adType;
    }

    public View getCurrentView() {
        return currentView;
    }

    /**
     * 广告是否过期
     */
    public boolean isExpire() {
        long curTime = Calendar.getInstance().getTimeInMillis();
        // With a cache time of 60000 and a last load 61000 ms ago, 61000 > 60000, so the ad is
        // expired. A missing node also counts as expired, and so does an ad never loaded, whose
        // time is 0, for any realistic cache time.
        return adCacheNode == null || (curTime - mLastLoadTime > adCacheNode.getCache_time());
    }

    public void setmLastLoadTime() {
        this.mLastLoadTime = Calendar.getInstance().getTimeInMillis();
    }

    public void setListener(IAdViewCallBackListener listener) {
        this.listener = listener;
    }


    public void loadingAds() {
        mLoadStartTime = System.currentTimeMillis();
    }

    /**
     * 表示当前广告是否加载成功
     */
    public boolean isLoadSuccess() {
        return currentView != null;
    }

    public void destoryView() {
        // Resetting the priority to 0 means any later load with a priority of 0 or more would win.
        currentPriority = 0;
        listener = null;
        adCacheNode = null;
        adContainer = null;
        adViewContext = null;
    }

    public long getmLoadStartTime() {
        return mLoadStartTime;
    }

    @Override
    public String toString() {
        return adCacheNode + "";
    }
}
