package com.jalrarix.rent.testing;

import com.google.gson.JsonObject;
import com.jalrarix.rent.beans.SignInResponse;
import com.jalrarix.rent.viewmodel.SignInViewModel;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * An agent of "nj" with an account on the backend stand-in, signed in through the app's own
 * SignInViewModel (config and sign-in request, then what it stores after a successful sign-in).
 */
public final class HouseAgent {
    private HouseAgent() {
    }

    public static void signIn(BackendServer server) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", "7001");
        u.addProperty("id", "7001");
        u.addProperty("username", "agent7001");
        u.addProperty("password", "secret123");
        u.addProperty("truename", "王经纪");
        u.addProperty("telno", "13800007001");
        u.addProperty("city", "nj");
        u.addProperty("accid", "b7001");
        u.addProperty("acc_token", "acc7001");
        u.addProperty("expire", System.currentTimeMillis() / 1000 + 86400 * 30);
        server.store.put("user", u);

        SignInViewModel vm = new SignInViewModel();
        AtomicReference<Object> done = new AtomicReference<>();
        vm.updateConfigAndSignIn("agent7001", "secret123", "nj",
                r -> {
                    vm.afterSignInSucess(r, "secret123", MMKV.defaultMMKV(), "account");
                    done.set(r);
                },
                done::set, () -> { }, d -> { });
        Idle.until(() -> done.get() != null);
        if (!(done.get() instanceof SignInResponse)) throw new AssertionError("sign-in failed: " + done.get());
    }
}
