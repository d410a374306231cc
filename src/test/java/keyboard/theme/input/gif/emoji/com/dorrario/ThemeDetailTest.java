package keyboard.theme.input.gif.emoji.com.dorrario;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.elnetro.adloadhelper.ads.AnimateLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import keyboard.theme.input.gif.emoji.com.dorrario.bean.CustomThemeItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ThemeDetailTest extends AppFixture {

    /**
     * Builds the same intent the theme cards send, with the theme under "theme_download_url"
     * inside the "bundle_data_name" bundle extra, and runs the screen through setup.
     */
    private Activity open(Class<? extends Activity> screen, String previewPath, String downloadUrl) {
        CustomThemeItem theme = new CustomThemeItem();
        theme.setPreviewPhotoPath(previewPath);
        theme.setDownloadUrl(downloadUrl);
        Bundle bundle = new Bundle();
        bundle.putParcelable("theme_download_url", theme);
        Intent intent = new Intent(app(), screen).putExtra("bundle_data_name", bundle);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The Fresco controller's toString shows which URI was requested, and the assertions rely on
     * it including that URI.
     */
    private static String preview(Activity activity) {
        return ((SimpleDraweeView) activity.findViewById(R.id.preview_image)).getController().toString();
    }

    @Test
    public void showsPreviewAndAdSlotAndTheButtonOpensTheDownloadUrl() {
        Activity activity = open(ThemeDetailActivity.class, "theme_preview_neon", "https://play.google.com/store/apps/details?id=keyboard.theme.sample.neon");
        assertTrue(preview(activity), preview(activity).contains("res:///" + R.drawable.theme_preview_neon));
        assertTrue(((ViewGroup) activity.findViewById(R.id.adcomtainer)).getChildAt(0) instanceof AnimateLoadingView);

        activity.findViewById(R.id.download).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=keyboard.theme.sample.neon", intent.getDataString());
    }

    @Test
    public void buttonDoesNothingWithoutADownloadUrl() {
        Activity activity = open(ThemeDetailActivity.class, "theme_preview_neon", null);
        activity.findViewById(R.id.download).performClick();
        // With a null download URL the click must start no activity.
        assertNull(nextStartedActivity());
    }

    @Test
    public void previewAtASecureWebAddressIsLoadedFromThere() {
        // Both detail screens must load an https preview in the same way.
        for (Class<? extends Activity> screen : Arrays.asList(ThemeDetailActivity.class, ActiveThemeDetailActivity.class)) {
            Activity activity = open(screen, "https://example.org/neon.png", null);
            assertTrue(preview(activity), preview(activity).contains("https://example.org/neon.png"));
        }
    }
}
