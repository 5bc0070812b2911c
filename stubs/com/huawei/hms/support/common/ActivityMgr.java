// Stand-in for Huawei HMS ActivityMgr (com.huawei.hms:base, not served), part of the Huawei push
// service: it kept the current activity for HMS dialogs; with no HMS here there is nothing to do.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    public void init(Application app) {
    }
}
