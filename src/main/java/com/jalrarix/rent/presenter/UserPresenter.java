/*
 * Logs a user in with UserLoginTask and hands the AsyncResult<User> to IUserView with code 10.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;

import com.jalrarix.rent.net.model.User;
import com.jalrarix.rent.net.model.UserAccount;
import com.jalrarix.rent.net.task.UserLoginTask;
import com.jalrarix.rent.ui.iview.IUserView;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class UserPresenter extends BasePresenter<IUserView> {

    private UserLoginTask mAuthTask;

    /**
     * mUser must be non-null, because its username, password and city fields are read when execute
     * is called. An earlier login task is not cancelled before the field is replaced. The
     * pre-execute and cancel callbacks report nothing to the view.
     */
    public void userAuthTask(Activity activity, UserAccount mUser) {
        mAuthTask = new UserLoginTask(activity);
        mAuthTask.setCallback(new Async.Callback<AsyncResult<User>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(AsyncResult<User> user) {
                if (getRealView() != null)
                    getRealView().showAuthRsp(10, user);
            }

            @Override
            public void onCancelled(AsyncResult<User> user) {
            }
        });
        mAuthTask.execute(mUser.username, mUser.password, mUser.city);
    }
}
