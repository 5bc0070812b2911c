/*
 * Requests offline messages for one discussion on a pull-up refresh. sendFunction checks for a
 * network, a cached local account and an activated connection. If any check fails, it posts a
 * RefreshPullDownEvent so the refresh can end. Otherwise it builds the request for the discussion
 * id and posts it with the DEFAULT handler, which also ends the refresh on error.
 */
package com.prirator.mt.message.business;

import android.content.Context;
import android.widget.Toast;

import com.prirator.mt.eventbus.event.RefreshPullDownEvent;
import com.prirator.mt.factory.GetDiscussionOfflineMessageReqBuilder;
import com.prirator.mt.factory.TMMessageBuilder;
import com.prirator.mt.factory.TMMessageDirector;
import com.prirator.mt.message.AbstractSendMessage;
import com.prirator.mt.resource.R;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.TMConnection;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.utils.NetWorkUtil;
import com.prirator.mt.utils.ResourceUtil;
import com.prirator.mt.utils.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 功能说明: 上拉刷新获取讨论组的离线消息
 */
public class GetDiscussionLeaveMessageSender extends AbstractSendMessage {

    private Context context;
    private String discussion;

    public GetDiscussionLeaveMessageSender(Context context, String discussion) {
        this.context = context;
        this.discussion = discussion;
    }

    @Override
    public void sendFunction() {

        if (checkEnvironment()) {
            // Keeps a handler set by the caller. DEFAULT is used only as the fallback.
            if (handler == null) {
                handler = DEFAULT;
            }
            constructMessage();
            sendMessage();
        } else {
            EventBus.getDefault().post(new RefreshPullDownEvent());
        }
    }

    @Override
    public boolean checkEnvironment() {
        // Starts false. A missing network or account shows a message, but an inactive connection
        // fails without one.
        boolean isFineEnvironment = false;
        if (!NetWorkUtil.checkNet(context)) {
            ToastUtil.showMessage(context, ResourceUtil.getString(R.string.net_unavailable));
        } else if (null == TMManager.getInstance().getMTCacheManager().getmLocalAccount()) {
            Toast.makeText(context, ResourceUtil.getString(R.string.connecting),
                    Toast.LENGTH_SHORT).show();
        } else if (TMConnection.current.isActivated()) {
            isFineEnvironment = true;
        }
        return isFineEnvironment;
    }

    @Override
    public void constructMessage() {
        TMMessageBuilder builder = new GetDiscussionOfflineMessageReqBuilder(TMManager.getInstance().getRequestClient(), discussion);
        final TMMessageDirector director = new TMMessageDirector(builder);
        director.construct();
        message = builder.getTMMessage();
    }

    @Override
    public void sendMessage() {
        // No timeout is given here, unlike the chat senders' one-minute wait. DEFAULT reads the
        // ReceptNty reply.
        handler.post(TMTransaction.beginTransaction(this.message)
                .addReply("ReceptNty"));
    }
}
