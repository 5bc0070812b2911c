/*
 * Tests of the activity that receives a tapped message notification, which carries a list of IM
 * messages under the SDK's notify-content extra. When Params.isFirst is true, meaning the app's
 * start has run, the activity starts NimConversationActivity for the sender's account and
 * finishes. When it is false, it starts SplashActivity instead, and the chat is opened later by
 * IndexActivity once the home screen is set up. The @Before method builds the shared tapped intent
 * after signing in.
 */
package com.jalrarix.rent.ui.activity.im;

import android.content.Intent;

import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.ui.activity.sign.SplashActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped message notification: it opens the customer's chat, at once or after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * The notification intent, built anew before each test.
     */
    private Intent tapped;

    @Before
    public void aCustomersMessageIsNotified() throws Exception {
        ImSession.signIn(backend.server);
        ArrayList<IMMessage> messages = new ArrayList<>();
        // A single message from account c9001; that sender is the account the chat must open with.
        messages.add(ImSession.customerSays("c9001", "房子还在吗？"));
        // The list goes in as an ArrayList so it can travel as a serializable extra under the
        // SDK's notification key.
        tapped = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
    }

    @Test
    public void whileTheAppRunsTheTapOpensTheChat() {
        Params.isFirst = true; // set by the app's start
        NotificationActivity entry = Robolectric.buildActivity(NotificationActivity.class, tapped).setup().get();

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(NimConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c9001", next.getStringExtra("account"));
        // The entry activity only forwards, so it finishes after starting the chat.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void beforeTheAppStartedTheChatOpensOnceTheStartReachesTheHome() {
        Params.isFirst = false;
        NotificationActivity entry = Robolectric.buildActivity(NotificationActivity.class, tapped).setup().get();
        // Before the start has run, the chat is not opened yet; the splash screen comes first.
        assertEquals(SplashActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        Params.isFirst = true; // the start ran
        // Setting up the home screen picks up the chat held from the earlier tap, so its first
        // started activity is the conversation with c9001.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(NimConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c9001", next.getStringExtra("account"));
    }
}
