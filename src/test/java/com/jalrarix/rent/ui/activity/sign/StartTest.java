/*
 * Launches the app the way the home screen does and checks two outcomes of the splash screen: the
 * package is refused with a toast and the screen finishes, and, once the privacy dialog is
 * accepted, the guide pager appears and MMKV records that the dialog is done. Both tests go
 * through launchLauncher. It first asserts that the manifest's launch intent resolves to
 * SplashActivity, then builds that activity from that very intent and drains the main looper.
 */
package com.jalrarix.rent.ui.activity.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the manifest's launcher, its signing check, and its own first-run path. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for every test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private SplashActivity launchLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns the intent for the manifest's launcher activity; with
        // no launcher declared it would be null and the next line would throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idling the main looper runs the work posted during setup, such as fragment commits and
        // toasts, before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void launcherRefusesAPackageWithoutTheOfficialCertificate() {
        SplashActivity splash = launchLauncher();
        assertTrue(splash.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("非官方版本"));
    }

    @Test
    public void privacyAgreedShowsTheFourGuidePagesOnce() {
        SplashActivity splash = launchLauncher();
        // The privacy dialog is found by the exact tag the splash adds it under; any other
        // spelling gives null and the cast then fails on the next line.
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("transpartent");
        privacy.getDialog().findViewById(R.id.btn_agree_use).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pages = splash.findViewById(R.id.vp_splash);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_splash_indicator).getVisibility());
        // The defaults passed to getBoolean are the opposite of the expected values, so each
        // assertion fails unless the key was actually written: isShowDialog stored as false and
        // isShowSplash stored as true.
        MMKV kv = MMKV.defaultMMKV();
        assertFalse(kv.getBoolean("isShowDialog", true));
        assertTrue(kv.getBoolean("isShowSplash", false));
    }
}
