package com.lanberen.commonlibrary.commonutils;

import android.content.Context;

/**
 * Resource look-ups by name.
 */
public class ResourceUtils {

    /** The id of the app's mipmap of this name, 0 if there is none. */
    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
