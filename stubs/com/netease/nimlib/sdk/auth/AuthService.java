// Stands in for the NIM SDK service AuthService: login and logout on this device. There is no IM
// server, so a login with an account and a token succeeds, and the data to sync is what is kept
// locally.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.Collections;

public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return cb -> cb.onFailed(302);
        }
        AuthServiceObserver o = NIMClient.getService(AuthServiceObserver.class);
        NIMClient.account = info.getAccount();
        o.status(StatusCode.LOGINING);
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(info.getAccount()));
        o.status(StatusCode.LOGINED);
        o.sync(LoginSyncStatus.BEGIN_SYNC);
        o.sync(LoginSyncStatus.SYNC_COMPLETED);
        return cb -> cb.onSuccess(info);
    }

    public void logout() {
        NIMClient.account = null;
        NIMClient.getService(AuthServiceObserver.class).status(StatusCode.UNLOGIN);
    }
}
