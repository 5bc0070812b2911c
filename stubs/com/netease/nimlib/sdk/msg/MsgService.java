// Stands in for the NIM SDK service MsgService. There is no IM server: the messages are kept here
// in memory, per session, with each session's latest message and unread count (its recent
// contact). A message sent while logged in is stored as sent; one sent to the own account, or
// saved locally with notify, reaches the receive observers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MsgService {
    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private final Map<String, IMMessage> last = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private MsgAttachmentParser parser;
    private String chatting;
    private long serverIds;

    private MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }

    private List<IMMessage> session(String sessionId) {
        return sessions.computeIfAbsent(sessionId, k -> new ArrayList<>());
    }

    private static int indexOf(List<IMMessage> list, String uuid) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(uuid)) return i;
        }
        return -1;
    }

    private RecentContact recent(String sessionId) {
        return new RecentContact(last.get(sessionId), unread.getOrDefault(sessionId, 0));
    }

    /** Stores the message in its session (in place of a copy with the same uuid) and updates the recent contact. */
    private void keep(IMMessage m, boolean unreadOne) {
        List<IMMessage> s = session(m.getSessionId());
        int i = indexOf(s, m.getUuid());
        if (i < 0) s.add(m); else s.set(i, m);
        String id = m.getSessionId();
        last.put(id, s.get(s.size() - 1));
        if (unreadOne && !id.equals(chatting)) unread.merge(id, 1, Integer::sum);
        NIMClient.getService(UserService.class).fetchUserInfo(m.getSessionType() == SessionTypeEnum.P2P
                ? Arrays.asList(m.getFromAccount(), id) : Collections.singletonList(m.getFromAccount()));
        MsgServiceObserve.fire(observe().recent, Collections.singletonList(recent(id)));
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public InvocationFuture<Void> sendMessage(IMMessage m, boolean resend) {
        boolean online = NIMClient.status == StatusCode.LOGINED;
        m.setStatus(online ? MsgStatusEnum.success : MsgStatusEnum.fail);
        if (online) {
            m.setFromAccount(NIMClient.account);
            m.setServerId(++serverIds);
        }
        keep(m, false);
        MsgServiceObserve.fire(observe().status, m);
        if (online && m.getSessionId().equals(NIMClient.account)) {
            // the own account receives it as the other side would: incoming, attachment parsed anew
            IMMessage in = m.clone();
            in.setDirect(MsgDirectionEnum.In);
            if (parser != null && m.getMsgType() == MsgTypeEnum.custom) {
                in.setAttachment(parser.parse(m.getAttachment().toJson(false)));
            }
            MsgServiceObserve.fire(observe().receive, Collections.singletonList(in));
        }
        return online ? cb -> cb.onSuccess(null) : cb -> cb.onFailed(415);
    }

    /** Stores a message as it is; an incoming one counts as received, and with notify the receive observers get it. */
    public InvocationFuture<Void> saveMessageToLocal(IMMessage m, boolean notify) {
        boolean in = m.getDirect() == MsgDirectionEnum.In;
        if (in) {
            m.setStatus(MsgStatusEnum.success);
            m.setServerId(++serverIds);
        }
        keep(m, in);
        if (notify) MsgServiceObserve.fire(observe().receive, Collections.singletonList(m));
        return cb -> cb.onSuccess(null);
    }

    public void updateIMMessage(IMMessage m) {
        List<IMMessage> s = session(m.getSessionId());
        int i = indexOf(s, m.getUuid());
        if (i >= 0) s.set(i, m);
    }

    public void deleteChattingHistory(IMMessage m) {
        List<IMMessage> s = session(m.getSessionId());
        int i = indexOf(s, m.getUuid());
        if (i >= 0) s.remove(i);
    }

    public InvocationFuture<Void> revokeMessage(IMMessage m) {
        deleteChattingHistory(m);
        return cb -> cb.onSuccess(null);
    }

    /** Up to limit messages of the anchor's session before (QUERY_OLD) or after it; an anchor of time 0 starts at the newest (or oldest). */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> s = session(anchor.getSessionId());
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        int k = indexOf(s, anchor.getUuid());
        if (k < 0) {
            long t = anchor.getTime() != 0 ? anchor.getTime() : old ? Long.MAX_VALUE : 0;
            k = 0;
            while (k < s.size() && s.get(k).getTime() < t) k++;
        } else if (!old) {
            k++;
        }
        List<IMMessage> r = new ArrayList<>(old ? s.subList(Math.max(0, k - limit), k) : s.subList(k, Math.min(s.size(), k + limit)));
        if (!asc) Collections.reverse(r);
        return cb -> cb.onSuccess(r);
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> r = new ArrayList<>();
        for (List<IMMessage> s : sessions.values()) {
            for (IMMessage m : s) {
                if (uuids.contains(m.getUuid())) r.add(m);
            }
        }
        return r;
    }

    public AbortableFuture<Void> downloadAttachment(IMMessage m, boolean thumb) {
        boolean there = m.getAttachment() instanceof FileAttachment
                && new File(((FileAttachment) m.getAttachment()).getPathForSave()).exists();
        return there ? cb -> cb.onSuccess(null) : cb -> cb.onFailed(404);
    }

    /** Newest first. */
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> r = new ArrayList<>();
        for (String id : last.keySet()) r.add(recent(id));
        r.sort(Comparator.comparingLong(RecentContact::getTime).reversed());
        return r;
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> r = queryRecentContactsBlock();
        return cb -> cb.onSuccess(r);
    }

    public void deleteRecentContact(RecentContact recent) {
        deleteRecentContact2(recent.getContactId(), recent.getSessionType());
    }

    public void deleteRecentContact2(String account, SessionTypeEnum type) {
        if (last.containsKey(account)) {
            RecentContact r = recent(account);
            last.remove(account);
            unread.remove(account);
            MsgServiceObserve.fire(observe().recentDeleted, r);
        }
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        if (unread.remove(account) != null) {
            MsgServiceObserve.fire(observe().recent, Collections.singletonList(recent(account)));
        }
    }

    public int getTotalUnreadCount() {
        int n = 0;
        for (int u : unread.values()) n += u;
        return n;
    }

    /** While a session is open its incoming messages are read at once. */
    public void setChattingAccount(String account, SessionTypeEnum type) {
        chatting = account;
        clearUnreadCount(account, type);
    }

    /** Delivered to the custom-notification observers of the account it is sent to, the own one here. */
    public InvocationFuture<Void> sendCustomNotification(CustomNotification n) {
        if (NIMClient.status != StatusCode.LOGINED) return cb -> cb.onFailed(415);
        n.setFromAccount(NIMClient.account);
        if (Objects.equals(n.getSessionId(), NIMClient.account)) {
            MsgServiceObserve.fire(observe().notification, n);
        }
        return cb -> cb.onSuccess(null);
    }
}
