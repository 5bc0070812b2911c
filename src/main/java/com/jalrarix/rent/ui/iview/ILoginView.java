/*
 * View callbacks for auth, configuration and account auto-complete results. Auth and configuration
 * arrive as AsyncResult wrappers, while auto-complete receives a plain list of UserAccount
 * entries.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.net.model.ConfigDictionary;
import com.jalrarix.rent.net.model.User;
import com.jalrarix.rent.net.model.UserAccount;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.List;

public interface ILoginView extends IBaseView{
    void showAuthRsp(int controlCode, AsyncResult<User> resultInfo);
    void showConfigRsp(int controlCode, AsyncResult<ConfigDictionary> resultInfo);
    void showAutoCompleteRsp(int controlCode, List<UserAccount> data);
}
