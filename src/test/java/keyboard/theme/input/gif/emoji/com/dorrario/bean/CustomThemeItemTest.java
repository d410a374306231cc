/*
 * Writes a fully set CustomThemeItem to a Parcel, reads it back through CREATOR, and checks every
 * getter and equality on the copy. A second test shows that equals and hashCode ignore the preview
 * path.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.bean;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CustomThemeItemTest {

    @Test
    public void everyFieldSurvivesTheParcelRoundTrip() {
        // The getter checks below show the constructor order: menu path, preview path, name, type,
        // theme id 7 and origin theme id 3.
        CustomThemeItem item = new CustomThemeItem("menu", "preview", "Neon", CustomThemeItem.ThemeType.APK_THEME, 7, 3);
        item.setBackgroundPhotoPath("background");
        item.setThemePackageName("keyboard.theme.sample.neon");
        item.setTextColor("#ffffff");
        item.setTimeStamp("1700000000");
        item.setDownloadUrl("https://example.org/neon");
        item.setThemeRecommend("recommended");

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts from the first value written rather than from
        // the end.
        parcel.setDataPosition(0);
        CustomThemeItem copy = CustomThemeItem.CREATOR.createFromParcel(parcel);

        assertEquals("preview", copy.getPreviewPhotoPath());
        assertEquals("menu", copy.getMenuPreviewPotoPath());
        assertEquals("background", copy.getBackgroundPhotoPath());
        assertEquals("Neon", copy.getThemeName());
        assertEquals("keyboard.theme.sample.neon", copy.getThemePackageName());
        assertEquals("#ffffff", copy.getTextColor());
        assertEquals(7, copy.getThemeId());
        assertEquals(CustomThemeItem.ThemeType.APK_THEME, copy.getType());
        assertEquals("1700000000", copy.getTimeStamp());
        assertEquals(3, copy.getOriginThemeId());
        assertEquals("https://example.org/neon", copy.getDownloadUrl());
        assertEquals("recommended", copy.getThemeRecommend());
        // The whole copy must also be equal to the original, on top of the field-by-field checks.
        assertEquals(item, copy);
    }

    @Test
    public void itemsThatDifferOnlyInTheirPreviewAreEqualAndHashAlike() {
        CustomThemeItem item = new CustomThemeItem("menu", "preview", "Neon", CustomThemeItem.ThemeType.APK_THEME, 7, 3);
        // Only the preview path differs between the two items.
        CustomThemeItem other = new CustomThemeItem("menu", "other_preview", "Neon", CustomThemeItem.ThemeType.APK_THEME, 7, 3);
        assertEquals(item, other);
        // The set keeps a single element only if equals holds and hashCode agrees for the two
        // items.
        assertEquals(1, new HashSet<>(Arrays.asList(item, other)).size());
    }
}
