/*
 * Reads and deletes previously logged-in accounts through the local account database helper, and
 * caches the last list it read.
 */
package com.prirator.mt.manager;

import android.content.Context;

import com.prirator.mt.db.LocalAccountDBDataHelper;
import com.prirator.mt.model.LocalAccount;

import java.util.List;

/****************************************
 * 功能说明: 登录管理类
 */
public class LoginManager {

    private Context mContext;

    private LocalAccountDBDataHelper mLocalUserDBDataHelper;

    /**
     * Filled only by getAccounts. getmMoreAccountList returns null until getAccounts has run, and
     * afterwards returns the list from its latest call.
     */
    private List<LocalAccount> mMoreUserList;

    private final static String TAG = "LoginManager";

    public LoginManager(Context pContext) {
        mContext = pContext;
        mLocalUserDBDataHelper = LocalAccountDBDataHelper.getInstance(pContext);
    }


    /**
     * 获取登录过的账号列表
     *
     * @return
     */
    public List<LocalAccount> getAccounts() {
        // Each call queries the helper again and replaces the cached list.
        mMoreUserList = mLocalUserDBDataHelper.getLocalUser();
        return mMoreUserList;
    }

    /**
     * 删除账号
     *
     * @param pLocalAccount
     */
    public void deleteAccount(LocalAccount pLocalAccount) {
        // Does not touch the cached list, so it can still hold the deleted account until
        // getAccounts runs again.
        mLocalUserDBDataHelper.deleteLocalUser(pLocalAccount);
    }


    public List<LocalAccount> getmMoreAccountList() {
        return mMoreUserList;
    }

}
