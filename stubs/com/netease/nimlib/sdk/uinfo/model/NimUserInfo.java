// Stands in for the NIM SDK interface NimUserInfo, as a class. The stand-in knows only the account:
// name, avatar and extension come from the IM server, which is not there.
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public class NimUserInfo {
    private final String account;

    public NimUserInfo(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return null;
    }

    public String getAvatar() {
        return null;
    }

    public Map<String, Object> getExtensionMap() {
        return null;
    }
}
