/*
 * Checks, with an IM session that ImSession sets up against the BackendRule server, that the
 * after-sale tip's IM entry opens a conversation with the service account. It also checks that the
 * request naming the after-sale id is sent exactly once when that conversation opens.
 */
package com.jalrarix.rent.ui.activity.rob;

import android.content.Intent;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.ui.activity.im.NimConversationActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The after-sale tip: its IM entry opens the service's conversation with the request sent once. */
@RunWith(RobolectricTestRunner.class)
public class RobAfterSaleTipActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theImEntrySendsTheAfterSaleRequestToTheService() throws Exception {
        ImSession.signIn(backend.server);
        // the conversation needs the service's user info on this device: the service wrote before
        ImSession.customerSays("qkh_service", "您好，抢客户售后请在此联系");
        RobAfterSaleTipActivity tip = Robolectric.buildActivity(RobAfterSaleTipActivity.class,
                new Intent().putExtra("value", "A1024")).setup().get();
        tip.findViewById(R.id.tv_rob_after_sale_tip_im).performClick();
        // The started intent names the service account, and the conversation is built from that
        // same intent.
        Intent open = shadowOf(tip).getNextStartedActivity();
        assertEquals("qkh_service", open.getStringExtra("account"));
        NimConversationActivity chat = Robolectric.buildActivity(NimConversationActivity.class, open).setup().get();
        Idle.until(() -> chat.findViewById(R.id.rv_conversation) != null);

        List<IMMessage> sent = ImSession.session("qkh_service");
        // Two messages mean the service's earlier one plus a single request; a repeated request
        // would make three.
        assertEquals(2, sent.size());
        // The request follows the service's message and carries the id from the tip's extra.
        assertEquals("我已提交了抢客户售后申请，ID：A1024。", sent.get(1).getContent());
    }
}
