/*
 * Exercises BaseActivity.checkPermission through SplashActivity with Robolectric's permission
 * shadows. The application is granted some permissions before the splash is built, and the test
 * answers the system request itself by calling onRequestPermissionsResult. The splash's request is
 * expected to hold exactly REST, because STORAGE is pre-granted in both tests that answer.
 * checkedTellsWhetherAllWereHeld calls checkPermission directly and records the order of listener
 * calls.
 */
package com.lanberen.commonlibrary.baseact;

import android.Manifest;
import android.content.pm.PackageManager;

import com.jalrarix.rent.ui.activity.LoginActivity;
import com.jalrarix.rent.ui.activity.SplashActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * checkPermission as the old splash uses it: grant() opens sign-in, denied() closes the splash after
 * the tip. Only the permissions not yet held are asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityPermissionTest {
    /**
     * Together STORAGE and REST are the five permissions the splash checks; concat joins them to
     * grant all.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] REST = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    private SplashActivity splashWith(String... held) {
        // Granting on the application before the activity is built means the check made during
        // setup already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(held);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void answer(SplashActivity s, int result) {
        // the system's permission screen, started by the request
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(s).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        // Only the permissions not yet held are asked for, in REST's order.
        assertArrayEquals(REST, asked.requestedPermissions);
        int[] results = new int[REST.length];
        Arrays.fill(results, result);
        // Every requested permission gets the same result, as if the whole dialog were answered
        // one way.
        s.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    @Test
    public void heldPermissionsGrantWithoutAsking() {
        SplashActivity s = splashWith(concat());
        // With all five held, no request is made and sign-in opens straight away.
        assertNull(shadowOf(s).getLastRequestedPermission());
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedOnAskingGrants() {
        SplashActivity s = splashWith(STORAGE);
        answer(s, PackageManager.PERMISSION_GRANTED);
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedShowsTheTipAndDenies() {
        SplashActivity s = splashWith(STORAGE);
        answer(s, PackageManager.PERMISSION_DENIED);
        // Refusal shows the tip toast, finishes the splash and starts nothing.
        assertEquals("请授予SD卡读写权限与定位权限", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void checkedTellsWhetherAllWereHeld() {
        SplashActivity s = splashWith(concat());
        // Once the splash has started, REST is revoked so the second check finds them missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(REST);
        List<String> heard = new ArrayList<>();
        BaseActivity.OnPermissionCheckedListener l = new BaseActivity.OnPermissionCheckedListener() {
            public void checked(boolean flag) { heard.add("checked " + flag); }
            public void denied() { heard.add("denied"); }
            public void grant() { heard.add("grant"); }
        };
        s.checkPermission(STORAGE, "", l);
        s.checkPermission(REST, "", l);
        // With everything held the listener hears checked(true) and then grant(); with something
        // missing only checked(false) arrives, since no system answer is delivered here.
        assertEquals(List.of("checked true", "grant", "checked false"), heard);
    }

    private static String[] concat() {
        // copyOf pads STORAGE with nulls up to the combined length of five, and arraycopy fills
        // those three slots with REST.
        String[] all = Arrays.copyOf(STORAGE, STORAGE.length + REST.length);
        System.arraycopy(REST, 0, all, STORAGE.length, REST.length);
        return all;
    }
}
