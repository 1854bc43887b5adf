/*
 * Verifies the dialog helpers of Utility against a launcher activity built before each test. The
 * three message helpers show a title, a message and a single submit button, and a shared helper
 * checks these and presses the button. The update dialog instead offers update and cancel buttons,
 * whose visibility and cancelability depend on a flag: "1" is forced and "0" is optional.
 */
package com.fenverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenverix.activity.MainActivity;
import com.fenverix.util.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilityDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the most recent dialog and checks that it is showing, cannot be cancelled, and has the
     * given title and message. It then presses submit so that callers can assert what the button
     * did.
     */
    private Dialog shownNotify(String title, String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        dialog.findViewById(R.id.btnSubmit).performClick();
        return dialog;
    }

    @Test
    public void notifyButtonDismisses() {
        Utility.Notify(activity, "Title", "Message");
        assertFalse(shownNotify("Title", "Message").isShowing());
        // The plain notice only dismisses; the host activity stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void notifyFinishButtonFinishesActivity() {
        Utility.NotifyFinish(activity, "Oops", "Closing");
        assertFalse(shownNotify("Oops", "Closing").isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notifyRetryButtonRestartsLauncher() {
        Utility.NotifyRetry(activity, "Offline", "Retry");
        assertFalse(shownNotify("Offline", "Retry").isShowing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Masking with both flags checks that each one is set, while ignoring any others the
        // helper adds.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, restart.getFlags() & flags);
    }

    @Test
    public void forcedUpdateShowsOnlyUpdateAndStaysUp() {
        Utility.UpdateApp(activity, "1", "https://example.com/app", "New version");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Forced mode makes the dialog non-cancelable, so back or outside taps cannot close it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        View update = dialog.findViewById(R.id.btnUpdate);
        assertEquals(View.VISIBLE, update.getVisibility());
        // A forced update hides the cancel button and the divider between the buttons, leaving
        // only update.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.viewDivider).getVisibility());
        assertEquals(R.drawable.btn_bg_diloage, shadowOf(update.getBackground()).getCreatedFromResId());

        // Pressing update opens the URL in a viewer but leaves the dialog showing, so the user
        // cannot get past it.
        update.performClick();
        assertTrue(dialog.isShowing());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/app", view.getDataString());
    }

    @Test
    public void optionalUpdateDismissesOnEitherButtonAndToastsWithoutViewer() {
        Utility.UpdateApp(activity, "0", "https://example.com/app", "New version");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.viewDivider).getVisibility());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel dismisses without launching anything.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // From here an intent that no activity resolves cannot be started. Pressing update then
        // falls back to a toast and still dismisses the dialog.
        shadowOf(activity.getApplication()).checkActivities(true);
        Utility.UpdateApp(activity, "0", "https://example.com/app", "New version");
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("No application can handle this request. Please install a webbrowser",
                ShadowToast.getTextOfLatestToast());
    }
}
