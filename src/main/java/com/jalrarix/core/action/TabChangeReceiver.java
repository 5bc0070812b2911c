/*
 * Relays change-tab broadcasts to a TabChanger, passing the "tab_index" extra, or 0 when it is
 * missing. The action is compared with the current ActionTag value, so a prefix set by initTags
 * before delivery is respected.
 */
package com.jalrarix.core.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 标签变化广播接收器
 */
public class TabChangeReceiver extends BroadcastReceiver {

    private final TabChanger tabChanger;

    public TabChangeReceiver(TabChanger tabChanger) {
        this.tabChanger = tabChanger;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ActionTag.INTENT_ACTION_CHANGE_TAB.equals(action)) {
            int tabIndex = intent.getIntExtra("tab_index", 0);
            tabChanger.changeTab(tabIndex);
        }
    }
}
