package com.lanberen.tmbaseuilibrary.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lanberen.mt.params.InitParams;
import com.prirator.dbhelper.PlainTextDBHelper;
import com.prirator.message.model.BroadcastBean;
import com.prirator.message.model.UserInfoRsp;

/**
 * The IM session. The answer to a login comes as a local broadcast of InitParams.actionName
 * carrying the user's UserInfoRsp.
 */
public class MTService {
    private static String loginUser;

    public static void reqLogin(Context context, String userName, String password) {
        UserInfoRsp user = PlainTextDBHelper.getInstance(context).getFriendsInfoById(userName);
        if (user == null) {
            user = new UserInfoRsp(userName, userName, "", 0);
        }
        loginUser = userName;
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(InitParams.actionName)
                .putExtra("broadcast", new BroadcastBean(BroadcastBean.MTCommand.UserInfoRsp, user)));
    }

    /** The user logged in, or null. */
    public static String getLoginUser() {
        return loginUser;
    }

    public static void logout() {
        loginUser = null;
    }
}
