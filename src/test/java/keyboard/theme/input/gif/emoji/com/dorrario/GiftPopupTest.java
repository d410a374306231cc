/*
 * Taps the gift icon on NewMainActivity and checks the popup it opens: a loading ad view in its ad
 * container and four rows that each start a store page. A background tap only closes the popup
 * once GiftPopupWindow.POP_AD_DELAY_TIME has passed, while the close icon closes it at once. After
 * the close, the Ads log must show an interstitial load. A second test removes the active network
 * and expects a toast in place of the popup.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elnetro.adloadhelper.ads.AnimateLoadingView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import keyboard.theme.input.gif.emoji.com.dorrario.utils.GiftPopupWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GiftPopupTest extends AppFixture {

    /**
     * Clicks the gift and returns the newest popup Robolectric recorded, failing unless it is
     * showing.
     */
    private PopupWindow open(View gift) {
        gift.performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void giftOpensAPopupWithStoreRowsAnAdAndAGuardedDismissal() throws Exception {
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        View gift = activity.findViewById(R.id.foto_gift_ad);
        // Takes any activity started during setup, so each row check below reads only the intent
        // its own click started.
        nextStartedActivity();

        PopupWindow popup = open(gift);
        View content = popup.getContentView();
        assertTrue(((ViewGroup) content.findViewById(R.id.adcontainer)).getChildAt(0) instanceof AnimateLoadingView);
        int[] rows = {R.id.ll_setting_ad_lucky, R.id.ll_setting_ad_pip_camera, R.id.ll_setting_ad_applock, R.id.ll_setting_ad_pip_lock};
        for (int row : rows) {
            content.findViewById(row).performClick();
            assertTrue(nextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        }

        // a tap outside the rows does nothing for two seconds; the close icon closes at once
        content.performClick();
        assertTrue(popup.isShowing());
        content.findViewById(R.id.ad_close_index).performClick();
        assertFalse(popup.isShowing());
        // Runs the looper so the interstitial load that follows the close can finish and be logged
        // under the Ads tag.
        idle();
        assertTrue(adLog().contains("AdMob interstitial loaded: YOUR_ADMOB_INTERSTITIAL_PLACEMENT_ID"));

        popup = open(gift);
        // Waits the guard delay plus a 500 ms margin, after which the background tap must close
        // the second popup.
        Thread.sleep(GiftPopupWindow.POP_AD_DELAY_TIME + 500);
        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void withoutANetworkTheGiftShowsAToast() {
        DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
        // Clearing the active network info after setup makes the device look offline only for the
        // gift click.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.foto_gift_ad).performClick();
        assertEquals(app().getString(R.string.notification_network_set), ShadowToast.getTextOfLatestToast());
    }
}
