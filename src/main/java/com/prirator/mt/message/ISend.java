package com.prirator.mt.message;

/**
 * 功能说明:允许发送消息的接口
 */
public interface ISend {
    /**
     * 发送消息之前的准备，如检测网络，用户登陆
     */
    void beforeSend();


    /**
     * 清理与发送的消息相关数据
     */
    void afterSend();
}
