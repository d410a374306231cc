/*
 * Wraps one ad view in a relative layout. addView ignores a null view or ad, clears this
 * container's children and its parent's children, then adds the view filling both directions.
 */
package com.elnetro.adloadhelper.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elnetro.adloadhelper.ads.bean.AdBaseView;

public class AdviewContainer extends RelativeLayout {

    public AdviewContainer(Context context) {
        super(context);
    }

    public void addView(View adView, AdBaseView nativeAdBase) {
        if (adView == null || nativeAdBase == null) return;
        removeParent(this);
        removeAllViews();
        RelativeLayout.LayoutParams paramsAdView = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(adView, paramsAdView);
    }

    private void removeParent(View view) {
        if (view == null) return;
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup == null) return;
        // removeAllViewsInLayout drops the children without requesting a new layout pass.
        viewGroup.removeAllViewsInLayout();
    }
}
