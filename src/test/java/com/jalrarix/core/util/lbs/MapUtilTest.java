/*
 * Checks that clicking the positive button of MapUtil.openGpsDialog starts an activity for result
 * with the request code the caller passed, here 7. The callback is an empty lambda because only
 * the started intent is inspected.
 */
package com.jalrarix.core.util.lbs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Confirming the GPS dialog opens the location settings under the caller's request code. */
@RunWith(RobolectricTestRunner.class)
public class MapUtilTest {
    @Test
    public void confirmingOpensLocationSettingsUnderTheCallersRequestCode() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MapUtil.openGpsDialog(screen, 7, () -> {
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs main-thread work posted by the click before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }
}
