package com.lanberen.mt.params;

import com.lanberen.tmbaseuilibrary.service.MTService;

/**
 * Settings of the IM library: the action of its broadcasts and what to do when the account is
 * logged in elsewhere.
 */
public class InitParams {
    /** Action of the IM service's local broadcasts; extra "broadcast" holds a BroadcastBean. */
    public static String actionName = "com.lanberen.mt.broadcast";

    /** The account was logged in elsewhere: the IM session ends. */
    public static void kickoutFunc() {
        MTService.logout();
    }
}
