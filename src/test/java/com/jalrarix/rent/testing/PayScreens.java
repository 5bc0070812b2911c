package com.jalrarix.rent.testing;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.R;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Following a screen to the screen it starts, and back with its result (promotion and pay tests). */
public final class PayScreens {
    private PayScreens() {
    }

    /** The screen `from` started last, launched with the intent it was given; it must be of type `type`. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        return screen;
    }

    /** Hands the result `screen` set (when it finished) back to `to`, which started it (see follow). */
    public static void back(Activity screen, Activity to) {
        Idle.until(screen::isFinishing);
        shadowOf(to).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps the positive button of the ChoiceDialog `screen` shows. */
    public static void confirm(FragmentActivity screen) {
        Idle.until(() -> screen.getSupportFragmentManager().findFragmentByTag("ChoiceDialog") != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ChoiceDialog")).getDialog().findViewById(R.id.tv_choice_pos).performClick();
    }
}
