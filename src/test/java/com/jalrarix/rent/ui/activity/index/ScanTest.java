/*
 * Drives Home's scan entry under Robolectric without a camera. Each test signs a user into the
 * fake backend, opens IndexActivity, taps the scan icon, and hands a bitmap straight to the
 * ZBarView decoder. The scan helper returns Home so each test can check what Home started next: a
 * text viewer for plain text, a sign-in confirmation for a JSON sign-in payload, or nothing for a
 * blank picture. The signed-in uid is kept in a field so the sign-in test can compare it with the
 * backend's record.
 */
package com.jalrarix.rent.ui.activity.index;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Home's scan icon: the camera sees a QR code, and the scan is shown or acted on. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Opens the scanner from Home and shows it picture; returns Home's activity once the scan is handed back. */
    private String uid;

    private IndexActivity scan(Bitmap picture) {
        // Stores the signed-in user's uid before Home is built, because
        // aSignInCodeSignsTheOtherDeviceIn later expects this uid on the backend's qrlogin record.
        uid = SignedIn.user(backend).get("uid").getAsString();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View icons = index.findViewById(R.id.grid_home_tab3);
        // The icon grid fills in asynchronously, so the tap waits until a view carrying the scan
        // label exists; tapping earlier would find nothing to tap.
        Idle.until(() -> ViewText.find(icons, "扫一扫") != null);
        ViewText.tap(icons, "扫一扫");
        // Started.screen takes the intent Home just fired and builds the scanner activity from it.
        ZBarQRScanActivity scanner = Started.screen(index, ZBarQRScanActivity.class);
        ((ZBarView) scanner.findViewById(R.id.zbar_scan_view)).decodeQRCode(picture);
        // When decoding made the scanner finish, Started.answer passes its result back to Home,
        // and that is what lets Home start the next screen; with the blank bitmap Home receives
        // nothing.
        if (scanner.isFinishing()) Started.answer(index, scanner);
        return index;
    }

    @Test
    public void aTextCodeIsShown() {
        // The QR bitmap is 300 pixels on a side and drawn in black.
        IndexActivity index = scan(QRCodeEncoder.syncEncodeQRCode("工号 A-1024", 300, Color.BLACK));
        ZBarQRScanTextActivity text = Started.screen(index, ZBarQRScanTextActivity.class);
        assertEquals("工号 A-1024", ((TextView) text.findViewById(R.id.tv_zbarqrscantext)).getText().toString());
    }

    @Test
    public void aSignInCodeSignsTheOtherDeviceIn() {
        // A JSON payload with action "signin" takes the confirmation route instead of the text
        // viewer, and its info value "k42" becomes the key of the qrlogin record checked below.
        IndexActivity index = scan(QRCodeEncoder.syncEncodeQRCode("{\"action\":\"signin\",\"info\":\"k42\"}", 300, Color.BLACK));
        ScanSignInActivity confirm = Started.screen(index, ScanSignInActivity.class);
        // Waits until the commit button is visible, then clicks it and waits for the confirmation
        // screen to close before reading the backend.
        Idle.until(() -> confirm.findViewById(R.id.tv_scansignin_commit).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.tv_scansignin_commit).performClick();
        Idle.until(confirm::isFinishing);
        // The other device counts as signed in when the qrlogin record under "k42" carries this
        // device's uid.
        assertEquals(uid, backend.server.store.get("qrlogin", "k42").get("uid").getAsString());
    }

    @Test
    public void aPictureWithoutACodeStartsNothing() {
        // A freshly created 300 by 300 bitmap holds no code, so Home must have started nothing
        // after the scan.
        IndexActivity index = scan(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        assertNull(shadowOf(index).getNextStartedActivity());
    }
}
