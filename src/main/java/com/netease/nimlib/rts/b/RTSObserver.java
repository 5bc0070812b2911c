/*
 * Passes an event observer to com.netease.nimlib.n.a_2.a under the "RTSObserver/observeEvent" key.
 */
package com.netease.nimlib.rts.b;

import com.netease.nimlib.rts.d;

public class RTSObserver {
    public static void observeEvent(d observer) {
        com.netease.nimlib.n.a_2.a("RTSObserver" + "/observeEvent", observer);
    }
}
