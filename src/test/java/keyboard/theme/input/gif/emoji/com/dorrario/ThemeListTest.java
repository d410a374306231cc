/*
 * Opens NewMainActivity and checks its sectioned theme grid: which cards show, their preview
 * images and badges, and the view type and span width at every adapter position. It also checks
 * how SectionRecyclerViewAdapter lays out an empty section. CardClickTest reuses the helpers list
 * and card to find the grid and a card by its shown name. Because card only searches rows that are
 * already laid out, the w411dp-h891dp qualifier gives a screen on which every expected card is on
 * screen.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import keyboard.theme.input.gif.emoji.com.dorrario.adapters.SectionRecyclerViewAdapter;
import keyboard.theme.input.gif.emoji.com.dorrario.bean.CustomThemeItem;
import keyboard.theme.input.gif.emoji.com.dorrario.bean.GroupThemeItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w411dp-h891dp")
public class ThemeListTest extends AppFixture {

    /**
     * Runs the looper before looking up the grid, so pending main-thread work has filled it.
     */
    static RecyclerView list(NewMainActivity activity) {
        idle();
        return activity.findViewById(R.id.recyclerview);
    }

    /**
     * Searches only laid-out children and compares the res_theme_name text with contentEquals, so
     * a styled text matches by its characters alone. A card that is off screen, or a name that
     * differs in any character or case, throws AssertionError.
     */
    static View card(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.res_theme_name);
            if (title != null && name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + name);
    }

    @Test
    public void mainScreenShowsTheConfiguredThemesWithPreviewsNamesAndBadges() {
        RecyclerView list = list(Robolectric.setupActivity(NewMainActivity.class));

        // own theme: named by the string resource app_name; Neon by theme_name_neon; Sunset raw
        View own = card(list, app().getString(R.string.app_name));
        // Sunset is looked up only to prove its card is present.
        View neon = card(list, "Neon");
        card(list, "Sunset");
        View candy = card(list, "Candy");

        String preview = ((SimpleDraweeView) neon.findViewById(R.id.res_theme_center_ic)).getController().toString();
        assertTrue(preview, preview.contains("res:///" + R.drawable.theme_preview_neon));
        // Neon shows the theme-type badge and hides the ad badge; Candy shows the reverse, and the
        // app's own card shows no type badge.
        assertEquals(View.VISIBLE, neon.findViewById(R.id.iv_foto_theme_type).getVisibility());
        assertEquals(View.GONE, neon.findViewById(R.id.iv_foto_resource_item_type_ad).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.iv_foto_theme_type).getVisibility());
        assertEquals(View.VISIBLE, candy.findViewById(R.id.iv_foto_resource_item_type_ad).getVisibility());
        assertEquals(View.GONE, candy.findViewById(R.id.iv_foto_theme_type).getVisibility());
    }

    @Test
    public void sectionsHaveAHeaderRowThenAdSlotsOrCardsWithTheirSpans() {
        RecyclerView list = list(Robolectric.setupActivity(NewMainActivity.class));
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The lookup from the grid's layout manager decides how many of the grid's columns each
        // position takes.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();

        // sections: ad (recommend), Popular (3 themes), ad, More (2 themes), ad
        List<Integer> types = new ArrayList<>();
        List<Integer> widths = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            types.add(adapter.getItemViewType(position));
            widths.add(spans.getSpanSize(position));
        }
        // Every section starts with a header of type -2 and theme cards are -1, while the three ad
        // sections give their single rows the types 1, 2 and 0 in turn. That makes 13 positions: 5
        // headers, 3 ad rows and 5 cards.
        assertEquals(Arrays.asList(-2, 1, -2, -1, -1, -1, -2, 2, -2, -1, -1, -2, 0), types);
        // Headers and ad rows take the full width of 2 spans, while cards take 1, so two cards
        // share a grid row.
        assertEquals(Arrays.asList(2, 2, 2, 1, 1, 1, 2, 2, 2, 1, 1, 2, 2), widths);
    }

    @Test
    public void anEmptyThemeSectionKeepsOneHiddenRowAndHeadersStayHidden() {
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        GroupThemeItem popular = new GroupThemeItem("Popular");
        CustomThemeItem theme = new CustomThemeItem();
        theme.setThemeName("Sunset");
        theme.setPreviewPhotoPath("theme_preview_sunset");
        popular.getCustomThemeItems().add(theme);
        // A section list built by hand: two theme-less "Ad" groups, a theme-less "Empty" group,
        // and Popular with a single Sunset theme.
        SectionRecyclerViewAdapter adapter = new SectionRecyclerViewAdapter(activity,
                new ArrayList<>(Arrays.asList(new GroupThemeItem("Ad"), new GroupThemeItem("Empty"), new GroupThemeItem("Ad"), popular)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(-1, -1));
        idle();

        // The 8 positions are: 0 header and 1 row for Ad, 2 header and 3 row for Empty, 4 header
        // and 5 row for Ad, 6 header and 7 Sunset card for Popular. So a section with no themes
        // still takes one row.
        assertEquals(8, adapter.getItemCount());
        // Position 3 is the Empty section's row, which is kept but hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3).itemView.getVisibility());
        // Position 6 is Popular's header, which stays hidden even though its section has a theme.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(6).itemView.getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(7).itemView.getVisibility());
    }
}
