/*
 * An Event whose constructor passes the name "AppStart" to the superclass and adds no other
 * behaviour.
 */
package com.jalrarix.analytics.pojo;

import android.os.Parcelable;

public class AppStartEvent extends Event implements Parcelable, Jsonable {

    private static final String TAG      = "AppStartEvent";
    private static final boolean DEBUG   = true;

    public AppStartEvent(){
        super("AppStart");
    }
}
