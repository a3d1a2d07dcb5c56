/*
 * Drives the launcher activity under Robolectric and checks what its one-button dialog shows and
 * does. The field controller builds and resumes a new activity for each test, because JUnit makes
 * a new instance per test. The helper dialog() looks the dialog up by tag on every call, so tests
 * can see it disappear or come back after recreation. Clicks idle the main looper, so several
 * clicks in one test each register.
 */
package dorleren.tvplayerlatino.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, so onCreate has already shown the dialog before any
     * test body runs.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();

    /**
     * Returns null once the fragment is dismissed, which lets the tests assert removal directly.
     */
    private OneButtonDialog dialog() {
        return (OneButtonDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag(OneButtonDialog.TAG);
    }

    // The debouncing listener takes clicks again only once the main looper has run.
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertSentHome() {
        Intent home = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // assertEquals on the whole flag set means NEW_TASK must be the only flag on the home
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }

    private void assertShowsTexts(OneButtonDialog dialog) {
        assertEquals("Playback stopped", dialog.tvTitle.getText().toString());
        assertEquals("The player has closed. Press OK to go home.", dialog.tvMessage.getText().toString());
        assertEquals("OK", dialog.btnNeutral.getText().toString());
    }

    @Test
    public void startShowsTheDialog() {
        OneButtonDialog dialog = dialog();
        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        assertShowsTexts(dialog);
        // The title colour is pinned as an exact ARGB int, with its alpha byte included.
        assertEquals(0xFF303F9F, dialog.tvTitle.getCurrentTextColor());
        assertEquals(R.drawable.error_onplayer,
                shadowOf(dialog.ivDialogIcon.getDrawable()).getCreatedFromResId());
        Window window = shown.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        // The width is 85 percent of the display width, truncated by the cast; for example, a
        // display 1000 px wide gives (int) 850.0, which is 850.
        assertEquals((int) (size.x * 0.85), window.getAttributes().width);
        assertEquals(Gravity.CENTER, window.getAttributes().gravity);
        // An outside touch must not dismiss the dialog.
        shown.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(shown.isShowing());
    }

    @Test
    public void okSendsHomeThenRunsTheAction() {
        click(dialog().btnNeutral);
        assertSentHome();
        assertNull(dialog());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void cancelSendsHome() {
        click(dialog().getView().findViewById(R.id.cancel_button));
        assertSentHome();
        assertNull(dialog());
        // Cancel sends the user home but, unlike OK, leaves the activity running.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void destroyingTheActivityUnbindsTheDialog() {
        OneButtonDialog dialog = dialog();
        Button ok = dialog.btnNeutral;
        View cancel = dialog.getView().findViewById(R.id.cancel_button);
        controller.pause().stop().destroy();
        assertNull(dialog.ivDialogIcon);
        assertNull(dialog.tvTitle);
        assertNull(dialog.tvMessage);
        assertNull(dialog.btnNeutral);
        assertFalse(ok.hasOnClickListeners());
        assertFalse(cancel.hasOnClickListeners());
        // Destroying the activity already called unbind once, so a second call must fail with this
        // exact message.
        IllegalStateException e = assertThrows(IllegalStateException.class, dialog.unbinder::unbind);
        assertEquals("Bindings already cleared.", e.getMessage());
    }

    @Test
    public void recreatedDialogKeepsItsTextsAndItsAction() {
        // recreate() passes a saved state, so onCreate shows no new dialog, and the restored
        // fragment is found under the same tag.
        controller.recreate();
        OneButtonDialog dialog = dialog();
        assertShowsTexts(dialog);
        click(dialog.btnNeutral);
        assertSentHome();
        // The restored dialog's action reaches the new activity instance, not the destroyed one.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void buttonsStartNothingWhileTheDialogIsHidden() {
        OneButtonDialog dialog = dialog();
        dialog.getDialog().hide();
        click(dialog.getView().findViewById(R.id.cancel_button));
        click(dialog.btnNeutral);
        // While the dialog is hidden, neither button may start an activity, yet the OK click must
        // still finish the activity.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }
}
