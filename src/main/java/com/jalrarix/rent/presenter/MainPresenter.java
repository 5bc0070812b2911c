/*
 * Handles the main screen's background requests: unread message count, app version info, new
 * notices, and marking one message as read. The count, version and notice tasks are each held in a
 * field, cancelled when their method is called again, and cancelled together by onDestroy. Results
 * go to IMainView only when getRealView() is not null. The count and version callbacks report just
 * the finished result with code 10, while the notice callback also reports 1 before the request
 * and 20 on cancel.
 */
package com.jalrarix.rent.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.NewNoticeModel;
import com.jalrarix.rent.net.model.VersionInfo;
import com.jalrarix.rent.net.task.GetNewNoticeTask;
import com.jalrarix.rent.net.task.GetUnReadMsgSizeTask;
import com.jalrarix.rent.net.task.GetVersionTask;
import com.jalrarix.rent.net.task.MessageReadTask;
import com.jalrarix.rent.ui.activity.MainActivity;
import com.jalrarix.rent.ui.iview.IMainView;
import com.jalrarix.sdk.os.Async;

public class MainPresenter extends BasePresenter<IMainView> {

    private static final String TAG = "MainPresenter";

    /**
     * 版本更新
     */
    private GetVersionTask mGetVersionTask;

    private GetUnReadMsgSizeTask mGetUnReadMsgSizeTask;

    private MessageReadTask mMsgReadTask;

    private GetNewNoticeTask mNewNoticeTask;

    /**
     * A single callback instance is shared by every unread-count task, and each new task is
     * attached to it. Only onPostExecute reaches the view, passing the Integer[] result on
     * unchanged.
     */
    private Async.Callback<Integer[]> messageCallback = new Async.Callback<Integer[]>() {

        @Override
        public void onCancelled(Integer[] result) {
        }

        @Override
        public void onPostExecute(Integer[] result) {
            if (getRealView() != null) {
                getRealView().showUnreadMsgRsp(10, result);
            }
        }

        @Override
        public void onPreExecute() {

        }
    };


    /**
     * 获取未读消息数量
     */
    public void invalidateUnreadMsgTips(Activity mActivity) {

        if (mGetUnReadMsgSizeTask != null) {
            mGetUnReadMsgSizeTask.cancel(true);
        }

        mGetUnReadMsgSizeTask = new GetUnReadMsgSizeTask(mActivity);
        mGetUnReadMsgSizeTask.setCallback(messageCallback);
        mGetUnReadMsgSizeTask.execute();
    }

    /**
     * 获取APP新版本信息信息
     */
    public void getVersionTask(MainActivity mActivity) {

        if (mGetVersionTask != null) {
            mGetVersionTask.cancel(true);
        }

        // The parameter type is MainActivity rather than any Activity, so only that screen can
        // start the version check.
        mGetVersionTask = new GetVersionTask(mActivity);

        mGetVersionTask.setCallback(new Async.Callback<Response<VersionInfo>>() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Response<VersionInfo> result) {
                if (getRealView() != null) {
                    getRealView().showGetVersionRsp(10, result);
                }
            }

            @Override
            public void onCancelled(Response<VersionInfo> result) {

            }
        });

        mGetVersionTask.execute();
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public void imResume(Context mActivity) {
    }

    /**
     * mMsgReadTask is not cancelled here; only the three callback-driven tasks are.
     */
    public void onDestroy() {
        if (mGetUnReadMsgSizeTask != null) {
            mGetUnReadMsgSizeTask.cancel(true);
        }

        if (mGetVersionTask != null) {
            mGetVersionTask.cancel(true);
        }
        if (mNewNoticeTask != null) {
            mNewNoticeTask.cancel(true);
        }
    }

    /**
     * 获取新的通知消息
     */
    public void getNoticeMsgTask(Activity activity, int mType) {
        if (mNewNoticeTask != null) {
            mNewNoticeTask.cancel(true);
        }

        // mType goes to the task's constructor, and execute is called with no arguments.
        mNewNoticeTask = new GetNewNoticeTask(activity, mType);
        mNewNoticeTask.setCallback(new Async.Callback<Response<NewNoticeModel>>() {
            @Override
            public void onPreExecute() {
                if (getRealView() != null) {
                    getRealView().showNewNoticeRsp(1, null);
                }
            }

            @Override
            public void onPostExecute(Response<NewNoticeModel> result) {
                if (getRealView() != null) {
                    getRealView().showNewNoticeRsp(10, result);
                }
            }

            @Override
            public void onCancelled(Response<NewNoticeModel> result) {
                if (getRealView() != null) {
                    // The cancelled stage passes null instead of the result it receives.
                    getRealView().showNewNoticeRsp(20, null);
                }
            }
        });

        mNewNoticeTask.execute();
    }


    /**
     * 把消息标记为已读
     */
    public void readOneMessage(Activity mActivity, String soufun_memid, String id) {

        // TextUtils.isEmpty is true for both null and "", so either value skips the request
        // entirely.
        if (!TextUtils.isEmpty(soufun_memid)) {
            // No callback is set and any earlier read task is not cancelled, so the view never
            // hears the outcome and several read requests can run at once.
            mMsgReadTask = new MessageReadTask(mActivity);
            mMsgReadTask.execute(soufun_memid, id);
        }

    }


}
