/*
 * Tests of the platform-notice list reached from the Message tab's header. platformSends stores
 * system messages in the fake backend, each with a creation time a given number of seconds in the
 * past. The test reads the unread count and latest subject from the header and checks that the
 * notice screen lists oldest first. It then checks that after the notices have been opened, the
 * header refresh on resume reports none unread.
 */
package com.jalrarix.rent.ui.activity.im;


import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.activity.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The platform's notices, opened from the Message tab's header. */
@RunWith(RobolectricTestRunner.class)
public class OtherMessageActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Builds a system message whose body is the subject plus a fixed suffix. Its creattime is Unix
     * seconds as a string, secondsAgo before now; for example, 3600 gives a time one hour earlier
     * than 60.
     */
    private void platformSends(String subject, long secondsAgo) {
        JsonObject m = new JsonObject();
        m.addProperty("type", "system");
        m.addProperty("subject", subject);
        m.addProperty("message", subject + "，详情请查看");
        m.addProperty("creattime", String.valueOf(System.currentTimeMillis() / 1000 - secondsAgo));
        m.addProperty("sign", "");
        // Each call adds another message under "message"; two calls give the two notices counted
        // below.
        backend.server.store.put("message", m);
    }

    @Test
    public void theSystemNoticesAreListedOldestFirstAndThenCountAsRead() throws Exception {
        // Stored first and an hour old, so it is the older of the two notices.
        platformSends("套餐将于3天后到期", 3600);
        platformSends("房源审核已通过", 60);
        ImSession.signIn(backend.server);
        ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity index = home.get();
        index.findViewById(R.id.message_layout).performClick();
        // messageIndexResponse is filled once the Message tab has loaded its header data.
        Idle.until(() -> Params.messageIndexResponse != null && index.findViewById(R.id.layout_headview_systemmessage) != null);
        // The unread count arrives as a string, "2" for the two stored notices.
        assertEquals("2", Params.messageIndexResponse.getSystem().getUnreadCount());
        // The header shows the newer notice's subject, the one sent 60 seconds ago.
        Idle.until(() -> ImSession.textOf(index.findViewById(R.id.layout_headview_systemmessage)).contains("房源审核已通过"));

        index.findViewById(R.id.layout_headview_systemmessage).performClick();
        OtherMessageActivity notices = Started.screen(index, OtherMessageActivity.class);
        Idle.until(() -> ImSession.textOf(notices.findViewById(R.id.rv_othermessage)).contains("房源审核已通过"));
        String shown = ImSession.textOf(notices.findViewById(R.id.rv_othermessage));
        // Oldest first: the hour-old notice must appear before the minute-old one in the list
        // text.
        assertTrue(shown.indexOf("套餐将于3天后到期") < shown.indexOf("房源审核已通过"));

        home.pause().resume(); // back on the Message tab, which refreshes the header
        // Opening the list marked both notices read, so the refreshed count becomes "0".
        Idle.until(() -> "0".equals(Params.messageIndexResponse.getSystem().getUnreadCount()));
    }
}
