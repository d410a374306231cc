/*
 * Records the ad most recently bound to it. updateLayout stores the ad and makes this view's
 * parent visible; setAdBaseView stores it without touching visibility.
 */
package com.elnetro.adloadhelper.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.elnetro.adloadhelper.ads.bean.AdBaseView;

public class BaseContainerView extends LinearLayout {
    private AdBaseView adBaseView;

    public BaseContainerView(Context context) {
        super(context);
    }

    public void updateLayout(AdBaseView adBaseView) {
        this.adBaseView = adBaseView;
        if (getParent() != null) {
            ((View) getParent()).setVisibility(View.VISIBLE);
        }
    }

    public AdBaseView getAdBaseView() {
        return adBaseView;
    }

    public void setAdBaseView(AdBaseView adBaseView) {
        this.adBaseView = adBaseView;
    }
}
