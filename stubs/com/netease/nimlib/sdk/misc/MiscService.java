// Stands in for the NIM SDK service MiscService. The stand-in writes no SDK log, so there is none to zip.
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

public class MiscService {
    public InvocationFuture<String> zipLogs() {
        return cb -> cb.onFailed(404);
    }
}
