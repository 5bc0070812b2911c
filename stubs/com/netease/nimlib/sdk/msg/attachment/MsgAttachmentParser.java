// Stands in for the NIM SDK interface MsgAttachmentParser.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
