/*
 * Clicks the theme cards on the main screen and checks where each click leads, reading each intent
 * from Robolectric's record of started activities. The card packs the theme as a parcelable under
 * "theme_download_url" inside the bundle extra "bundle_data_name". Where a card opens a screen,
 * the test unpacks the theme to check its package name.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import keyboard.theme.input.gif.emoji.com.dorrario.bean.CustomThemeItem;

import static keyboard.theme.input.gif.emoji.com.dorrario.ThemeListTest.card;
import static keyboard.theme.input.gif.emoji.com.dorrario.ThemeListTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@Config(qualifiers = "w411dp-h891dp")
public class CardClickTest extends AppFixture {

    /**
     * Pulls the CustomThemeItem out of a started intent; an intent without the "bundle_data_name"
     * extra makes getBundleExtra return null, and the call then throws a NullPointerException.
     */
    static CustomThemeItem theme(Intent intent) {
        return intent.getBundleExtra("bundle_data_name").getParcelable("theme_download_url");
    }

    @Test
    public void cardsRouteByPackageAndType() {
        RecyclerView list = list(Robolectric.setupActivity(NewMainActivity.class));
        // Takes any activity the screen started while it opened, so that the next read returns
        // only what the first card click starts.
        nextStartedActivity();

        // this app's own theme: the activate screen
        card(list, app().getString(R.string.app_name)).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(ActiveThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(app().getPackageName(), theme(intent).getThemePackageName());

        // a type-3 theme that is not installed: its detail screen
        card(list, "Neon").performClick();
        intent = nextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("keyboard.theme.sample.neon", theme(intent).getThemePackageName());

        // installed: that app
        install("keyboard.theme.sample.sunset");
        card(list, "Sunset").performClick();
        assertEquals("keyboard.theme.sample.sunset", nextStartedActivity().getComponent().getPackageName());

        // type 4: nothing
        card(list, "Candy").performClick();
        // Each nextStartedActivity call takes one intent off the record, so null here means the
        // Candy click started nothing at all.
        assertNull(nextStartedActivity());
    }
}
