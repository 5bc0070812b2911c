package com.jalrarix.rent.testing;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Follows a screen another one started, and hands its answer back as the system does. */
public final class Started {
    private Started() {
    }

    /** The screen host started last (it must be of class screen), created, started and resumed. */
    public static <T extends Activity> T screen(Activity host, Class<T> screen) {
        Intent i = shadowOf(host).getNextStartedActivity();
        if (i == null || !screen.getName().equals(i.getComponent().getClassName()))
            throw new AssertionError("expected " + screen.getSimpleName() + ", started: " + i);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** The result screen set before it finished, to host's onActivityResult. */
    public static void answer(Activity host, Activity screen) {
        shadowOf(host).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
