package com.lanberen.commonlibrary.web.params;

/**
 * Extras of the web screens.
 */
public class InitParams {
    /** boolean extra: back goes back in the page history before closing the screen. */
    public static final String NEED_GOBACK = "need_goback";
}
