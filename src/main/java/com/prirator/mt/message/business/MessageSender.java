/*
 * Base sender for one-to-one messages. The constructor rejects a null client or request and builds
 * a transaction handler from the request's serve time and recipient. checkEnvironment runs four
 * checks in a fixed order, shows a toast for the first one that fails, and returns true only when
 * all of them pass. The other hooks are empty here, and each sender shown overrides them and calls
 * checkEnvironment first in its sendFunction.
 */
package com.prirator.mt.message.business;

import android.content.Context;

import com.prirator.mt.message.AbstractSendMessage;
import com.prirator.mt.protocol.message.msg.MessageRequest;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.sendmessage.model.TMTransactionMessageHandler;
import com.prirator.mt.service.RequestClient;
import com.prirator.mt.service.TMConnection;
import com.prirator.mt.utils.NetWorkUtil;
import com.prirator.mt.utils.ResourceUtil;
import com.prirator.mt.utils.ToastUtil;

/**
 * 个人消息发送基类，新建构造函数定义了需要的参数，子类需要逐级构造
 */
public class MessageSender extends AbstractSendMessage {
    /**
     * Client, request and context are set once in the constructor and then used by the subclasses
     * to build, save and post the message.
     */
    protected RequestClient requestClient;

    protected MessageRequest request;

    protected Context context;

    public MessageSender(RequestClient requestClient, MessageRequest request, Context context) {
        if (requestClient == null) {
            throw new IllegalArgumentException("requestClient must not be empty.");
        }
        if (request == null) {
            throw new IllegalArgumentException("request must not be empty.");
        }

        this.context = context;
        this.requestClient = requestClient;
        // The serve time must be a decimal long string, or Long.parseLong throws
        // NumberFormatException out of the constructor. The context is not checked and is handed
        // on unchanged.
        this.request = request;
        // 设置传输的处理对象
        handler = new TMTransactionMessageHandler(context, Long.parseLong(request.getServeTime()),
                request.getToUserId());

    }

    /**
     * 统一的调用入口，由子类实现
     */
    @Override
    public void sendFunction() {

    }

    /**
     * 检查环境
     */
    @Override
    public boolean checkEnvironment() {
        // 发送消息之前检查当前网络是否联通
        if (!NetWorkUtil.checkNet(context)) {
            // The checks stop at the first failure, so only one toast is shown. For example, with
            // the network down, the connection, message and account checks are never reached.
            ToastUtil.showMessage(context, ResourceUtil.getString(com.prirator.mt.resource.R.string.net_unavailable));
        } else if (!TMConnection.current.isActivated()) {
            // 在上述网络联通的情况下，检查当前是否已经连接激活成功
            ToastUtil.showMessage(context,
                    ResourceUtil.getString(com.prirator.mt.resource.R.string.connect_unavailable));
        } else if (request.getMsg() == null || "".equals(request.getMsg())) {
            // 检查信息是否为空
            ToastUtil.showMessage(context,
                    ResourceUtil.getString(com.prirator.mt.resource.R.string.send_message_empty));
        } else if (TMManager.getInstance().getMTCacheManager().getmLocalAccount() == null) {
            // 个人信息缓存丢失时，提示正在连接服务器
            ToastUtil.showMessage(context, ResourceUtil.getString(com.prirator.mt.resource.R.string.connecting));
        } else {
            // All four checks passed. The text must be non-null and non-empty even for the picture
            // and voice senders, because they inherit this same check.
            return true;
        }
        return false;
    }

    /**
     * 构造消息
     */
    @Override
    public void constructMessage() {

    }

    /**
     * 发送消息
     */
    @Override
    public void sendMessage() {

    }

    /**
     * 创建存储信息
     */
    public void createSaveInfo() {

    }
}
