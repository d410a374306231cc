/*
 * Checks how AdLoadingHelper picks and parses its ad config, and which networks load for a
 * placement. Each test restarts the library through init and reads the parsed placements straight
 * from the library's static map. It then loads placements through createAds with a listener that
 * collects each ad reported loaded. The tests cover three things: a saved config string taking the
 * place of the asset, online fetches that wait for the update interval to pass, and the ad mode
 * limiting which networks load.
 */
package com.elnetro.adloadhelper;

import android.content.Intent;

import com.elnetro.adloadhelper.ads.IAdViewCallBackListener;
import com.elnetro.adloadhelper.ads.bean.AdBaseView;
import com.elnetro.adloadhelper.bean.AdBaseNode;
import com.elnetro.adloadhelper.utils.AdSharedPreferenceHelper;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import keyboard.theme.input.gif.emoji.com.dorrario.AppFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AdConfigTest extends AppFixture {

    /**
     * Reads the private static map from placement id to config node by reflection. The map lives
     * across init calls and across tests, so init clears it before reparsing.
     */
    static Map<String, AdBaseNode> placements() {
        return ReflectionHelpers.getStaticField(AdLoadingHelper.class, "mAdConfigNode");
    }

    /**
     * Starts the library again as MyApplication does, with this mode and online URL.
     */
    public static void init(String adMode, String onlineUrl) {
        // Without this clear, placements parsed by an earlier init would stay in the map. For
        // example, the assertFalse on YOUR_PLACEMENT_ID_1 below would then fail even though the
        // asset was never read.
        placements().clear();
        AdLoadingHelper.getInstance().init(new AdLoadingHelperConfiguration.Builder(app())
                .setShowAdMode(adMode).setLocalAdConfigFileName("ad_config.json").setOnlineAdConfigUrl(onlineUrl).build());
    }

    static String entry(String fbId) {
        // Builds a one-entry config whose AdMob id is the Facebook id plus "_ADMOB", with a
        // cache_time of 60. For example, entry("ONLINE_1") gives fb_id ONLINE_1 and admob_id
        // ONLINE_1_ADMOB.
        return "{\"AdViewId\": [{\"fb_id\": \"" + fbId + "\", \"admob_id\": \"" + fbId + "_ADMOB\", \"ad_type\": 0, \"cache_time\": 60}]}";
    }

    /**
     * The ads that a placement reported loaded, in order.
     */
    static List<AdBaseView> load(String adId) {
        final List<AdBaseView> loaded = new ArrayList<>();
        // The listener keeps only successful loads and ignores clicks and errors. A network that
        // fails therefore just leaves the list one shorter.
        AdLoadingHelper.getInstance().createAds(app(), null, adId, new IAdViewCallBackListener() {
            @Override
            public void adviewLoad(AdBaseView view) {
                loaded.add(view);
            }

            @Override
            public void adviewClick(AdBaseView view) {
            }

            @Override
            public void adviewLoadError(AdBaseView view) {
            }
        });
        // The loads finish while the looper is idled, so the list is returned only after this
        // call.
        idle();
        return loaded;
    }

    @Test
    public void savedConfigComesBeforeTheAssetAndFieldsAreParsed() {
        // The saved string holds two entries: one with Facebook fields and no admob_id, and one
        // with only an admob_id.
        AdSharedPreferenceHelper.getInstance().setAdConfigString("{\"updateCacheTime\": 60, \"AdViewId\": ["
                + "{\"fb_id\": \"SAVED\", \"fb_priority\": 3, \"ad_type\": 0, \"cache_time\": 30, \"click_to_reload\": true, \"describe\": \"saved\"},"
                + "{\"admob_id\": \"NO_FB_ID\"}]}");
        init(null, "");

        // A saved config is used in place of ad_config.json, so none of the asset's placements are
        // present.
        assertFalse(placements().containsKey("YOUR_PLACEMENT_ID_1"));
        AdBaseNode saved = placements().get("SAVED");
        // cache_time is given in seconds and read back in milliseconds: 30 becomes 30000.
        // updateCacheTime converts the same way, 60 to 60000.
        assertEquals(30000, saved.getCache_time());
        assertEquals(3, saved.getFbBean().getPriority());
        // The config gives no admob_id here, so AdmobBean keeps its "" default.
        assertEquals("", saved.getAdmobBean().getAdmob_id());
        assertTrue(saved.isClick_to_reload());
        assertEquals(60000, AdSharedPreferenceHelper.getUpdateAdConfigInterval());
        // an entry without fb_id is keyed by ""
        assertEquals("NO_FB_ID", placements().get("").getAdmobBean().getAdmob_id());

        // without an AdMob id only the Facebook banner loads
        List<AdBaseView> loaded = load("SAVED");
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).getCurrentView() instanceof com.facebook.ads.AdView);
    }

    @Test
    public void onlineConfigIsFetchedOnceTheIntervalHasPassedAtInitAndOnClockBroadcasts() throws Exception {
        final AtomicInteger requests = new AtomicInteger();
        // Each request serves a new id, ONLINE_1 on the first fetch and ONLINE_2 on the second.
        // The id present in the map therefore shows which fetch was applied.
        String url = serve(exchange -> {
            byte[] config = entry("ONLINE_" + requests.incrementAndGet()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });

        // A last-update time of 0 puts the interval in the past, so init fetches at once.
        AdSharedPreferenceHelper.setUpdateAdConfigLastTime(0);
        init(null, url);
        idleUntil(() -> placements().containsKey("ONLINE_1"));
        // The fetched entry is added next to the asset's placements; it does not replace them.
        assertTrue(placements().containsKey("YOUR_PLACEMENT_ID_1"));
        // and it is saved for the next start
        assertTrue(AdSharedPreferenceHelper.getInstance().getAdConfigString().contains("ONLINE_1"));
        // a placement that only the fetched config names loads
        assertFalse(load("ONLINE_1").isEmpty());

        // a clock broadcast within the interval fetches nothing
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        // The sleep gives a fetch on another thread time to reach the server before the request
        // count is read. The count stays at 1 because the first fetch reset the last-update time.
        Thread.sleep(200);
        idle();
        assertEquals(1, requests.get());

        // Resetting the last-update time to 0 makes the next clock tick fetch again.
        AdSharedPreferenceHelper.setUpdateAdConfigLastTime(0);
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idleUntil(() -> placements().containsKey("ONLINE_2"));
    }

    @Test
    public void adModeChoosesWhichNetworksLoad() {
        // With no mode set, both networks load for the placement.
        init(null, "");
        // both load: Facebook first, then AdMob with its higher priority
        assertEquals(2, load("YOUR_PLACEMENT_ID_1").size());

        // Each init clears and reparses the map, so the new mode takes effect from this call.
        init("admob", "");
        List<AdBaseView> loaded = load("YOUR_PLACEMENT_ID_2");
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).getCurrentView() instanceof com.google.android.gms.ads.AdView);

        init("fb", "");
        loaded = load("YOUR_PLACEMENT_ID_7");
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).getCurrentView() instanceof com.facebook.ads.AdView);
    }
}
