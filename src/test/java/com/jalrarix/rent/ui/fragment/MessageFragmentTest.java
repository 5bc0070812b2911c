/*
 * Signs in to the test IM session, opens the Message tab of IndexActivity, and checks how incoming
 * customer messages appear in rv_nimchatlist and open a conversation. firstChat expects two
 * adapter items: the notices header at position 0 and the one chat at position 1. It scrolls so
 * the holder for position 1 is bound before returning it.
 */
package com.jalrarix.rent.ui.fragment;


import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.activity.im.NimConversationActivity;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Message tab: the broker's chats with customers, below the platform's notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private IndexActivity index;

    @Before
    public void openTheMessageTab() throws Exception {
        // The IM session exists before the index screen is built and the tab is opened.
        ImSession.signIn(backend.server);
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.message_layout).performClick();
    }

    /** The first chat's row, below the notices header. */
    private ChatListAdapter.ChatListViewHolder firstChat() {
        RecyclerView list = index.findViewById(R.id.rv_nimchatlist);
        // Two items are the header plus the single chat; a second customer would make this count
        // never match.
        Idle.until(() -> list.getAdapter().getItemCount() == 2);
        // findViewHolderForAdapterPosition returns null for positions not bound yet, so the list
        // is scrolled to make it bind position 1.
        list.scrollToPosition(1);
        Idle.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        return (ChatListAdapter.ChatListViewHolder) list.findViewHolderForAdapterPosition(1);
    }

    @Test
    public void aCustomersMessagesReachTheListWithTheirUnreadCount() {
        ImSession.customerSays("c9001", "你好");
        ImSession.customerSays("c9001", "房子还在吗？");

        ChatListAdapter.ChatListViewHolder row = firstChat();
        // Two messages from c9001, both unread, give a badge number of 2.
        assertEquals(2, row.getBadge().getBadgeNumber());
        // The row's text begins with the account id followed by a newline, and includes the latest
        // message.
        assertTrue(ImSession.textOf(row.itemView).startsWith("c9001\n"));
        assertTrue(ImSession.textOf(row.itemView).contains("房子还在吗？"));
    }

    @Test
    public void tappingTheChatOpensTheConversationWithTheMessage() {
        ImSession.customerSays("c9001", "房子还在吗？");

        firstChat().itemView.performClick();
        NimConversationActivity chat = Started.screen(index, NimConversationActivity.class);
        assertEquals("c9001", chat.getIntent().getStringExtra("account"));
        // Waits until the conversation layout shows the customer's message.
        Idle.until(() -> ImSession.textOf(chat.findViewById(R.id.layout_conversation)).contains("房子还在吗？"));
    }
}
