/*
 * Holds one ad slot's settings: optional FBBean and AdmobBean entries, a cache lifetime, a
 * click-to-reload flag, a description and an integer ad type. It has only plain getters and
 * setters and checks nothing, so cache_time stays 0 unless it is set, and a caller must supply its
 * own fallback, such as DEFAULT_AD_CACHE_TIME.
 */
package com.elnetro.adloadhelper.bean;

public class AdBaseNode {

    /**
     * 1000 * 60 * 20 = 1,200,000 ms, which is twenty minutes; the product is computed in int
     * arithmetic and fits well under the int limit.
     */
    public static final long DEFAULT_AD_CACHE_TIME = 1000 * 60 * 20;

    private FBBean fbBean;

    private AdmobBean admobBean;

    private long cache_time;

    private boolean click_to_reload;

    private String describe;

    private int adType;

    public FBBean getFbBean() {
        return fbBean;
    }

    public void setFbBean(FBBean fbBean) {
        this.fbBean = fbBean;
    }


    public long getCache_time() {
        return cache_time;
    }

    public void setCache_time(long cache_time) {
        this.cache_time = cache_time;
    }

    public boolean isClick_to_reload() {
        return click_to_reload;
    }

    public void setClick_to_reload(boolean click_to_reload) {
        this.click_to_reload = click_to_reload;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public AdmobBean getAdmobBean() {
        return admobBean;
    }

    public void setAdmobBean(AdmobBean admobBean) {
        this.admobBean = admobBean;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    public String toString() {
        return "AdBaseNode{" +
                "fbBean=" + fbBean +
                ", admobBean=" + admobBean +
                ", cache_time=" + cache_time +
                ", click_to_reload=" + click_to_reload +
                ", describe='" + describe + '\'' +
                ", adType=" + adType +
                '}';
    }
}
