package com.jalrarix.rent.ui.activity;

/**
 * The main tabs under the name notifications, the IM library and the message screens start them
 * by.
 */
public class MainActivity extends MyTabActivity {
    /** State of the grab-customer screen; every way into it resets it to 0. */
    public static int mSpikeState;

    /** Posted when the unread message count may have changed. */
    public static class EB_Event_InvalidateUnreadMessage {
    }
}
