/*
 * Robolectric tests of ChoiceDialog in which shown() wires three listeners that write "pos", "neg"
 * and "dismiss" into the shared heard list, after which each test clicks a button and compares the
 * recorded order. A click must run only that button's listener and then the dismiss listener, and
 * the dialog must no longer be added to its fragment manager. The last test recreates the activity
 * and expects the two-button choice shown under tag "choice" to be gone, while the single-button
 * message under tag "message" is showing again.
 */
package com.lanberen.commonlibrary.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.commonlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A button runs its own listener only, then the dialog closes and says so. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogTest {
    /**
     * Starts empty in every test because JUnit builds a new instance for each test method.
     */
    private final List<String> heard = new ArrayList<>();

    private ChoiceDialog shown(ChoiceDialog d) {
        d.setOnDialogPosListener(() -> heard.add("pos"));
        d.setOnDialogNegListener(() -> heard.add("neg"));
        d.setOnDialogDismissListener(() -> heard.add("dismiss"));
        d.show(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // Runs the queued main-looper work, such as the pending fragment transaction, so
        // getDialog() returns the shown dialog before the tests look up its views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void cancelRunsOnlyTheCancelListenerAndCloses() {
        ChoiceDialog d = shown(ChoiceDialog.getInstanceByChoice("删除?", "确定", "取消"));
        d.getDialog().findViewById(R.id.tv_choice_neg).performClick();
        // Drains the work the click queued before the assertions read heard and isAdded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("neg", "dismiss"), heard);
        assertFalse(d.isAdded());
    }

    @Test
    public void singleButtonDialogHasNoCancelAndConfirms() {
        ChoiceDialog d = shown(ChoiceDialog.getInstanceByTextCommit("已提交", "知道了"));
        assertEquals(View.GONE, d.getDialog().findViewById(R.id.tv_choice_neg).getVisibility());
        d.getDialog().findViewById(R.id.tv_choice_pos).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("pos", "dismiss"), heard);
    }

    @Test
    public void onRecreationAChoiceWhoseListenersAreGoneClosesAndAPlainMessageStays() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ChoiceDialog choice = ChoiceDialog.getInstanceByChoice("删除?", "确定", "取消");
        choice.setOnDialogPosListener(() -> heard.add("pos"));
        choice.show(screen.get().getSupportFragmentManager(), "choice");
        ChoiceDialog.getInstanceByTextCommit("已提交", "知道了").show(screen.get().getSupportFragmentManager(), "message");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Destroys and rebuilds the activity, so screen.get() below returns the new instance with
        // its own fragment manager.
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("choice"));
        ChoiceDialog message = (ChoiceDialog) screen.get().getSupportFragmentManager().findFragmentByTag("message");
        assertTrue(message.getDialog().isShowing());
    }
}
