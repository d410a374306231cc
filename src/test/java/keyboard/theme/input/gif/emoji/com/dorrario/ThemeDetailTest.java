package keyboard.theme.input.gif.emoji.com.dorrario;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.elnetro.adloadhelper.ads.AnimateLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import keyboard.theme.input.gif.emoji.com.dorrario.bean.CustomThemeItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ThemeDetailTest extends AppFixture {

    private Activity open(String downloadUrl) {
        CustomThemeItem theme = new CustomThemeItem();
        theme.setPreviewPhotoPath("theme_preview_neon");
        theme.setDownloadUrl(downloadUrl);
        Bundle bundle = new Bundle();
        bundle.putParcelable("theme_download_url", theme);
        Intent intent = new Intent(app(), ThemeDetailActivity.class).putExtra("bundle_data_name", bundle);
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsPreviewAndAdSlotAndTheButtonOpensTheDownloadUrl() {
        Activity activity = open("https://play.google.com/store/apps/details?id=keyboard.theme.sample.neon");
        String preview = ((SimpleDraweeView) activity.findViewById(R.id.preview_image)).getController().toString();
        assertTrue(preview, preview.contains("res:///" + R.drawable.theme_preview_neon));
        assertTrue(((ViewGroup) activity.findViewById(R.id.adcomtainer)).getChildAt(0) instanceof AnimateLoadingView);

        activity.findViewById(R.id.download).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=keyboard.theme.sample.neon", intent.getDataString());
    }

    @Test
    public void buttonDoesNothingWithoutADownloadUrl() {
        Activity activity = open(null);
        activity.findViewById(R.id.download).performClick();
        assertNull(nextStartedActivity());
    }
}
