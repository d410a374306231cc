/*
 * Checks what starting the app from its manifest sets up: MyApplication as the application
 * instance, Fresco, a scale density equal to the display density, an ad helper whose configured
 * placement loads, and NewMainActivity as the launcher.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.content.Intent;

import com.elnetro.adloadhelper.AdLoadingHelper;
import com.elnetro.adloadhelper.ads.bean.AdBaseView;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppFixture {

    @Test
    public void manifestStartsMyApplicationWithAdsAndFrescoAndLaunchesTheMainScreen() {
        assertSame(app(), MyApplication.getInstance());
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals(app().getResources().getDisplayMetrics().density, MyApplication.getInstance().getScaleDensity(), 0f);

        // the library read ad_config.json: a placement of it loads
        AdBaseView ad = AdLoadingHelper.getInstance().createAds(app(), null, "YOUR_PLACEMENT_ID_1", null);
        // The ad load only completes once the main looper runs.
        idle();
        assertTrue(ad.isLoadSuccess());

        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(NewMainActivity.class.getName(), launch.getComponent().getClassName());
    }
}
