/*
 * Opens DownloadActivity and checks its recommended list: 13 adapter positions, one visible group
 * header, and a hidden first row. The header and the screen's bottom bar are each clicked at three
 * levels: the root, its lldownload child and its download child. Every one of these clicks must
 * start an ACTION_VIEW intent for the store page, whose address ends in KEYBOARD.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@Config(qualifiers = "w411dp-h891dp")
public class DownloadScreenTest extends AppFixture {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=" + KEYBOARD;

    /**
     * Clicks the view and takes the one intent it started; if the click starts nothing, intent is
     * null and getAction throws.
     */
    private void assertOpensStorePage(View view) {
        view.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
    }

    @Test
    public void recommendedThemesAndEveryDownloadViewOpenTheKeyboardStorePage() {
        DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
        // Runs pending main-looper work before the list and its adapter are read.
        idle();
        RecyclerView list = activity.findViewById(R.id.recommend);
        assertEquals(13, list.getAdapter().getItemCount());

        // of the group headers only "Popular" shows
        List<View> headers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A header is any laid-out child with the id rv_download, and only VISIBLE ones count,
            // so hidden group headers drop out.
            if (child.getId() == R.id.rv_download && child.getVisibility() == View.VISIBLE) {
                headers.add(child);
            }
        }
        assertEquals(1, headers.size());
        View header = headers.get(0);
        assertEquals(View.GONE, list.getChildAt(0).getVisibility());

        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup screen = (ViewGroup) content.getChildAt(0);
        // The bottom bar is taken to be the last child of the activity's root layout, so a view
        // placed after it in that layout would change which view is tested.
        View bar = screen.getChildAt(screen.getChildCount() - 1);
        // Two roots times three clicks gives six store-page checks.
        for (View root : new View[]{header, bar}) {
            assertOpensStorePage(root);
            assertOpensStorePage(root.findViewById(R.id.lldownload));
            assertOpensStorePage(root.findViewById(R.id.download));
        }
    }
}
