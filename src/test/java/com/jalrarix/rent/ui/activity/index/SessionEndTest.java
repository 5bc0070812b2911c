/*
 * Checks how Home reacts when the backend ends the session. Each test signs a user in and then
 * edits that user's backend record before IndexActivity is built, so Home's first requests meet
 * either a replaced token or a past expiry. The helper next polls Home's started intents until one
 * targets the expected class. Both tests then check that the stored uid was cleared.
 */
package com.jalrarix.rent.ui.activity.index;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.ui.activity.other.SingleShowActivity;
import com.jalrarix.rent.ui.activity.sign.SplashActivity;
import com.jalrarix.rent.utils.UserConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The server ends the session: a sign-in elsewhere (-2) or an expired account (-3). */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The next screen a started that is of class c. */
    private static Intent next(android.app.Activity a, Class<?> c) {
        // A one-element array lets the lambda hand back the found intent, because a local captured
        // by a lambda must be effectively final.
        Intent[] i = new Intent[1];
        // Each poll pops the next started intent, so intents for other classes are consumed and
        // skipped until one names class c.
        Idle.until(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null && i[0].getComponent().getClassName().equals(c.getName()));
        return i[0];
    }

    @Test
    public void aSignInElsewhereSignsThisDeviceOut() {
        JsonObject u = SignedIn.user(backend);
        // Replacing the token on the backend record leaves the device holding a token that no
        // longer matches.
        u.addProperty("token", "another-device");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Splash is reached with a type extra of 5; the default of 0 would mean the extra was
        // absent.
        assertEquals(5, next(index, SplashActivity.class).getIntExtra("type", 0));
        assertEquals("用户令牌失效", ShadowToast.getTextOfLatestToast());
        // readUID returning an empty string shows the device was signed out.
        assertEquals("", UserConfig.INSTANCE.readUID());
    }

    @Test
    public void anExpiredAccountIsToldAndSignedOut() {
        JsonObject u = SignedIn.user(backend);
        // Sets the expiry one minute before now, counted in seconds since the epoch.
        u.addProperty("expire", System.currentTimeMillis() / 1000 - 60);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Robolectric does not start the notice screen by itself, so it is built from the intent
        // Home fired for it.
        ActivityController<SingleShowActivity> show = Robolectric.buildActivity(SingleShowActivity.class, next(index, SingleShowActivity.class)).setup();
        assertEquals("账号到期", ((TextView) show.get().findViewById(R.id.choice_container_content)).getText().toString());
        assertEquals("", UserConfig.INSTANCE.readUID());
        // Confirming the notice leads to Splash with type 5, as in the other test.
        show.get().findViewById(R.id.choice_container_positive).performClick();
        assertEquals(5, shadowOf(show.get()).getNextStartedActivity().getIntExtra("type", 0));
        // Destroys the notice screen built by this test.
        show.destroy();
    }
}
