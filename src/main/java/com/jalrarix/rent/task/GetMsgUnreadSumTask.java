/*
 * Reads the IM unread message count for the task's context in the background. The class is
 * abstract, so callers subclass it to use the count.
 */
package com.jalrarix.rent.task;

import android.content.Context;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.im.util.IMUtils;

public abstract class GetMsgUnreadSumTask extends CommonAsyncTask<Integer> {

    public GetMsgUnreadSumTask(Context context) {
        super(context);
    }

    @Override
    public Integer onDoInBackgroup() throws NetworkUnavailableException, HtppApiException,
        HttpParseException {
        return IMUtils.getInstance().getUnreadCount(context);
    }

}
