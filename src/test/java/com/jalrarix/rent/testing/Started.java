package com.jalrarix.rent.testing;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Follows a screen another one started, and hands its answer to the host's onActivityResult under the
 * request code that start carried (Robolectric's receiveResult looks the code up by the intent's filter,
 * the latest equal start winning, and hands it to the "who" that started it: where a View did, the
 * activity never hears it).
 */
public final class Started {
    private static final Map<Activity, Integer> CODES = new WeakHashMap<>();

    private Started() {
    }

    /** The screen host starts next (it must be of class screen), created, started and resumed. */
    public static <T extends Activity> T screen(Activity host, Class<T> screen) {
        IntentForResult i = next(host);
        if (i == null || i.intent.getComponent() == null || !screen.getName().equals(i.intent.getComponent().getClassName()))
            throw new AssertionError("expected " + screen.getSimpleName() + ", started: " + (i == null ? null : i.intent));
        T s = Robolectric.buildActivity(screen, i.intent).setup().get();
        CODES.put(s, i.requestCode);
        return s;
    }

    /** The result screen (from screen()) set before it finished, to host's onActivityResult. */
    public static void answer(Activity host, Activity screen) {
        shadowOf(host).callOnActivityResult(CODES.get(screen), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Answers what host started last (a screen of the device, not run here) with code and data; gives its intent. */
    public static Intent answer(Activity host, int code, Intent data) {
        IntentForResult i = next(host);
        shadowOf(host).callOnActivityResult(i.requestCode, code, data);
        return i.intent;
    }

    /** The start host made last, with its request code. */
    private static IntentForResult next(Activity host) {
        // waits on the list the tests empty: the one with request codes still holds the sign-in's starts
        try {
            Idle.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        } catch (AssertionError ignored) {
        }
        Intent i = shadowOf(host).getNextStartedActivity();
        IntentForResult r;
        while ((r = shadowOf(host).getNextStartedActivityForResult()) != null && r.intent != i) {
        }
        return r;
    }
}
