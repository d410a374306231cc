/*
 * Callbacks through which an ad reports a load, a click or a load error, each passing the ad
 * itself.
 */
package com.elnetro.adloadhelper.ads;

import com.elnetro.adloadhelper.ads.bean.AdBaseView;

public interface IAdViewCallBackListener {

    /**
     * 广告内容被加载
     */
    void adviewLoad(AdBaseView view);

    void adviewClick(AdBaseView view);

    void adviewLoadError(AdBaseView view);
}
