/*
 * Tests a link from a web page into the app. The intent's jump and androidcname query values end
 * up in Params; the link screen then starts the splash screen and finishes. Afterwards
 * IndexActivity reads Params.androidJump and opens AdvWebActivity. A page on the test server gets
 * the user's token appended, and a page on another site does not.
 */
package com.jalrarix.rent.ui.activity.other;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.ui.activity.other.web.AdvWebActivity;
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

/** A link from a web page opens the app: its page and channel are kept, the start screen opens, and after sign-in the home opens the page. */
@RunWith(RobolectricTestRunner.class)
public class OtherUrlActivityTest {
    /**
     * A new BackendRule for each test, since JUnit makes a new instance per test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aBrowsersLinkOpensTheAppAndHomeOpensItsPage() {
        PayUser.signIn(backend, "13800000081");
        String page = backend.server.baseUrl() + "/h5/activity?id=2";
        // The jump value is the page URL encoded as one query value, so its own query (?id=2)
        // survives inside the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.jalrarix.rent://open?jump=" + Uri.encode(page) + "&androidcname=spring"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that an exported screen takes this
        // browsable VIEW link at all.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(OtherUrlActivity.class.getName(), target.activityInfo.name);
        assertTrue(target.activityInfo.exported);

        // The link is aimed at the resolved component, so the screen gets the same intent a
        // browser would deliver.
        OtherUrlActivity screen = Robolectric.buildActivity(OtherUrlActivity.class, link.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup().get();
        // For a page on the test server the kept jump is the page plus "&token=" and the stored
        // token.
        String jump = page + "&token=" + UserConfig.INSTANCE.readToken();
        assertEquals(jump, Params.androidJump);
        assertEquals("spring", Params.androidCname);
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The link screen must finish after handing over to the splash screen.
        assertTrue(screen.isFinishing());

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AdvWebActivity web = Started.screen(index, AdvWebActivity.class);
        // startsWith lets the home screen add more to the URL after the kept jump.
        assertTrue(web.getIntent().getStringExtra("url").startsWith(jump));
    }

    @Test
    public void aLinkToAnotherSitesPageOpensItWithoutTheToken() {
        PayUser.signIn(backend, "13800000082");
        // A page on another host, for which no token may be added.
        String page = "https://partner.example/h5/activity?id=3";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.jalrarix.rent://open?jump=" + Uri.encode(page) + "&androidcname=spring"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setClass(RuntimeEnvironment.getApplication(), OtherUrlActivity.class);

        Robolectric.buildActivity(OtherUrlActivity.class, link).setup();
        // The kept jump is the page unchanged.
        assertEquals(page, Params.androidJump);

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        AdvWebActivity web = Started.screen(index, AdvWebActivity.class);
        // The home screen opens exactly the page, with nothing appended.
        assertEquals(page, web.getIntent().getStringExtra("url"));
    }
}
