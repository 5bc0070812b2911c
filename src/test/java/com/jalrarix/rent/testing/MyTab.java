package com.jalrarix.rent.testing;

import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.ui.activity.my.SettingActivity;

import org.robolectric.Robolectric;

/** The My tab of the main screen, for a signed-in user (SignedIn). */
public final class MyTab {
    private MyTab() {
    }

    /** IndexActivity switched to My, once My has loaded the user's figures. */
    public static IndexActivity open() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.my_layout).performClick();
        Idle.until(() -> index.findViewById(R.id.tv_my_name) != null
                && ((TextView) index.findViewById(R.id.tv_my_name)).getText().length() > 0);
        return index;
    }

    /** SettingActivity as My opens it. */
    public static SettingActivity settings() {
        IndexActivity index = open();
        index.findViewById(R.id.layout_my_setting).performClick();
        return Started.screen(index, SettingActivity.class);
    }
}
