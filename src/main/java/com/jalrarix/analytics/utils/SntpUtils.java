/*
 * Hands out one shared SntpTime holder. If its sntp value is positive, that same instance is
 * returned untouched. Otherwise the holder is reset in place to sntp 0, offset 0 and the current
 * local clock, and the same instance is returned, so every caller shares and can see changes to
 * one mutable object.
 */
package com.jalrarix.analytics.utils;

import android.util.Log;

public class SntpUtils {
    private static final String TAG = "SntpUtils";
    private static final boolean DEBUG = true;

    private static final String[] POOL_NTP_SERVER = {
            "time.nist.gov",
            "cn.pool.ntp.org",
            "0.cn.pool.ntp.org",
            "time-nw.nist.gov",
            "asia.pool.ntp.org",
            "pool.ntp.org",
            "time.windows.com",
            "0.asia.pool.ntp.org",
            "1.asia.pool.ntp.org",
            "2.asia.pool.ntp.org",
            "3.asia.pool.ntp.org"
    };

    /**
     * Callers receive this exact instance, so a caller that changes its fields changes them for
     * everyone.
     */
    private static SntpTime sntp = new SntpTime();

    public static SntpTime getTimeMillisFromSNTP() {
        if (null != sntp && sntp.sntp > 0) {
            if (DEBUG)
                Log.v(TAG, "Using static sntp var that already exist");
            return sntp;
        }

        sntp.sntp = 0;
        sntp.local = System.currentTimeMillis();
        sntp.offset = 0;
        return sntp;
    }

    /**
     * Mutable holder of three long values that toString prints in field order.
     */
    public static class SntpTime {
        public long sntp;
        public long local;
        public long offset;

        @Override
        public String toString() {
            return "SntpTime [" +
                    "sntp=" + sntp +
                    ", local=" + local +
                    ", offset=" + offset +
                    "]";
        }
    }
}
