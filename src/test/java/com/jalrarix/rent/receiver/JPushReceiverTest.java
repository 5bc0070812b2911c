/*
 * Sends the notification-opened broadcast with a JSON extra to the application and reads which
 * activity the receiver starts. It covers each message type, a missing extra and a signed-out
 * user. The tapped helper idles the main looper so the receiver's work finishes, then consumes the
 * next started intent, so each call sees only its own start.
 */
package com.jalrarix.rent.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.utils.UserConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification (JPush's NOTIFICATION_OPENED broadcast) opens the screen of its msg_type. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The activity the app starts when the notification with this extra JSON is tapped, or null. */
    private Intent tapped(String extra) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachMessageTypeOpensItsScreen() {
        PayUser.signIn(backend, "13800000061");
        // Each pair is a msg_type and the short class name, relative to the app's package, of the
        // screen it opens.
        String[][] screens = {
                {"1", ".ui.activity.rob.RobCustomersActivity"},
                {"2", ".ui.activity.im.OtherMessageActivity"},
                {"3", ".ui.activity.rushhouse.GrabHouseActivity"},
                {"4", ".ui.activity.taoke.TaoPackageActivity"},
                {"6", ".pages.cep.list.DispatchCustomerActivity"},
                {"8", ".ui.activity.house.HouseManageActivity"},
        };
        for (String[] s : screens) {
            assertEquals(s[1], tapped("{\"msg_type\":\"" + s[0] + "\"}").getComponent().getShortClassName());
        }
        Intent web = tapped("{\"msg_type\":\"5\",\"url\":\"" + backend.server.baseUrl() + "/h5/news?id=3\"}");
        assertEquals(".ui.activity.other.web.AdvWebActivity", web.getComponent().getShortClassName());
        // For type 5 the stored token is appended to the url, so the web screen's url ends with
        // &token= followed by it.
        assertEquals(backend.server.baseUrl() + "/h5/news?id=3&token=" + UserConfig.INSTANCE.readToken(), web.getStringExtra("url"));
        // These mini-program types start no activity without WeChat installed; only the toast
        // shows.
        for (String type : new String[]{"7", "9", "10"}) {
            assertNull(tapped("{\"msg_type\":\"" + type + "\",\"xcx_url\":\"pages/index\",\"xcx_appid\":\"gh_mini\"}"));
            assertEquals("没有安装微信，无法跳转小程序", PayScreens.toast());
        }
    }

    @Test
    public void aNotificationWithoutExtrasOpensNothing() {
        PayUser.signIn(backend, "13800000062");
        assertNull(tapped(null));
    }

    @Test
    public void aMessageOpensNothingWhenSignedOut() {
        // Nobody is signed in here, so even a known type opens nothing.
        assertNull(tapped("{\"msg_type\":\"1\"}"));
    }
}
