/*
 * Shows a banner ad inside this layout, with an inflated placeholder that shows progress or a
 * failed icon while no ad is ready. updateNativeAd takes a ready ad from AdLoadingHelper for adId
 * if there is one. Otherwise it shows the placeholder and calls loadAndBindView, which asks
 * createAds for an ad and binds it at once or when adviewLoad fires later. handleAddView swaps
 * every child for the ad's view wrapped in an AdviewContainer. failedUpdateNativeAd turns the
 * placeholder to its failed state, and a click on it retries through updateNativeAd.
 */
package com.elnetro.adloadhelper.ads;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elnetro.adloadhelper.AdLoadingHelper;
import com.elnetro.adloadhelper.NativeAdLayout;
import com.elnetro.adloadhelper.R;
import com.elnetro.adloadhelper.ads.bean.AdBaseView;

public class AnimateLoadingView extends NativeAdLayout {

    /**
     * Placeholder view, or null when none is shown. progressBar and failed point inside it and
     * stay set after it is cleared, so they are read only behind a non-null check on this field.
     */
    private View mAnimateView;
    private ProgressBar progressBar;
    private ImageView failed;

    public AnimateLoadingView(Context context, BaseContainerView mCurrentAdViewBaseLayout, String adId, IAdViewCallBackListener mIAdViewCallBackListener) {
        super(context, mCurrentAdViewBaseLayout, adId, mIAdViewCallBackListener);
    }

    @Override
    protected void loadAndBindView() {
        //将广告加入缓存队列中
        try {
            // The listener given here handles an ad that finishes loading later: it makes the ad
            // current, shows it, marks the base layout and forwards the event. Load errors are
            // forwarded as well; clicks are not.
            AdBaseView adBaseView = AdLoadingHelper.getInstance().createAds(context, mCurrentAdViewBaseLayout, adId, new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView view) {
                    mCurrentNativeAdBase = view;
                    handleAddView(mCurrentNativeAdBase);
                    if (mCurrentAdViewBaseLayout != null && view != null) {
                        mCurrentAdViewBaseLayout.updateLayout(view);
                    }
                    if (mIAdViewCallBackListener != null) {
                        mIAdViewCallBackListener.adviewLoad(view);
                    }
                }

                @Override
                public void adviewClick(AdBaseView view) {
                    //不用在此处回调
                }

                @Override
                public void adviewLoadError(AdBaseView view) {
                    if (mIAdViewCallBackListener != null) {
                        mIAdViewCallBackListener.adviewLoadError(view);
                    }
                }
            });
            // Three outcomes. If a different ad is current and has a view, the returned ad is
            // shown in its place. If there is no current ad, the returned one becomes current and
            // is shown only if it already has a view. If the returned ad is the current one,
            // nothing changes.
            if (mCurrentNativeAdBase != null && mCurrentNativeAdBase != adBaseView) {
                if (mCurrentNativeAdBase.isLoadSuccess()) {
                    //更新广告显示的容器
                    handleAddView(adBaseView);
                    if (mCurrentAdViewBaseLayout != null && adBaseView != null) {
                        mCurrentAdViewBaseLayout.updateLayout(adBaseView);
                    }
                }
            } else {
                if (mCurrentNativeAdBase == null && adBaseView != null) {
                    mCurrentNativeAdBase = adBaseView;
                    //广告已加载好，立刻显示添加到容器
                    if (mCurrentNativeAdBase.getCurrentView() != null) {
                        //更新广告显示的容器
                        handleAddView(adBaseView);
                        if (mCurrentAdViewBaseLayout != null) {
                            mCurrentAdViewBaseLayout.updateLayout(adBaseView);
                        }
                    }
                }
            }
        } catch (OutOfMemoryError | Exception e) {
        }
    }

    /**
     * Toggles the placeholder. From failed it goes back to progress, where a click does nothing.
     * From progress it goes to failed, where a click calls updateNativeAd to retry.
     */
    private void updateLayout() {
        if (mAnimateView != null) {
            if (failed.getVisibility() == VISIBLE) {
                failed.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                mAnimateView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                failed.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                mAnimateView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateNativeAd();
                    }
                });
            }
        }
    }


    /**
     * Only banner ads are shown; for other types this still clears every child, the placeholder
     * included. The cleared placeholder is forgotten, so a later load inflates and adds a new one.
     */
    private void handleAddView(AdBaseView currentNativeAdBase) {
        if (currentNativeAdBase == null) {
            return;
        }
        removeAllViews();
        mAnimateView = null;
        if (currentNativeAdBase.getAdType() == AdBaseView.DataFrom.BANNER) {
            View adView = currentNativeAdBase.getCurrentView();
            // A view that still has a parent cannot be added to a new one, so the old parent's
            // children are cleared first.
            removeParent(adView);//确保view 已经移除
            addAdBannerView(adView, currentNativeAdBase);
        }
    }

    /**
     * The ad is wrapped in a new AdviewContainer each time, centred and filling this layout.
     */
    private void addAdBannerView(View adView, AdBaseView currentNativeAdBase) {
        AdviewContainer mNativeAdContainer = new AdviewContainer(getContext());
        mNativeAdContainer.addView(adView, currentNativeAdBase);
        final LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearParams.gravity = Gravity.CENTER;
        addView(mNativeAdContainer, linearParams);
    }

    private void removeParent(View view) {
        if (view == null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup == null) {
            return;
        }
        viewGroup.removeAllViewsInLayout();
    }


    @Override
    public void failedUpdateNativeAd() {
        super.failedUpdateNativeAd();
        // Each network reports its own failure; only the first turns progress into failed.
        if (mAnimateView != null && failed.getVisibility() != VISIBLE) {
            updateLayout();
        }
    }

    @Override
    public void updateNativeAd() {
        // A ready ad for adId is shown directly, and no new load is started.
        AdBaseView cacheAds = AdLoadingHelper.getInstance().getCacheAds(adId);
        if (cacheAds != null) {
            mCurrentNativeAdBase = cacheAds;
            handleAddView(mCurrentNativeAdBase);
        } else {
            // The helper reports an entry for adId but no ready ad. The placeholder is restarted
            // only when no load is running, and startAnimateBeforeAdLoad replaces any placeholder
            // already shown.
            if (AdLoadingHelper.getInstance().isCacheAds(adId)) {
                Log.e("aaaaa", "updateNativeAd: " + (!AdLoadingHelper.getInstance().isLoadingAds(adId)));
                if (!AdLoadingHelper.getInstance().isLoadingAds(adId)) {
                    //初始化动画加载界面，模拟下载进度
                    startAnimateBeforeAdLoad();
                }
            } else {//没有广告占位，重新加载广告
                Log.e("aaaaa", "updateNativeAd: mAnimateView == null = "+(mAnimateView == null));
                // Without a cache entry, the placeholder is inflated only once, so repeated calls
                // do not stack copies; a retry from the failed state shows progress again.
                if (mAnimateView == null) {
                    startAnimateBeforeAdLoad();
                } else if (failed.getVisibility() == VISIBLE) {
                    updateLayout();
                }
            }
            // Runs in both cases above, so a load is requested even while the helper reports one
            // in progress.
            loadAndBindView();
        }
    }

    /**
     * 模拟下载进度
     */
    private void startAnimateBeforeAdLoad() {
        // An earlier placeholder still shown is replaced, not stacked.
        if (mAnimateView != null) {
            removeView(mAnimateView);
        }
        // Inflating with a null root drops the layout's own root parameters, which is why
        // parameters are set explicitly before the view is added.
        mAnimateView = LayoutInflater.from(getContext()).inflate(R.layout.animate_to_loading, null);
        progressBar = mAnimateView.findViewById(R.id.progressbar);
        progressBar.setVisibility(VISIBLE);//先显示进度
        failed = mAnimateView.findViewById(R.id.load_fail);
        failed.setVisibility(GONE);
        mAnimateView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAnimateView);
    }
}
