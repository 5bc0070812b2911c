package com.lanberen.nimlibrary.params;

/**
 * States of a VR (audio) call as BaseAVManager reports them to the call screen and the page.
 */
public enum AVChatTypeEnum {
    VALID,
    INVALID,
    CONN,
    CONN_SUCESS,
    CALLEE_ACK_AGREE,
    CALLEE_ACK_BUSY,
    CALLEE_ACK_REJECT,
    PEER_HANG_UP,
    PEER_NO_RESPONSE,
    HANG_UP,
    ONLINE_ACK,
    ON_USER_LEAVE,
    CONFIG_ERROR,
    RESET_LOCATIONDATA
}
