/*
 * Shows one theme's preview, a native ad and a button that hands off to the keyboard app. onCreate
 * reads a CustomThemeItem from the intent and closes the screen when it is absent. initView then
 * binds the preview and the button, onResume re-attaches one cached ad view each time the screen
 * returns, and onDestroy calls the interstitial helper. The button checks whether the companion
 * package is installed and running, then acts on it at once, launches it and acts after a delay,
 * or sends the user to LoadingActivity.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.elnetro.adloadhelper.AdLoadingHelper;
import com.elnetro.adloadhelper.ads.AnimateLoadingView;
import com.elnetro.adloadhelper.ads.BaseContainerView;
import com.elnetro.adloadhelper.ads.IAdViewCallBackListener;
import com.elnetro.adloadhelper.ads.bean.AdBaseView;
import com.facebook.drawee.view.SimpleDraweeView;

import keyboard.theme.input.gif.emoji.com.dorrario.bean.CustomThemeItem;
import keyboard.theme.input.gif.emoji.com.dorrario.stats.ThemeReadyState;
import keyboard.theme.input.gif.emoji.com.dorrario.utils.AppUtils;

public class ActiveThemeDetailActivity extends Activity{
    private RelativeLayout adcomtainer;
    private Handler handler;
    private AnimateLoadingView topAdView;
    private CustomThemeItem customThemeItem;
    private SimpleDraweeView previewImage;
    private Button download;

    /**
     * The Handler is built in the constructor, which the system runs on the main thread, so
     * runnables posted to it run on the main looper.
     */
    public ActiveThemeDetailActivity(){
        handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getBundleExtra("bundle_data_name");
        customThemeItem = args != null ? args.getParcelable("theme_download_url") : null;
        // A missing bundle and a missing parcelable both give null, and the activity then finishes
        // before setContentView, so initView never runs.
        if(customThemeItem == null){
            finish();
            return;
        }
        setContentView(R.layout.active_theme_detail_activity);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //展示插屏
        AdLoadingHelper.getInstance().initInterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

    }

    /**
     * Creates the AnimateLoadingView only once per activity instance and reuses it on later
     * resumes; its callbacks are empty, so load, click and error events are ignored here.
     */
    private void initAd(){

        if(topAdView == null){
            BaseContainerView baseContainerView = new BaseContainerView(getApplicationContext());
            topAdView = new AnimateLoadingView(getApplicationContext(), baseContainerView, "YOUR_FB_NATIVE_PLACEMENT_ID", new IAdViewCallBackListener() {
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
        adcomtainer.removeAllViews();
        // The view is detached from any current parent first, because Android throws
        // IllegalStateException when a view that already has a parent is added again.
        if(topAdView.getParent() != null){
            ((ViewGroup)topAdView.getParent()).removeView(topAdView);
        }
        adcomtainer.addView(topAdView);
        // The cast holds because addView on a RelativeLayout gives the child
        // RelativeLayout.LayoutParams; the rule centers the ad inside adcomtainer.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)topAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        topAdView.setLayoutParams(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAd();
    }

    private void initView(){
        previewImage = findViewById(R.id.preview_image);
        if(customThemeItem.getPreviewPhotoPath().startsWith("http://") || customThemeItem.getPreviewPhotoPath().startsWith("https://")){
            previewImage.setImageURI(Uri.parse(customThemeItem.getPreviewPhotoPath()));
        }else{
            int rId = AppUtils.getDrawableId(this, customThemeItem.getPreviewPhotoPath());
            previewImage.setImageURI(Uri.parse("res:///" + rId));
        }

        adcomtainer = findViewById(R.id.adcomtainer);
        download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(customThemeItem.getDownloadUrl() == null) {
                    return;
                }
                active();
            }
        });
    }

    /**
     * Installed and running: ThemeReadyState acts now. Installed but not running: the app is
     * launched and the action follows 500 ms later on the handler. Not installed: LoadingActivity
     * opens and this screen finishes.
     */
    private void active(){
        boolean installed = AppUtils.installed(this);
        if(installed){
            final String packageName = AppUtils.getPackage(this);
            boolean running = AppUtils.isRunning(this, packageName);
            if(running){
                ThemeReadyState readyState = new ThemeReadyState(packageName);
                readyState.action(this);
            }else{
                AppUtils.startActivityFromPackage(packageName, this);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ThemeReadyState readyState = new ThemeReadyState(packageName);
                        readyState.action(ActiveThemeDetailActivity.this);
                    }
                }, 500);
            }
        }else {
            Intent startLoadingActivityIntent = new Intent(this, LoadingActivity.class);
            startActivity(startLoadingActivityIntent);
            finish();
        }
    }
}
