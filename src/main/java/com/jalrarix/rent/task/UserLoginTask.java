package com.jalrarix.rent.task;

import android.app.Activity;

import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.reflect.ReflectUtil;
import com.jalrarix.rent.sqlite.dao.HistoryAccountDao;
import com.jalrarix.rent.profile.AppProfile;
import com.jalrarix.rent.profile.UserProfile;
import com.jalrarix.rent.model.User;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.Arrays;

/**
 * Logs in with username, password and city, and on success stores the user as the current profile
 * user.
 */
public class UserLoginTask extends Async<String, Void, AsyncResult<User>> {

    private static final String TAG = "LoginTask";
    private Activity activity;

    public UserLoginTask(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private static final boolean DEBUG = false;

    @Override
    protected AsyncResult<User> doInBackground(String... params) {
        AsyncResult<User> result = new AsyncResult<User>();
        //外部请保证传入正确的参数
        if (params != null && params.length == 3) {
            String username = params[0];
            String password = params[1];
            String city = params[2];
            try {
                CommonResultInfo commonResultInfo = RentApp.getInstance().getApi()
                        .userLogin(username, password, city);

                // Result code 1 means the login was accepted; otherwise the server's message
                // becomes errorMsg.
                if (commonResultInfo.getResult() == 1) {
                    try {
                        // Any failure from here on, whether in copying the JSON data into User or
                        // in saving, gives the generic login failure and leaves ok false.
                        User user = (User) ReflectUtil.copy(User.class,
                                JsonUtil.getJsonObject(commonResultInfo
                                        .getData()));
                        // Credentials are kept in history only when the app profile enables it;
                        // this happens before the current user is set, so a failure here leaves no
                        // current user.
                        if (AppProfile.getProfile(activity).isSaveHistoryAccount()) {
                            HistoryAccountDao historyAccountDao = new HistoryAccountDao(activity);
                            historyAccountDao.insertOrUpdate(username, password, city);
                        }
                        // The requested city overrides whatever city came in the data before the
                        // user is stored.
                        user.setCity(city);
                        UserProfile userProfile = UserProfile.getProfile(activity.getApplicationContext());
                        userProfile.setCurrentUser(user);
                        // ok is set only after the user has been stored in the profile.
                        result.ok = true;
                        result.result = user;
                        result.msg = commonResultInfo.getMsg();
                    } catch (Exception e) {
                        e.printStackTrace();
                        result.errorMsg = "登录失败";
                    }
                } else {
                    result.errorMsg = commonResultInfo.getMsg();
                }
            } catch (HtppApiException e) {
                e.printStackTrace();
                result.errorMsg = "服务器错误";
            } catch (NetworkUnavailableException e) {
                result.errorMsg = "网络不可用";
            } catch (HttpParseException e) {
                e.printStackTrace();
                {
                    result.errorMsg = "数据解析错误";
                }

            }
        } else {
            result.error = new IllegalArgumentException("expect params[username,password],but " + Arrays.toString(params));
        }
        return result;
    }
}
