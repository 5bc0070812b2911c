package com.jalrarix.rent.testing;

import com.jalrarix.rent.ui.activity.index.IndexActivity;

import org.robolectric.Robolectric;

/** The new home an agent of "nj" gets, with the icons the platform configures (seed home_icons). */
public final class NjHome {
    private NjHome() {
    }

    /** Signs an nj agent in and opens the main screen once Home shows its icons. */
    public static IndexActivity open(BackendRule backend) {
        SignedIn.nj(backend);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Idle.until(() -> ViewText.shows(index, "常用功能"));
        return index;
    }
}
