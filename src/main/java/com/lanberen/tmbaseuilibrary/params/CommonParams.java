package com.lanberen.tmbaseuilibrary.params;

/**
 * State of the IM session that the start screen reads: whether the account was kicked out by a
 * login elsewhere, and whether the app was restarted by the IM service.
 */
public class CommonParams {
    public static boolean isKickout;
    public static boolean isRestore;
}
