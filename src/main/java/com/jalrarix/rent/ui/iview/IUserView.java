/*
 * View callback that receives a User wrapped in AsyncResult, with an int control code.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.net.model.User;
import com.jalrarix.sdk.os.AsyncResult;

public interface IUserView extends IBaseView{
    void showAuthRsp(int controlCode, AsyncResult<User> resultInfo);
}
