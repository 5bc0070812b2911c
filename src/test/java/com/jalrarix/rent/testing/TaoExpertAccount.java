package com.jalrarix.rent.testing;

import com.google.gson.JsonObject;

import backend.BackendServer;

/** A broker of Nanjing (where the stand-in's estates are) holding house beans, signed in (SignedIn). */
public final class TaoExpertAccount {
    private TaoExpertAccount() {
    }

    /** Signs up a broker holding `beans` house beans and signs in; returns its stand-in record. */
    public static JsonObject signIn(BackendServer server, int beans) {
        JsonObject u = SignedIn.account(server, "nj", "agent02", "abcd1234", "王经纪", "13900000002");
        u.addProperty("bean", String.valueOf(beans));
        SignedIn.signIn("nj", "南京", "agent02", "abcd1234");
        return u;
    }
}
