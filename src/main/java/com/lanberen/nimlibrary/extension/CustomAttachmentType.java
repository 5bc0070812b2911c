/*
 * Lists the integer codes stored in a custom message's "type" field. CustomAttachParser.packData
 * writes them, and parse switches on them to choose an attachment class.
 */
package com.lanberen.nimlibrary.extension;

/**
 * Codes used as cases in parse must differ from one another, or that switch fails to compile. The
 * order of the declarations carries no meaning.
 */
public interface CustomAttachmentType {

    int Guess = 0x01;

    int SnapChat = 0x02;

    int Sticker = 0x03;

    int RTS = 0x04;

    int RedPacket = 0x05;

    int OpenedRedPacket = 0x06;

    int VR = 0x07;

    int HOUSE = 0x08;

    int TEL = 0x0A;

    int SENDAPPRAISE=0x0B;

    int FINISHAPPRAISE=0x0C;

    int TEL2=0x0E;

    int SENDAPPRAISE2=0x0D;

    int SENDZM = 0x0F;

    int FINISHZM = 0x10;

    int HOUSE_INFO_CARD = 0x2719;

    int HOUSE_INFO_GRANTED_PHONE_CARD = 0x271A;

    int APPLY_GRANT_PHONE = 0x271B;

    int GENERAL_TIPS = 0x15F91;

    int JOIN_GROUP = 0x4E21;

    int GUIDE_CONTACT = 0x4E22;

    int WORDS_LINK = 0x4E23;

    int HELP_CHAT_BUILD_LINK = 0x4E28;

    int AGREE_SEND_HOUSE_INFO_CARD = 0x2718;

    int GET_USER_PHONE_AUTH = 0x4E29;

    int AGENTSHOP = 0x1869E;

    // 让B方打电话给C
    int LET_B_CALL_C = 0x2716;

    int VirtualHouse = 0x1869F;

    int WECHAT_CARD = 0x2712;

    int TF_CIRCLE_POST_CARD = 0x271C;

    int INVITE_MAKE_CALL = 0x2711;
}
