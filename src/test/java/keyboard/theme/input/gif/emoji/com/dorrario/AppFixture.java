package keyboard.theme.input.gif.emoji.com.dorrario;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.elnetro.adloadhelper.AdLoadingHelper;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import keyboard.theme.input.gif.emoji.com.dorrario.utils.GiftPopupWindow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app as the manifest starts it, under Robolectric. Robolectric keeps the
 * app's static state from test to test, so the singletons are cleared after each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {

    public static final String KEYBOARD = "com.emojis.emoticons.input.gifs.theme.keyboard";

    private HttpServer server;

    @After
    public void clearSingletons() {
        ReflectionHelpers.setStaticField(AdLoadingHelper.class, "adLoadHelper", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(AdLoadingHelper.class, "mAdConfigNode").clear();
        ReflectionHelpers.setField(GiftPopupWindow.getInstance(), "popupWindow", null);
        ReflectionHelpers.setField(GiftPopupWindow.getInstance(), "giftAdView", null);
        if (server != null) {
            server.stop(0);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs what is due on the main looper: posted ad loads, delayed runnables, HTTP callbacks.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for answers that come from other threads.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.call());
    }

    /**
     * Installs a package with a launcher activity, as a device would have it.
     */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    public static Intent nextStartedActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * The messages the ad stand-ins logged, such as "AdMob interstitial shown: ID".
     */
    public static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * An HTTP server on 127.0.0.1 for the test; its URL.
     */
    public String serve(HttpHandler handler) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
