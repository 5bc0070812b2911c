/*
 * Turns each RTS service call into a request object from com.netease.nimlib.rts.a.b.b.a. Each
 * method tags the request with b() and hands it to h.a().a(request). Results are not awaited.
 * createSession1 and joinSession2 return an abortable wrapper around their request, and the other
 * InvocationFuture methods return null.
 */
package com.netease.nimlib.rts.b.a;

import com.netease.nimlib.d.h;
import com.netease.nimlib.n.j;
import com.netease.nimlib.rts.RTSService;
import com.netease.nimlib.rts.a.b.b.a.b;
import com.netease.nimlib.rts.a.b.b.a.c;
import com.netease.nimlib.rts.a.b.b.a.d;
import com.netease.nimlib.rts.a.b.b.a.f;
import com.netease.nimlib.rts.a.b.b.a.g;
import com.netease.nimlib.rts.c_2;
import com.netease.nimlib.rts.e;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;
import com.netease.nimlib.sdk.rts.model.RTSNotifyOption;

import java.util.ArrayList;
import java.util.List;

public class RTSServiceImpl extends j implements RTSService{

    @Override
    public AbortableFuture<c_2> createSession1(List<RTSTunnelType> tunnelTypes, String account, RTSNotifyOption option) {
        // The single callee account is wrapped in a one-element list, which is the form the g
        // request takes.
        List<String> accountList = new ArrayList<>(1);
        accountList.add(account);
        List<Byte> list = new ArrayList<>();
        // Each tunnel type becomes its byte value in the same order. An empty tunnelTypes list
        // gives an empty byte list.
        for (RTSTunnelType type : tunnelTypes) {
            list.add(type.getValue());
        }
        final g request = new g(list, accountList, option);
        request.a(b());
        h.a().a(request);
        return new com.netease.nimlib.n.h<g>(request) {
            // Abort calls d() on the same request that was already dispatched, and it always
            // reports false.
            @Override
            public boolean abort() {
                request.d();
                return false;
            }
        };
    }

    @Override
    public InvocationFuture<Void> rejectSession1(c_2 session) {
        // With a null session nothing is sent. Reject and accept build the same request class on
        // the channel id and differ only in the boolean, false here and true in acceptSession1.
        if (session != null) {
            com.netease.nimlib.rts.a.b.b.a.a request = new com.netease.nimlib.rts.a.b.b.a.a(session.getChannelId(), false);
            request.a(b());
            h.a().a(request);
        }
        return null;
    }

    @Override
    public InvocationFuture<Void> acceptSession1(c_2 session) {
        if (session != null) {
            com.netease.nimlib.rts.a.b.b.a.a request = new com.netease.nimlib.rts.a.b.b.a.a(session.getChannelId(), true);
            request.a(b());
            h.a().a(request);
        }
        return null;
    }

    @Override
    public InvocationFuture<Void> hangUpSession1(long sessionId) {
        b request = new b(sessionId);
        request.a(b());
        h.a().a(request);
        return null;
    }

    @Override
    public InvocationFuture<Void> sendControlCommand(long sessionId, byte cmdId, String jsonArgs) {
        c request = new c(sessionId, cmdId, jsonArgs);
        request.a(b());
        h.a().a(request);
        return null;
    }

    @Override
    public InvocationFuture<e> sendKeepCallingNotifyToIOS(c_2 session) {
        // The request is built from both session.a() and the channel id, and the session is used
        // without a null check.
        f request = new f(session.a(), session.getChannelId());
        request.a(b());
        h.a().a(request);
        return null;
    }

    @Override
    public InvocationFuture<Void> createSession2(String channelName, String extension) {
        d request = new d(channelName, extension);
        request.a(b());
        h.a().a(request);

        return null;
    }

    @Override
    public AbortableFuture<c_2> joinSession2(String channelName) {
        // The request is captured as final so that the abort override below can call d() on it.
        final com.netease.nimlib.rts.a.b.b.a.e request = new com.netease.nimlib.rts.a.b.b.a.e(channelName);
        request.a(b());
        h.a().a(request);

        return new com.netease.nimlib.n.h<com.netease.nimlib.rts.a.b.b.a.e>(request) {
            @Override
            public boolean abort() {
                request.d();
                return false;
            }
        };
    }

    @Override
    public void queryUserAccounts(String channelName, List<Long> uids) {
        com.netease.nimlib.rts.a.b.b.a.h request = new com.netease.nimlib.rts.a.b.b.a.h(channelName, uids);
        request.a(b());
        h.a().a(request);
    }
}
