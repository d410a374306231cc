/*
 * Checks that leaving a screen asks for confirmation. NewMainActivity is left by the back key and
 * DownloadActivity by the toolbar's navigation icon. Both paths go through
 * assertCancelStaysAndOkFinishes, which takes the leave action as a Runnable and expects a dialog
 * with the prompt_content text plus the interstitial the screen loaded when it opened. Cancel must
 * keep the activity and OK must finish it.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LeaveDialogTest extends AppFixture {

    /**
     * Runs the leave action and returns the latest dialog; the cast fails unless that dialog is an
     * AlertDialog, and it must be showing with the prompt message.
     */
    private AlertDialog leave(Runnable how) {
        how.run();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.prompt_content), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    private void assertCancelStaysAndOkFinishes(AppCompatActivity activity, Runnable how) {
        // Runs the looper first, so the interstitial the screen began loading when it opened is
        // ready before the screen is left.
        idle();
        // leaving shows the interstitial that the screen loaded when it opened
        AlertDialog dialog = leave(how);
        assertTrue(adLog().contains("Audience Network interstitial shown: YOUR_FB_INTERSTITIAL_PLACEMENT_ID"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Leaves again, because Cancel closed the first dialog, and presses OK on the new dialog.
        leave(how).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeLeavingTheMainScreen() {
        final NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        assertCancelStaysAndOkFinishes(activity, activity::onBackPressed);
    }

    @Test
    public void toolbarBackAsksBeforeLeavingTheDownloadScreen() {
        final DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
        final Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertCancelStaysAndOkFinishes(activity, () -> {
            // Every ImageButton child is clicked; the navigation button is expected to be the only
            // one.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                // the navigation icon
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
        });
    }
}
