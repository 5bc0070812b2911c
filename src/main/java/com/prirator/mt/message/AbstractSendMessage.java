/*
 * Template base for senders. Subclasses implement the environment check, message construction,
 * sending, and the sendFunction that orders them. beforeSend and afterSend default to doing
 * nothing. DEFAULT is a transaction handler that subclasses fall back to when handler is unset: it
 * posts a refresh event on error and reads the ReceptNty reply on success.
 */
package com.prirator.mt.message;

import android.util.Log;

import com.prirator.mt.eventbus.event.RefreshPullDownEvent;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;

import de.greenrobot.event.EventBus;

/**
 * 功能说明：发送消息的抽象Demo
 */
public abstract class AbstractSendMessage implements ISend {
    private String TAG = AbstractSendMessage.class.getSimpleName();
    private boolean DEBUG = false;

    /**
     * Set by constructMessage in subclasses. DEFAULT reads it only for its debug log.
     */
    public TMMessage message = null;
    protected TMTransactionHandler handler = null;

    public TMTransactionHandler DEFAULT = new TMTransactionHandler() {
        @Override
        public void onError(Throwable e) {
            // 出错时通知界面结束下拉刷新
            EventBus.getDefault().post(new RefreshPullDownEvent());
        }

        @Override
        public void onNext(TMTransaction t) {
            // A missing ReceptNty entry or an empty result list makes this throw.
            TMTransaction.AsyncResult result = (TMTransaction.AsyncResult) t.getResponses().get("ReceptNty");
            TMMessage receptNtyTemp = (TMMessage) result.getList().get(0);

            // DEBUG is false here, so the log line does not run while the field keeps that value.
            if ("ReceptNty".equals(receptNtyTemp.getHead().cmd) && message != null && DEBUG) {
                Log.d("TMTransactionHandler", "This is " + message.getHead().cmd + " ");
            }
        }
    };

    @Override
    public void beforeSend() {
        /**
         * 发送消息 之前 会 调用的方法
         */
    }

    /**
     * 发送消息,显示指定的步骤
     */
    public abstract void sendFunction();

    /**
     * 创建一条消息
     */
    public abstract void constructMessage();

    /**
     * 发送消息
     */
    public abstract void sendMessage();

    @Override
    public void afterSend() {
        /**
         * 发送消息 之后 会 调用的方法
         */
    }

    /**
     * 检测发送环境
     */
    public abstract boolean checkEnvironment();

}
