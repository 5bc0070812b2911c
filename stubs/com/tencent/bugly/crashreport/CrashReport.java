// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport), a crash-upload service with
// native code: this build reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static void postCatchedException(Throwable thr) {
    }

    public static void setUserId(String userId) {
    }
}
