/*
 * Requests one-to-one offline messages on a pull-up refresh, with no target id. Unlike the group
 * and discussion variants, its check needs only a network and a cached local account, not an
 * activated connection. A failed check posts no refresh event and only shows a message to the
 * user.
 */
package com.prirator.mt.message.business;

import android.content.Context;
import android.widget.Toast;

import com.prirator.mt.factory.GetOfflineMessageReqBuilder;
import com.prirator.mt.factory.TMMessageBuilder;
import com.prirator.mt.factory.TMMessageDirector;
import com.prirator.mt.message.AbstractSendMessage;
import com.prirator.mt.resource.R;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.utils.NetWorkUtil;
import com.prirator.mt.utils.ResourceUtil;
import com.prirator.mt.utils.ToastUtil;

/**
 * 功能说明: 上拉刷新获取单聊消息
 */
public class GetLeaveMessageSender extends AbstractSendMessage {

    private Context context;

    public GetLeaveMessageSender(Context context) {
        this.context = context;
    }

    @Override
    public void sendFunction() {

        if (checkEnvironment()) {
            // Keeps a handler set by the caller and falls back to DEFAULT otherwise.
            if (handler == null) {
                handler = DEFAULT;
            }
            constructMessage();
            sendMessage();
        }
    }

    @Override
    public boolean checkEnvironment() {
        boolean isFineEnvironment = false;
        if (!NetWorkUtil.checkNet(context)) {
            ToastUtil.showMessage(context, ResourceUtil.getString(R.string.net_unavailable));
        } else if (null == TMManager.getInstance().getMTCacheManager().getmLocalAccount()) {
            Toast.makeText(context, ResourceUtil.getString(R.string.connecting),
                    Toast.LENGTH_SHORT).show();
        } else {
            // Reached whenever a local account exists, whatever the connection state.
            isFineEnvironment = true;
        }
        return isFineEnvironment;
    }

    @Override
    public void constructMessage() {
        // The builder gets only the request client, because this request names no group or
        // discussion.
        final TMMessageBuilder builder = new GetOfflineMessageReqBuilder(TMManager.getInstance().getRequestClient());
        final TMMessageDirector director = new TMMessageDirector(builder);
        director.construct();
        message = builder.getTMMessage();
    }

    @Override
    public void sendMessage() {
        // Posted without a timeout. DEFAULT reads the ReceptNty reply.
        handler.post(TMTransaction.beginTransaction(this.message)
                .addReply("ReceptNty"));
    }
}
