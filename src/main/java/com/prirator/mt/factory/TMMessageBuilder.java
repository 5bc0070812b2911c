/*
 * Lets TMMessageDirector build any request: construct calls the head method, then the body method.
 */
package com.prirator.mt.factory;

import com.prirator.mt.protocol.message.TMMessage;

/**
 * 
 * 类描述：消息内容构造
 *
 */
public interface TMMessageBuilder {

    void createTMMessageHead();

    void createTMMessageBody();

    String createMetaData();

    TMMessage getTMMessage();
}
