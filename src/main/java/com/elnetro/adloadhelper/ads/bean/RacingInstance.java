/*
 * Races Facebook and AdMob for one banner slot and keeps the loaded view with the highest
 * configured priority. Construction builds both banner views from the ids in the AdBaseNode,
 * skipping a network whose id is empty. loadingAds then requests both, or only the network
 * SHOW_AD_MODE names, when a network connection is available. Each network's listener reports
 * loads, clicks and errors to the shared IAdViewCallBackListener, and destoryView destroys both
 * views before clearing the base state.
 */
package com.elnetro.adloadhelper.ads.bean;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.elnetro.adloadhelper.AdLoadingHelper;
import com.elnetro.adloadhelper.ads.BaseContainerView;
import com.elnetro.adloadhelper.ads.IAdViewCallBackListener;
import com.elnetro.adloadhelper.bean.AdBaseNode;
import com.elnetro.adloadhelper.utils.AdUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class RacingInstance extends AdBaseView {
    private String TAG = "RacingInstance";


    public RacingInstance(Context context, AdBaseNode adCacheNode, BaseContainerView adContainer, IAdViewCallBackListener listener) {
        super(context, adCacheNode, null, listener);
        // initData reads adCacheNode outside any try, so a null node makes the constructor throw a
        // NullPointerException.
        initData();
    }

    private void initData() {
        // Only the banner type is handled. For any other type no views are created, and loadingAds
        // and destoryView skip it the same way.
        switch (adCacheNode.getAdType()) {
            case AdBaseView.DataFrom.BANNER:
                initBanner();
                break;
        }
    }


    private void initBanner() {
        adType = AdBaseView.DataFrom.BANNER;
        // Each network is set up in its own try, so a failure creating one banner still leaves the
        // other usable.
        initFBBanner();
        initAdmobBanner();
    }


    private void initAdmobBanner() {
        try {
            // An empty AdMob id leaves adView null; loadAdmob and destroyAdmobBanner skip it
            // through the same id check.
            if ("".equals(adCacheNode.getAdmobBean().getAdmob_id())) {
                return;
            }
            adAdmobBeanView.adView = new AdView(adViewContext);
            adAdmobBeanView.adView.setAdUnitId(adCacheNode.getAdmobBean().getAdmob_id());
            // These parameters are replaced when AdviewContainer adds the view with its own
            // match-parent parameters.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adAdmobBeanView.adView.setLayoutParams(layoutParams);
            adAdmobBeanView.adView.setAdSize(AdSize.BANNER);
            adAdmobBeanView.adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (listener != null) {
                        listener.adviewClick(RacingInstance.this);
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e(TAG, "onAdFailedToLoad: " + i);
                    if (listener != null) {
                        listener.adviewLoadError(RacingInstance.this);
                    }
                    loadAdmob();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    if (listener != null) {
                        listener.adviewClick(RacingInstance.this);
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e(TAG, "onAdLoaded: ");
                    // currentPriority starts at 0, so the first load wins. For example, with
                    // Facebook shown at priority 2, an AdMob load at priority 1 fails 1 >= 2 and
                    // is ignored, while one at priority 2 replaces it.
                    if (adCacheNode.getAdmobBean().getPriority() >= currentPriority) {//如果当前广告成功 并且权重大于等于当前已经在展示的广告
                        mLastLoadTime = Calendar.getInstance().getTimeInMillis();
                        currentPriority = adCacheNode.getAdmobBean().getPriority();
                        //更新ad
                        currentView = adAdmobBeanView.adView;
                        //回调接口 更新广告内容
                        if (listener != null) {
                            listener.adviewLoad(RacingInstance.this);
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private void initFBBanner() {
        try {
            if ("".equals(adCacheNode.getFbBean().getFb_id())) {
                return;
            }
            adFBBeanView.adView = new com.facebook.ads.AdView(adViewContext, adCacheNode.getFbBean().getFb_id(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adFBBeanView.adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // A Facebook error is only reported; unlike AdMob, no new request is made.
                    Log.e(TAG, "onError: " + ad + "    " + adError.getErrorMessage() + "    " + adError.getErrorCode());
                    if (listener != null) {
                        listener.adviewLoadError(RacingInstance.this);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Facebook and AdMob race, and the first to load is shown; a later one
                    // replaces it, and sets the load time, only with a priority at least as high.
                    if (adCacheNode.getFbBean().getPriority() >= currentPriority) {//如果当前广告成功 并且权重大于等于当前已经在展示的广告
                        mLastLoadTime = Calendar.getInstance().getTimeInMillis();
                        currentPriority = adCacheNode.getFbBean().getPriority();
                        //更新ad
                        currentView = adFBBeanView.adView;
                        //回调接口 更新广告内容
                        if (listener != null) {
                            listener.adviewLoad(RacingInstance.this);
                        }
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (listener != null) {
                        listener.adviewClick(RacingInstance.this);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } catch (Exception e) {

        }
    }


    @Override
    public void loadingAds() {
        super.loadingAds();
        switch (adCacheNode.getAdType()) {
            case AdBaseView.DataFrom.BANNER:
                loadBanner();
                break;
        }
    }

    private void loadBanner() {
        // With no network connection nothing is requested and no error callback fires.
        if (AdUtils.isNetWorkAvailable(adViewContext)) {
            //load fb ads
            if (TextUtils.isEmpty(AdLoadingHelper.getInstance().SHOW_AD_MODE) || AdLoadingHelper.getInstance().ONLY_FB.equals(AdLoadingHelper.getInstance().SHOW_AD_MODE)) {
                loadFB();
            }
            //load admob ads
            if (TextUtils.isEmpty(AdLoadingHelper.getInstance().SHOW_AD_MODE) || AdLoadingHelper.getInstance().ONLY_ADMOB.equals(AdLoadingHelper.getInstance().SHOW_AD_MODE)) {
                loadAdmob();
            }

        }
    }

    private void loadFB() {
        if (TextUtils.isEmpty(adCacheNode.getFbBean().getFb_id())) {
            return;
        }
        adFBBeanView.adView.loadAd();
    }

    private void loadAdmob() {
        if (TextUtils.isEmpty(adCacheNode.getAdmobBean().getAdmob_id())) {
            return;
        }
        // Each request is built fresh, including the repeat made after an AdMob failure.
        AdRequest adRequest = new AdRequest.Builder().build();
        adAdmobBeanView.adView.loadAd(adRequest);
    }


    @Override
    public void destoryView() {
        // A second call finds adCacheNode cleared by the first and does nothing.
        if (adCacheNode == null) {
            return;
        }
        switch (adCacheNode.getAdType()) {
            case AdBaseView.DataFrom.BANNER:
                destroyBanner();
                break;
        }
        // The base call clears adCacheNode, which the check above relies on to make repeated calls
        // do nothing.
        super.destoryView();
    }


    private void destroyBanner() {
        destroyFBBanner();
        destroyAdmobBanner();
    }

    private void destroyAdmobBanner() {
        // The id check mirrors the one in initAdmobBanner, and the null check skips a view already
        // destroyed.
        if (!TextUtils.isEmpty(adCacheNode.getAdmobBean().getAdmob_id()) && adAdmobBeanView.adView != null) {
            adAdmobBeanView.adView.destroy();
            adAdmobBeanView.adView = null;
        }
    }

    private void destroyFBBanner() {
        // Matches the Facebook setup: no id means no view was created, and a nulled view was
        // already destroyed.
        if (!TextUtils.isEmpty(adCacheNode.getFbBean().getFb_id()) && adFBBeanView.adView != null) {
            adFBBeanView.adView.destroy();
            adFBBeanView.adView = null;
        }
    }


}
