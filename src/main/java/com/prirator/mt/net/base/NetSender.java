package com.prirator.mt.net.base;

/**
 * TCP数据发送
 * 
 */
public interface  NetSender {

    /**
     * 发送(异步)
     * 
     * @param message
     */
    public boolean send(Object message);
}
