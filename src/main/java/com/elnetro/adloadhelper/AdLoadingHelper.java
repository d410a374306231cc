/*
 * Keeps one process-wide registry of ad placements and of the ad views loaded for them. init reads
 * the JSON placement config, taken from the stored string or else an assets file, into a static
 * map of AdBaseNode keyed by fb_id. A receiver of time broadcasts then fetches the online config
 * again whenever the stored interval has passed. createAds reuses a cached unexpired view, joins a
 * load still in flight and younger than the timeout, or starts a RacingInstance whose callbacks
 * move the result from the loading map to the loaded map. The interstitial methods keep one AdMob
 * and one Facebook interstitial in fields, both built from the same config entry.
 */
package com.elnetro.adloadhelper;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.elnetro.adloadhelper.ads.BaseContainerView;
import com.elnetro.adloadhelper.ads.IAdViewCallBackListener;
import com.elnetro.adloadhelper.ads.bean.AdBaseView;
import com.elnetro.adloadhelper.ads.bean.RacingInstance;
import com.elnetro.adloadhelper.bean.AdBaseNode;
import com.elnetro.adloadhelper.bean.AdmobBean;
import com.elnetro.adloadhelper.bean.FBBean;
import com.elnetro.adloadhelper.utils.AdSharedPreferenceHelper;
import com.elnetro.adloadhelper.utils.AdUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import keyboard.theme.input.gif.emoji.com.dorrario.network.FotoRestClient;

/**
 * Get the instance through getInstance, and call init before createAds or any interstitial method,
 * since those read the config map and the application that init fills.
 */
public class AdLoadingHelper {

    private static AdLoadingHelper adLoadHelper;
    private String TAG = "AdLoadHelper";
    private BroadcastReceiver mUpdateIntervalTimeReceiver;
    /**
     * Static, so parsed placements live as long as the process. Each parse adds or replaces
     * entries by fb_id, and entries that a later config no longer lists stay in the map.
     */
    private static ConcurrentHashMap<String, AdBaseNode> mAdConfigNode = new ConcurrentHashMap<>();
    /**
     * Twenty seconds in milliseconds: createSingleAdBase destroys and restarts an in-flight load
     * older than this.
     */
    public static final long AD_LOADING_TIME_OUT = 20 * 1000;
    public String ONLY_FB = "fb";
    public String ONLY_ADMOB = "admob";
    /**
     * Set by init from the configuration and left null unless setShowAdMode was called on the
     * builder.
     */
    public String SHOW_AD_MODE = null;//显示广告优先模式


    private String onlineAdConfigUrl;
    private String localAdConfigUrl;

    /**
     * Creates the singleton on the first call. The second null check inside the lock stops two
     * threads that both passed the first check from each building an instance.
     */
    public static AdLoadingHelper getInstance() {
        if (adLoadHelper == null) {
            synchronized (String.class) {
                if (adLoadHelper == null) {
                    adLoadHelper = new AdLoadingHelper();
                }
            }
        }
        return adLoadHelper;
    }



    public Application application;


    /**
     * The order matters. application is assigned first because getAdConfigString and the receiver
     * registration use it, and the preferences helper is initialised before initAdConfig reads the
     * stored config and timestamps.
     */
    public void init(AdLoadingHelperConfiguration config) {
        application = config.application;
        AdSharedPreferenceHelper.getInstance().init(application);
        onlineAdConfigUrl = config.onlineAdConfigUrl;
        localAdConfigUrl = config.localAdConfigFileName;
        SHOW_AD_MODE = config.AD_MODE;
        initAdConfig();
        initAdPlatform();
        initUpdateConfigReceiver();

    }

    /**
     * ACTION_TIME_TICK fires every minute, so the interval check in UpdateIntervalTimeReceiver
     * runs about once a minute while the receiver is registered on the application. Time and
     * time-zone changes run the same check at once.
     */
    private void initUpdateConfigReceiver() {
        mUpdateIntervalTimeReceiver = new UpdateIntervalTimeReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_TIME_TICK);
        mIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        mIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        application.registerReceiver(mUpdateIntervalTimeReceiver, mIntentFilter);
    }


    private void initAdPlatform() {
        initFB();
    }

    private void initFB() {
    }


    /**
     * 初始化广告配置表   允许从assets本地配置和从线上更新两种模式
     */

    private void initAdConfig() {
        // Any exception here is swallowed, so a bad config leaves the map as it was and init goes
        // on to register the receiver.
        try {
            // The stored or bundled config is parsed first so placements can be used at once. The
            // online fetch below only replaces them later, asynchronously.
            json2AdBaseNode(getAdConfigString());
            // With updateCacheTime 3600 in the config the interval is 3,600,000 ms. If the last
            // update was two hours ago, the difference of 7,200,000 exceeds it and a fetch starts.
            // The last-update time is stored when the request is sent, not when it succeeds.
            if (System.currentTimeMillis() - AdSharedPreferenceHelper.getUpdateAdConfigLastTime() > AdSharedPreferenceHelper.getUpdateAdConfigInterval()) {
                updateAllAdsCacheTime();
                AdSharedPreferenceHelper.setUpdateAdConfigLastTime(System.currentTimeMillis());
            }
        } catch (Exception e) {

        }
    }


    /**
     * Parses the config JSON. An optional updateCacheTime, in seconds, sets the refresh interval,
     * and each element of the AdViewId array becomes an AdBaseNode. Null or empty input is
     * ignored. A JSONException stops parsing at the failing element, and entries already put stay
     * in the map.
     */
    private void json2AdBaseNode(String string) {
        if (string == null || "".equals(string)) {
            return;
        }
        try {
            JSONObject rootNode = new JSONObject(string);
            if (rootNode.has("updateCacheTime")) {
                // Seconds to milliseconds: 600 becomes 600,000.
                AdSharedPreferenceHelper.setUpdateAdConfigInterval(rootNode.optLong("updateCacheTime", 0) * 1000);
            }
            if (rootNode.has("AdViewId")) {
                JSONArray jsonArray = rootNode.optJSONArray("AdViewId");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Every node gets both a new FBBean and a new AdmobBean, even when their id or
                    // priority keys are absent.
                    AdBaseNode adBaseNode = new AdBaseNode();
                    FBBean fbBean = new FBBean();
                    if (jsonObject.has("fb_id")) {
                        fbBean.setFb_id(jsonObject.optString("fb_id"));
                    }
                    if (jsonObject.has("fb_priority")) {
                        fbBean.setPriority(jsonObject.optInt("fb_priority"));
                    }
                    adBaseNode.setFbBean(fbBean);
                    AdmobBean admobBean = new AdmobBean();
                    if (jsonObject.has("admob_id")) {
                        admobBean.setAdmob_id(jsonObject.optString("admob_id"));
                    }
                    if (jsonObject.has("admob_priority")) {
                        admobBean.setPriority(jsonObject.optInt("admob_priority"));
                    }
                    adBaseNode.setAdmobBean(admobBean);
                    if (jsonObject.has("ad_type")) {
                        adBaseNode.setAdType(jsonObject.optInt("ad_type", 0));
                    }
                    if (jsonObject.has("cache_time")) {
                        // cache_time is also in seconds. A value of 0 or less keeps loaded views
                        // for this placement out of mAllLoadedAdsMap in createSingleAdBase.
                        adBaseNode.setCache_time(jsonObject.optLong("cache_time", 0) * 1000);
                    }
                    if (jsonObject.has("click_to_reload")) {
                        adBaseNode.setClick_to_reload(jsonObject.optBoolean("click_to_reload"));
                    }
                    if (jsonObject.has("describe")) {
                        adBaseNode.setDescribe(jsonObject.optString("describe"));
                    }
                    Log.e(TAG, "json2AdBaseNode: " + adBaseNode);
                    // The key is the Facebook placement id, so callers pass that id as adId. A
                    // later entry with the same fb_id replaces the earlier one.
                    mAdConfigNode.put(adBaseNode.getFbBean().getFb_id(), adBaseNode);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Prefers the config stored by an earlier successful online fetch. Only when none is stored
     * does it read the bundled assets file named in the configuration.
     */
    private String getAdConfigString() {
        String adConfigString = AdSharedPreferenceHelper.getInstance().getAdConfigString();
        if (adConfigString == null) {
            adConfigString = AdUtils.getFromAssets(application, localAdConfigUrl);

        }
        return adConfigString;
    }

    /**
     * 更新广告位配置表
     */
    private void updateAllAdsCacheTime() {
        Log.e(TAG, "updateAllAdsCacheTime: 开始更新广告配置配置");
        // Nothing happens without an online URL or without a network connection. Otherwise the
        // response is handled in the callback after this method has returned.
        if (onlineAdConfigUrl == null || onlineAdConfigUrl.length() == 0) {
            return;
        }
        if (AdUtils.isNetWorkAvailable(application)) {
            FotoRestClient.get(onlineAdConfigUrl, null, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The fetched config, a JSON object, updates the in-memory map and is saved
                    // to prefs, where getAdConfigString reads it at the next start.
                    String adConfigString = response.toString();
                    json2AdBaseNode(adConfigString);
                    AdSharedPreferenceHelper.getInstance().setAdConfigString(adConfigString);
                    //解析广告配置表  更新本地广告位配置信息
                }
            });

        }

    }

    /**
     * Repeats the interval check from initAdConfig on each time broadcast, storing the current
     * time as the last update whenever a fetch is started.
     */
    public class UpdateIntervalTimeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long lastTime = AdSharedPreferenceHelper.getUpdateAdConfigLastTime();
            long currentTime = System.currentTimeMillis();
            // If the clock is set backwards the difference turns negative, and no fetch happens
            // until the time passes the stored value by a full interval.
            if (currentTime - lastTime > AdSharedPreferenceHelper.getUpdateAdConfigInterval()) {
                updateAllAdsCacheTime();
                AdSharedPreferenceHelper.setUpdateAdConfigLastTime(currentTime);
            }
        }
    }


    //此单例类中缓存所有加载完毕的广告点 --

    private ConcurrentHashMap<String, AdBaseView> mAllLoadedAdsMap = new ConcurrentHashMap<>();
    /**
     * Views still loading, keyed by adId. An entry is removed when its load succeeds or fails, or
     * when a new request finds it older than AD_LOADING_TIME_OUT.
     */
    private ConcurrentHashMap<String, AdBaseView> mLoadingMaps = new ConcurrentHashMap<>();


    /**
     * @return 已经加载且未过期的广告，否则返回null
     */
    public AdBaseView getCacheAds(String adId) {
        // Expired entries are not removed here. They stay until a new load for the same id
        // replaces them.
        AdBaseView adBaseView = mAllLoadedAdsMap.get(adId);
        if (adBaseView != null && !adBaseView.isExpire()) {
            return adBaseView;
        }
        return null;
    }


    /**
     * @return 是否有已经加载完全的广告
     */
    public boolean isCacheAds(String adId) {
        // Unlike getCacheAds, presence alone counts, so an expired view still gives true.
        AdBaseView adBaseView = mAllLoadedAdsMap.get(adId);
        if (adBaseView == null) {
            return false;
        }
        return true;
    }

    /**
     * @return 是否有正在加载的广告
     */
    public boolean isLoadingAds(String adId) {
        AdBaseView loadBean = mLoadingMaps.get(adId);
        if (loadBean == null) {
            return false;
        }
        return true;
    }

    /**
     * @param adId 当前广告位的AdId
     * @return 如果已经加载过广告  直接使用 否则启动加载流程
     */
    public AdBaseView createAds(Context context, BaseContainerView rootView, String adId, IAdViewCallBackListener listener) {
        // A cached view that has not expired is reused. A missing or expired one goes to
        // createSingleAdBase, which may join an in-flight load, start a new one, or return null
        // when context is null.
        AdBaseView adBaseView = mAllLoadedAdsMap.get(adId);
        if (adBaseView == null) {
            adBaseView = createSingleAdBase(context, rootView, adId, listener);
        } else {
            if (adBaseView.isExpire()) {
                adBaseView = createSingleAdBase(context, rootView, adId, listener);
            } else {
                // The reused view is handed the caller's listener, so this caller gets its later
                // callbacks.
                adBaseView.setListener(listener);
            }
        }
        return adBaseView;
    }

    /**
     * 加载单个广告的流程：先查看正在加载的信息表内是否存储了相同的加载信息
     * 如果是且未超时  直接使用     否则   销毁旧的并重新加载
     */
    private AdBaseView createSingleAdBase(Context context, BaseContainerView rootView, String adId, IAdViewCallBackListener listener) {
        // A load started 12 s ago (12,000 ≤ 20,000) is reused with the new listener. At 25 s it is
        // removed from the map and destroyed before a fresh load begins.
        AdBaseView loadBean = mLoadingMaps.get(adId);
        if (loadBean != null) {
            if (System.currentTimeMillis() - loadBean.getmLoadStartTime() <= AD_LOADING_TIME_OUT) {
                loadBean.setListener(listener);
                return loadBean;
            }
            mLoadingMaps.remove(adId);
            loadBean.destoryView();
        }
        // Checked after the stale load has been dropped, so a null context still clears it but
        // starts nothing.
        if (context == null) {
            return null;
        }
        // adId is looked up against the fb_id keys set in json2AdBaseNode. The callbacks below
        // capture adBaseNode.
        final AdBaseNode adBaseNode = mAdConfigNode.get(adId);
        RacingInstance adBaseView = new RacingInstance(context, adBaseNode, rootView, new IAdViewCallBackListener() {
            @Override
            public void adviewLoad(AdBaseView nativeAdBase) {
                // Only placements with a positive cache_time are cached. An older cached view for
                // the id is destroyed first, unless it is this same view.
                if (adBaseNode.getCache_time() > 0) {
                    AdBaseView adBaseView = mAllLoadedAdsMap.get(adId);
                    if (adBaseView != null && adBaseView != nativeAdBase) {
                        adBaseView.destoryView();
                        mAllLoadedAdsMap.remove(adId);
                    }
                    mAllLoadedAdsMap.put(adId, nativeAdBase);
                }
                // The loading entry is cleared on every successful load, cached or not, so the
                // next createAds call will not join a finished load.
                mLoadingMaps.remove(adId);
                if (listener != null) {
                    listener.adviewLoad(nativeAdBase);
                }
            }

            @Override
            public void adviewClick(AdBaseView nativeAdBase) {
                if (listener != null) {
                    listener.adviewClick(nativeAdBase);
                }
            }

            @Override
            public void adviewLoadError(AdBaseView nativeAdBase) {
                // On error any cached view for the id stays in the map; only setmLastLoadTime is
                // called on it.
                AdBaseView adBaseView = mAllLoadedAdsMap.get(adId);
                if (adBaseView != null) {
                    adBaseView.setmLastLoadTime();
                }
                if (mLoadingMaps.containsKey(adId)) {
                    mLoadingMaps.remove(adId);
                }
                if (listener != null) {
                    listener.adviewLoadError(nativeAdBase);
                }
            }
        });
        // The view is registered as loading before loadingAds starts, so a createAds call made
        // while it loads joins it instead of starting another.
        if (adBaseView != null) {
            mLoadingMaps.put(adId, adBaseView);
            adBaseView.loadingAds();
        }
        return adBaseView;
    }


    // --- Operate Interstitial Ads
    private InterstitialAd mAdmobInterstitialAd;
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;


    /**
     * Builds the AdMob interstitial and attaches its listener. The ad is loaded only in
     * loadInterstitialAd. Exceptions are swallowed, so the field keeps whatever was last assigned.
     */
    private void initAdmobInterstitialAd(Context context, String adid) {
        try {
            mAdmobInterstitialAd = new InterstitialAd(context);
            mAdmobInterstitialAd.setAdUnitId(adid);
            // Set the AdListener.
            mAdmobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int reason) {
                }

                @Override
                public void onAdOpened() {


                }

                @Override
                public void onAdLeftApplication() {


                }

                @Override
                public void onAdClosed() {

                }
            });
        } catch (Exception e) {

        }

    }


    /**
     * Same steps as for AdMob, but the Facebook interstitial is built with its placement id.
     * onError is the only handler that acts, by logging the message.
     */
    private void initFbInterstitialAd(Context context, String adid) {
        try {
            mFbInterstitialAd = new com.facebook.ads.InterstitialAd(context, adid);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("aaaa", "onError: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }


                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            mFbInterstitialAd.setAdListener(interstitialAdListener);

        } catch (Exception e) {

        }
    }

    /**
     * 初始化插屏广告  展示并销毁旧的插屏广告
     */
    public void initInterstitialAd(Context context, String adId) {
        // Shows whatever interstitial the previous call loaded, releases it, then builds and loads
        // both new ones from the config entry for adId. An unknown adId makes adBaseNode null, and
        // the exception is swallowed after the old ads are gone and before new ones exist.
        try {
            showInterstitialAd();
            destoryInterstitialAd();
            AdBaseNode adBaseNode = mAdConfigNode.get(adId);
            initAdmobInterstitialAd(context, adBaseNode.getAdmobBean().getAdmob_id());
            initFbInterstitialAd(context, adBaseNode.getFbBean().getFb_id());
            loadInterstitialAd();
        } catch (Exception e) {

        }

    }

    /**
     * 初始化插屏广告 -- 欢迎页
     */
    public void initWelcomeInterstitialAd(Context context, String adId) {
        try {
            // Unlike initInterstitialAd, nothing earlier is shown or destroyed here; the fields
            // are simply reassigned.
            AdBaseNode adBaseNode = mAdConfigNode.get(adId);
            initAdmobInterstitialAd(context, adBaseNode.getAdmobBean().getAdmob_id());
            initFbInterstitialAd(context, adBaseNode.getFbBean().getFb_id());
            loadInterstitialAd();
        } catch (Exception e) {

        }

    }

    private void loadInterstitialAd() {
        try {
            // Both networks load side by side, and showInterstitialAd later picks the one that is
            // ready.
            if (mAdmobInterstitialAd != null) {
                mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            if (mFbInterstitialAd != null) {
                mFbInterstitialAd.loadAd();
            }
        } catch (Exception e) {

        }

    }

    /**
     * 显示插屏广告
     */
    public void showInterstitialAd() {
        // One interstitial per call: the Facebook one once it has loaded, else the AdMob one.
        try {
            if (mFbInterstitialAd != null && mFbInterstitialAd.isAdLoaded()) {
                mFbInterstitialAd.show();
            } else if (mAdmobInterstitialAd != null) {
                mAdmobInterstitialAd.show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * 销毁上一个插屏广告
     */
    public void destoryInterstitialAd() {
        try {
            // The Facebook interstitial is released through its destroy call, while the AdMob one
            // is released only by clearing the field.
            if (mFbInterstitialAd != null) {
                mFbInterstitialAd.destroy();
            }
            if (mAdmobInterstitialAd != null) {
                mAdmobInterstitialAd = null;
            }
        } catch (Exception e) {

        }

    }

}
