/*
 * Application entry point that stores itself in a static field, starts the Mobile Ads SDK and the
 * ad loading helper, then records screen density and initializes Fresco. getInstance returns null
 * until onCreate has run.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.app.Application;
import android.util.DisplayMetrics;

import com.elnetro.adloadhelper.AdLoadingHelper;
import com.elnetro.adloadhelper.AdLoadingHelperConfiguration;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;

import keyboard.theme.input.gif.emoji.com.dorrario.utils.AppUtils;

public class MyApplication extends Application {
    private static MyApplication myApplication;
    private float scaleDensity;

    public static MyApplication getInstance() {
        return myApplication;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        myApplication = this;

        // 初始化广告
        try {
            MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        } catch (Exception e) {

        }

        // Reads ad settings from the local "ad_config.json" and passes an empty online config URL.
        AdLoadingHelperConfiguration configuration = new AdLoadingHelperConfiguration.Builder(this).setShowAdMode(null).setLocalAdConfigFileName("ad_config.json")
                .setOnlineAdConfigUrl("").build();
        AdLoadingHelper.getInstance().init(configuration);

        // Fresco.initialize shares this try block, so if the metrics lookup throws, Fresco is
        // skipped and the density falls back to 2.75f.
        try {
            DisplayMetrics metrics = AppUtils.getDeviceDisplayMetrics();
            if(metrics != null){
                scaleDensity = metrics.density;
            }else{
                scaleDensity = 2.75f;
            }
            Fresco.initialize(this);
        } catch (Exception e) {
            scaleDensity = 2.75f;
        }
    }

    public float getScaleDensity() {
        return scaleDensity;
    }
}
