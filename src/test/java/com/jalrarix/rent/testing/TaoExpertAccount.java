package com.jalrarix.rent.testing;

import com.google.gson.JsonObject;
import com.jalrarix.rent.beans.SignInResponse;
import com.jalrarix.rent.viewmodel.SignInViewModel;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * A broker of Nanjing signed up on the backend stand-in and signed in through the app's own
 * sign-in code (config fetch, login, what it stores afterwards).
 */
public final class TaoExpertAccount {
    private TaoExpertAccount() {
    }

    /** Signs up a broker holding `beans` house beans and signs in; returns its stand-in record. */
    public static JsonObject signIn(BackendServer server, int beans) {
        // a device installs the manifest's providers at start; Robolectric only on demand, and
        // ChuckInterceptor needs its provider's URI before the first call
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.jalrarix.rent.chuck.provider");
        JsonObject u = new JsonObject();
        String uid = server.store.nextId();
        u.addProperty("id", uid);
        u.addProperty("uid", uid);
        u.addProperty("username", "agent" + uid);
        u.addProperty("password", "secret123");
        u.addProperty("telno", "13900000000");
        u.addProperty("truename", "王经纪");
        u.addProperty("city", "nj");
        u.addProperty("regdate", "2024-01-01 00:00:00");
        u.addProperty("expire", System.currentTimeMillis() / 1000 + 365 * 86400);
        u.addProperty("accid", "b" + uid);
        u.addProperty("acc_token", "t" + uid);
        u.addProperty("bean", String.valueOf(beans));
        server.store.put("user", u);

        SignInViewModel vm = new SignInViewModel();
        AtomicReference<Object> done = new AtomicReference<>();
        vm.updateConfigAndSignIn("agent" + uid, "secret123", "nj", done::set, done::set, () -> { }, d -> { });
        Idle.until(() -> done.get() != null);
        if (!(done.get() instanceof SignInResponse)) throw new AssertionError("sign-in failed: " + done.get());
        vm.afterSignInSucess((SignInResponse) done.get(), "secret123", MMKV.defaultMMKV(), "account");
        return u;
    }
}
