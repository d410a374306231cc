/*
 * Checks theme activation from NewMainActivity's active row and from ActiveThemeDetailActivity's
 * button. Each case depends on the keyboard app's state. If it is running, it gets the theme
 * broadcast at once. If it is installed but stopped, it is launched and gets the broadcast 500 ms
 * later. If it is missing, the screen finishes and LoadingActivity leads on to DownloadActivity.
 * Install and process state are set through Robolectric shadows.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import keyboard.theme.input.gif.emoji.com.dorrario.bean.CustomThemeItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivateTest extends AppFixture {

    /**
     * Keeps only the recorded broadcasts with the keyboard's theme action. It checks that each one
     * carries this app's package, app_name and theme_type.
     */
    private List<Intent> themeBroadcasts() {
        List<Intent> broadcasts = new ArrayList<>();
        for (Intent broadcast : shadowOf(app()).getBroadcastIntents()) {
            if (!broadcast.getAction().equals(KEYBOARD + ".theme.action")) {
                continue;
            }
            broadcasts.add(broadcast);
            assertEquals(app().getPackageName(), broadcast.getStringExtra("themePackageName"));
            assertEquals(app().getString(R.string.app_name), broadcast.getStringExtra("themeName"));
            assertEquals(app().getString(R.string.theme_type), broadcast.getStringExtra("themeType"));
        }
        return broadcasts;
    }

    private void running() {
        // Lists KEYBOARD as a running process, which isRunning finds by matching processName to
        // the package.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = KEYBOARD;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void runningKeyboardGetsTheThemeBroadcastAtOnce() {
        install(KEYBOARD);
        running();
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        // Tapping the row and tapping its download button each send one broadcast. The activity
        // stays open throughout.
        activity.findViewById(R.id.active).performClick();
        assertEquals(1, themeBroadcasts().size());
        activity.findViewById(R.id.active).findViewById(R.id.download).performClick();
        assertEquals(2, themeBroadcasts().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void stoppedKeyboardIsLaunchedAndGetsTheBroadcastHalfASecondLater() {
        install(KEYBOARD);
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        // Takes the start made during setup off the queue, so the next read sees only what the
        // click started.
        nextStartedActivity();
        // the list's headers hold buttons of that id too: this one is the active row's
        activity.findViewById(R.id.active).findViewById(R.id.download).performClick();
        // Since the keyboard is not running, its launcher activity is started.
        assertEquals(KEYBOARD, nextStartedActivity().getComponent().getPackageName());
        // Nothing has been sent at 499 ms. One more millisecond reaches 500 and the broadcast goes
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(themeBroadcasts().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, themeBroadcasts().size());
    }

    @Test
    public void missingKeyboardLeadsThroughLoadingToTheDownloadScreen() {
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        nextStartedActivity();
        // With the keyboard not installed, tapping the row finishes the main screen and starts
        // LoadingActivity.
        activity.findViewById(R.id.active).performClick();
        assertTrue(activity.isFinishing());
        Intent loading = nextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());

        // Running LoadingActivity with that intent shows that it starts DownloadActivity and
        // finishes itself.
        Activity loadingActivity = Robolectric.buildActivity(LoadingActivity.class, loading).setup().get();
        assertTrue(loadingActivity.isFinishing());
        assertEquals(DownloadActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activeThemeScreenButtonActivatesTheSameWay() {
        // Builds the theme that ActiveThemeDetailActivity reads, under the same bundle keys that
        // startWithTheme uses.
        CustomThemeItem own = new CustomThemeItem();
        own.setPreviewPhotoPath("theme_preview_own");
        own.setThemePackageName(app().getPackageName());
        own.setDownloadUrl("https://play.google.com/store/apps/details?id=" + app().getPackageName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("theme_download_url", own);
        Intent intent = new Intent(app(), ActiveThemeDetailActivity.class).putExtra("bundle_data_name", bundle);

        install(KEYBOARD);
        running();
        Activity activity = Robolectric.buildActivity(ActiveThemeDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.download).performClick();
        assertEquals(1, themeBroadcasts().size());

        // Once the keyboard is removed, the same button finishes the screen and starts
        // LoadingActivity.
        shadowOf(app().getPackageManager()).deletePackage(KEYBOARD);
        activity.findViewById(R.id.download).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(LoadingActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
