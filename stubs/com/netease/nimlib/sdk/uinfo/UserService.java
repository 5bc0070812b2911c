// Stands in for the NIM SDK service UserService: the users known on this device, those fetched and
// those met in messages.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    /** null for a user not fetched yet. */
    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> r = new ArrayList<>();
        for (String a : accounts) {
            if (a != null) r.add(users.computeIfAbsent(a, NimUserInfo::new));
        }
        return cb -> cb.onSuccess(r);
    }
}
