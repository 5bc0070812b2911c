package com.prirator.mt.protocol.message;

/**
 * TM 协议 response 消息基类
 */
public abstract class TMResponse extends AbstractTMMessage {

}
