/*
 * Shows one theme's preview image and a download button, with a native ad placed in a container.
 * onCreate reads the theme item from an intent bundle and closes the activity if it is absent.
 * initView loads the preview and wires the button, and onResume then attaches the ad view inside
 * the container that initView found. onDestroy asks the ad helper to set up an interstitial.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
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
import keyboard.theme.input.gif.emoji.com.dorrario.utils.AppUtils;

public class ThemeDetailActivity extends Activity {

    private SimpleDraweeView previewImage;

    private CustomThemeItem customThemeItem;

    private RelativeLayout adcomtainer;

    private Button download;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme item is the parcelable stored under this key inside the bundle extra; if it is
        // null, the activity finishes before any layout is set.
        customThemeItem = getIntent().getBundleExtra("bundle_data_name").getParcelable("theme_download_url");
        if (customThemeItem == null) {
            finish();
            return;
        }
        // The layout must be inflated before initView, or every findViewById there would return
        // null.
        setContentView(R.layout.theme_detail_activity);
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
        AdLoadingHelper.getInstance().initInterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    private AnimateLoadingView topAdView;
    /**
     * Runs on every resume: the ad view is built once and reused, so later calls only re-seat it
     * in the container.
     */
    private void initAd() {
        if (topAdView == null) {
            topAdView = new AnimateLoadingView(getApplicationContext(),new BaseContainerView(getApplicationContext()),"YOUR_NATIVE_PLACEMENT_ID",
                    new IAdViewCallBackListener() {
                        @Override
                        public void adviewLoad(AdBaseView adBaseView) {
                        }

                        @Override
                        public void adviewClick(AdBaseView adBaseView) {
                        }

                        @Override
                        public void adviewLoadError(AdBaseView adBaseView) {
                        }
                    });
        }
        adcomtainer.removeAllViews();
        // A view can have only one parent, so it is detached from any earlier parent first;
        // otherwise addView throws IllegalStateException.
        if (topAdView.getParent() != null) {
            ((ViewGroup) topAdView.getParent()).removeView(topAdView);
        }
        adcomtainer.addView(topAdView);
        // The cast holds because RelativeLayout.addView gives its child
        // RelativeLayout.LayoutParams, converting any other kind.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)topAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        topAdView.setLayoutParams(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAd();
    }

    private void initView() {
        previewImage = findViewById(R.id.preview_image);
        if (customThemeItem.getPreviewPhotoPath().startsWith("http://") || customThemeItem.getPreviewPhotoPath().startsWith("https://")) {
            previewImage.setImageURI(Uri.parse(customThemeItem.getPreviewPhotoPath()));
        }else{
            // Non-URL paths name a bundled drawable resource
            int drawableId = AppUtils.getDrawableId(this,customThemeItem.getPreviewPhotoPath());
            previewImage.setImageURI(Uri.parse("res:///" + drawableId));
        }
        // This field is set here in onCreate, before the first onResume calls initAd, which uses
        // it.
        adcomtainer = findViewById(R.id.adcomtainer);
        download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the download URL is null, the click does nothing.
                if (customThemeItem.getDownloadUrl() != null) {
                    AppUtils.openUrl(ThemeDetailActivity.this,customThemeItem.getDownloadUrl());
                }
            }
        });
    }
}
