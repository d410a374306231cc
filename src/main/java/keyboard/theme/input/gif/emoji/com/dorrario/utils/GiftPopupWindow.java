/*
 * Shows a full-screen gift popup positioned from a button's screen location. The popup has a close
 * icon, four rows that each open a fixed store page, and a shared native ad view in its ad
 * container. One eagerly created instance holds the current PopupWindow, the reused ad view and a
 * flag that blocks dismissal for POP_AD_DELAY_TIME ms after each show. showPopupWindowActivity
 * dismisses any popup already showing, inflates a fresh layout, moves the ad view into it, starts
 * the timer that clears the flag, then shows the popup. Every dismissal, by any route, asks
 * AdLoadingHelper to set up an interstitial.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.elnetro.adloadhelper.AdLoadingHelper;
import com.elnetro.adloadhelper.ads.AnimateLoadingView;
import com.elnetro.adloadhelper.ads.BaseContainerView;
import com.elnetro.adloadhelper.ads.IAdViewCallBackListener;
import com.elnetro.adloadhelper.ads.bean.AdBaseView;

import java.util.Timer;
import java.util.TimerTask;

import keyboard.theme.input.gif.emoji.com.dorrario.R;

public class GiftPopupWindow {


    /**
     * Delay in milliseconds, passed to Timer.schedule, during which content taps and
     * hidePopupWindowView cannot close the popup.
     */
    public static final long POP_AD_DELAY_TIME = 2000;

    /**
     * Created eagerly at class load, so every caller shares this instance's popup, ad view and
     * flag.
     */
    private static final GiftPopupWindow giftPopupWindow = new GiftPopupWindow();
    /**
     * Holds the most recent popup and is replaced on each show. It is never set back to null, so
     * the null checks only matter before the first show.
     */
    PopupWindow popupWindow = null;
    /**
     * Created once and reused for every popup; it is moved between containers rather than rebuilt.
     */
    private AnimateLoadingView giftAdView;
    /**
     * Starts true, so hidePopupWindowView does nothing until the first timer has fired.
     */
    private boolean waitingAdLoadFlag = true;

    private GiftPopupWindow() {
    }

    public static GiftPopupWindow getInstance() {
        return giftPopupWindow;
    }


    /**
     * While the flag is set, the request is dropped rather than deferred, so a hide within 2000 ms
     * of showing never takes effect.
     */
    public void hidePopupWindowView() {
        try {
            if (waitingAdLoadFlag) {
                return;
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Throwable e) {

        }

    }

    /**
     * Dismissing a popup that is already showing also fires that popup's dismiss listener, so the
     * interstitial setup runs before the new popup is built.
     */
    public void showPopupWindowActivity(View btn, final Context context) {

        if (context == null) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        //填充布局
        View contentView = inflater.inflate(R.layout.foto_gift_pop_view, null);
        ImageView close_imageview = contentView.findViewById(R.id.ad_close_index);
        // The close icon ignores waitingAdLoadFlag and can dismiss immediately, even while the ad
        // is still loading.
        close_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭page
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });
        LinearLayout ll_setting_ad_lucky = contentView.findViewById(R.id.ll_setting_ad_lucky);
        ll_setting_ad_lucky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the four rows opens its own fixed store listing through AppUtils.openUrl
                // with the caller's context.
                AppUtils.openUrl(context, "https://play.google.com/store/apps/details?id=tusdkdemo.lasque.org.camera");
            }
        });

        LinearLayout ll_setting_ad_pip_camera = contentView.findViewById(R.id.ll_setting_ad_pip_camera);
        ll_setting_ad_pip_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openUrl(context, "https://play.google.com/store/apps/details?id=com.pip.puzzle.beauty.camera.photo");
            }
        });

        LinearLayout ll_setting_ad_applock = contentView.findViewById(R.id.ll_setting_ad_applock);
        ll_setting_ad_applock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openUrl(context, "https://play.google.com/store/apps/details?id=com.applock.protecteddata.security");
            }
        });

        LinearLayout ll_setting_ad_pip_lock = contentView.findViewById(R.id.ll_setting_ad_pip_lock);
        ll_setting_ad_pip_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openUrl(context, "https://play.google.com/store/apps/details?id=com.beauty.pip.instamag.photo.camera");
            }
        });


        RelativeLayout adcontainer = contentView.findViewById(R.id.adcontainer);
        getNativeExpressAdGiftItemHolder(adcontainer, context);
        // Set before the popup is shown so taps during the first two seconds cannot close it.
        waitingAdLoadFlag = true;
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Taps outside the content only dismiss the popup once the ad has had time to load
        Timer  timer = new Timer();
        // The task runs on the Timer's own thread rather than the UI thread; cancel() then ends
        // that thread, since nothing else is scheduled on it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(popupWindow != null) {
                    waitingAdLoadFlag = false;
                    timer.cancel();
                }

            }
        }, POP_AD_DELAY_TIME);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waitingAdLoadFlag) {
                    return;
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    try {
                        popupWindow.dismiss();
                    } catch (Exception e) {

                    }

                }
            }
        });

        int[] location = new int[2];
        btn.getLocationOnScreen(location);
        // NO_GRAVITY positions the popup by absolute screen coordinates. For example, with a button
        // at (40, 600) and dpToPx(10) returning 30, the popup is placed at (40, 570).
        popupWindow.showAtLocation(btn, Gravity.NO_GRAVITY, location[0], location[1] - AppUtils.dpToPx(10));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal route: the close icon, content taps, outside touches,
                // hidePopupWindowView and replacement by a later show.
                AdLoadingHelper.getInstance().initInterstitialAd(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
            }
        });

    }

    /**
     * Builds the shared ad view on first use with the application context, so it can outlive any
     * single popup and its layout.
     */
    private void getNativeExpressAdGiftItemHolder(RelativeLayout holder, Context context) {


        if(giftAdView == null) {
            giftAdView=new AnimateLoadingView(context.getApplicationContext(), new BaseContainerView(context.getApplicationContext()), "YOUR_THEME_CUSTOM_PLACEMENT_ID", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView nativeAdBase) {

                }
                @Override
                public void adviewClick(AdBaseView nativeAdBase) {

                }
                @Override
                public void adviewLoadError(AdBaseView nativeAdBase) {

                }
            });
        }

        holder.removeAllViews();

        if (giftAdView != null) {

            // A view can have only one parent, so the ad view is detached from the previous
            // popup's container before being added here.
            if(giftAdView.getParent()!=null){
                final ViewGroup parent=(ViewGroup)giftAdView.getParent();
                parent.removeView(giftAdView);
            }

            holder.addView(giftAdView);
            // The cast depends on addView having run first, because RelativeLayout converts the
            // child's layout params to its own type when the child is added.
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) giftAdView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            giftAdView.setLayoutParams(layoutParams);

        }

    }


}
