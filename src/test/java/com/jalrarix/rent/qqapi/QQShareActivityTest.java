/*
 * Shares a house link to QQ from a bare activity and checks what follows on a device without QQ.
 * The share screen is started with the link minus its token parameter, then shows a toast that QQ
 * is missing and finishes.
 */
package com.jalrarix.rent.qqapi;

import android.app.Activity;

import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A share to QQ on a device without QQ: the share screen says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class QQShareActivityTest {
    @Test
    public void aShareWithoutQQIsRefused() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        SendQQUtils.shareQQ(page, "", "河西两房", "三室朝南", "https://m.example/house/1?notoken=1&token=t&id=1", false);
        QQShareActivity share = Started.screen(page, QQShareActivity.class);
        // Only token=t is dropped; notoken=1 and id=1 stay in their order.
        assertEquals("https://m.example/house/1?notoken=1&id=1", share.getIntent().getStringExtra("url"));
        assertEquals("您的手机没有安装QQ", PayScreens.toast());
        assertTrue(share.isFinishing());
    }
}
