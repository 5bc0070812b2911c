package com.netease.nimlib.nrtc;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int app_name = 2131886130;

        private string() {
        }
    }

}
