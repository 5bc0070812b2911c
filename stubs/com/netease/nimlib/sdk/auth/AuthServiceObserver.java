// Stands in for the NIM SDK service AuthServiceObserver: tells the registered observers of each
// change of the login status and of the data sync after login.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceObserver {
    private final List<Observer<StatusCode>> online = new ArrayList<>();
    private final List<Observer<LoginSyncStatus>> sync = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        online.remove(observer);
        if (register) online.add(observer);
    }

    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        sync.remove(observer);
        if (register) sync.add(observer);
    }

    void status(StatusCode code) {
        NIMClient.status = code;
        for (Observer<StatusCode> o : new ArrayList<>(online)) o.onEvent(code);
    }

    void sync(LoginSyncStatus s) {
        for (Observer<LoginSyncStatus> o : new ArrayList<>(sync)) o.onEvent(s);
    }
}
