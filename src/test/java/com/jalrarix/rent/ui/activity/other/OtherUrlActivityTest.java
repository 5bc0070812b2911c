package com.jalrarix.rent.ui.activity.other;

import android.content.Intent;
import android.net.Uri;

import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.ui.activity.sign.SplashActivity;
import com.jalrarix.rent.utils.UserConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A link into the app: its page and channel are kept for the home screen, and the start screen opens. */
@RunWith(RobolectricTestRunner.class)
public class OtherUrlActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aLinkKeepsItsPageAndChannelAndOpensTheStart() {
        PayUser.signIn(backend, "13800000081");
        String page = backend.server.baseUrl() + "/h5/activity?id=2";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.example/app?jump=" + Uri.encode(page) + "&androidcname=spring"))
                .setClass(RuntimeEnvironment.getApplication(), OtherUrlActivity.class);
        OtherUrlActivity screen = Robolectric.buildActivity(OtherUrlActivity.class, link).setup().get();
        assertEquals(page + "&token=" + UserConfig.INSTANCE.readToken(), Params.androidJump);
        assertEquals("spring", Params.androidCname);
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
