/*
 * Tests of the incoming-call screen for a customer's VR viewing call. Setup signs in and starts
 * the home screen. It also fakes the running-task list so IndexActivity is the top activity, then
 * delivers a call through AVChatManager's static offerCallForTest method, found by reflection. The
 * call must start TelAVChatActivity, which is then built from that same intent. The three tests
 * decline the call, answer and then hang up, and let it ring out after 45 seconds. Each checks
 * that the screen finishes and that the call state is cleared.
 */
package com.jalrarix.rent.ui.activity.im;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.lanberen.nimavchatlibrary.manager.BaseAVManager;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A customer's call (a guided VR viewing) ringing on the broker's phone while the app is in front. */
@RunWith(RobolectricTestRunner.class)
public class TelAVChatActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * The call screen, built from the intent the incoming call started.
     */
    private TelAVChatActivity screen;

    @Before
    public void aCustomerCalls() throws Exception {
        ImSession.signIn(backend.server);
        Context app = RuntimeEnvironment.getApplication();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // A single running task whose top activity is IndexActivity, so the app counts as being in
        // front when the call arrives.
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        front.topActivity = new ComponentName(app, IndexActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(front));

        // Only the chat id, the caller's account and the extra JSON are supplied; the extra
        // carries the customer's nickname and the house card's title, id and type.
        AVChatData call = new AVChatData() {
            public long getChatId() { return 77; }
            public String getAccount() { return "c9001"; }
            public String getExtra() {
                return "{\"customer\":{\"customerNickname\":\"张先生\"},\"cardInfo\":{\"houseTitle\":\"徐汇滨江两房\",\"houseId\":\"1002\",\"type\":\"sell\"}}";
            }
        };
        // offerCallForTest is non-public and static, hence setAccessible and a null receiver.
        Method ring = AVChatManager.class.getDeclaredMethod("offerCallForTest", AVChatData.class);
        ring.setAccessible(true);
        ring.invoke(null, call);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TelAVChatActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(TelAVChatActivity.class, next).setup().get();
    }

    @Test
    public void theCallIsShownAndDeclined() {
        // The nickname and house title from the extra JSON are joined by a fixed phrase and a
        // newline.
        assertTrue(ImSession.textOf(screen.getWindow().getDecorView()).contains("张先生发起VR带看\n徐汇滨江两房"));
        ImSession.click(screen.getWindow().getDecorView(), "挂断");

        assertTrue(screen.isFinishing());
        // Declining clears BaseAVManager's static call data and leaves no current chat, reported
        // as id 0.
        assertNull(BaseAVManager.avChatData);
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    @Test
    public void theCallIsAnsweredThenHungUp() {
        ImSession.click(screen.getWindow().getDecorView(), "接听");
        // The toast confirming the answer shows that the call went through.
        Idle.until(() -> ShadowToast.getLatestToast() != null && ImSession.textOf(ShadowToast.getLatestToast().getView()).contains("接听成功"));
        // The current chat id is the 77 that the fake call data returns.
        assertEquals(77, AVChatManager.getInstance().getCurrentChatId());
        assertTrue(!screen.isFinishing());

        ImSession.click(screen.getWindow().getDecorView(), "挂断");
        assertTrue(screen.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    @Test
    public void unansweredForFortyFiveSecondsTheCallEnds() {
        // Advancing the main looper by 45 seconds runs the unanswered-call timeout, which closes
        // the screen and clears the call data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));

        assertTrue(screen.isFinishing());
        assertNull(BaseAVManager.avChatData);
    }
}
