// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle:library, not served). Walle
// reads a channel block that its build step writes into the APK's signing block; this build has
// no such step, so there is never channel info.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
