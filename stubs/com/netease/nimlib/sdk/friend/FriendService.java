// Stands in for the NIM SDK service FriendService: friends (with the alias given them) and the
// blacklist, kept on this device. There is no IM server to add friends on, so an account becomes a
// friend when one of its fields (alias, extension) is set.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FriendService {
    private final Map<String, Friend> friends = new LinkedHashMap<>();
    private final List<String> blackList = new ArrayList<>();

    public List<String> getFriendAccounts() {
        return new ArrayList<>(friends.keySet());
    }

    /** null for an account that is no friend. */
    public Friend getFriendByAccount(String account) {
        return friends.get(account);
    }

    @SuppressWarnings("unchecked")
    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        Friend f = friends.computeIfAbsent(account, k -> new Friend());
        if (fields.containsKey(FriendFieldEnum.ALIAS)) f.setAlias((String) fields.get(FriendFieldEnum.ALIAS));
        if (fields.containsKey(FriendFieldEnum.EXTENSION)) f.setExtension((Map<String, Object>) fields.get(FriendFieldEnum.EXTENSION));
        return cb -> cb.onSuccess(null);
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        friends.remove(account);
        return cb -> cb.onSuccess(null);
    }

    public boolean isInBlackList(String account) {
        return blackList.contains(account);
    }

    public InvocationFuture<Void> addToBlackList(String account) {
        if (!blackList.contains(account)) blackList.add(account);
        return cb -> cb.onSuccess(null);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        blackList.remove(account);
        return cb -> cb.onSuccess(null);
    }

    public List<String> getBlackList() {
        return new ArrayList<>(blackList);
    }
}
