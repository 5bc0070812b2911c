/*
 * Checks the settings black list against the IM library's own list. Two customer ids are blocked
 * through FriendManager once an IM session is signed in, the list screen is opened from settings,
 * and one row is removed and confirmed. The last check reads FriendManager again, so the removal
 * must reach the library and not just the screen.
 */
package com.jalrarix.rent.ui.activity.my;

import android.view.ViewGroup;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.testing.MyTab;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.lanberen.nimlibrary.manager.FriendManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;

/** The black list in the settings: the customers blocked in their conversations, and removing one. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void blockedCustomersListedAndOneRemoved() throws Exception {
        // The IM session is signed in first, so the blocked ids belong to it.
        ImSession.signIn(backend.server);
        // as the conversation screen's "加入黑名单" does
        FriendManager.addToBlackList("c_1001");
        FriendManager.addToBlackList("c_1002");
        SettingActivity settings = MyTab.settings();
        ViewText.tap(settings, "黑名单");
        BlackListActivity list = Started.screen(settings, BlackListActivity.class);
        ViewGroup rows = list.findViewById(R.id.rv_popularizehistory);
        // Rows load asynchronously, so both blocked ids must be listed before one is removed.
        Idle.until(() -> rows.getChildCount() == 2);
        ViewText.tap(rows.getChildAt(0), "移除");
        // The removal takes effect only after the confirm button is tapped.
        ViewText.tap(list, "确定");
        Idle.until(() -> rows.getChildCount() == 1);
        assertEquals(1, FriendManager.getBlackList().size());
    }
}
