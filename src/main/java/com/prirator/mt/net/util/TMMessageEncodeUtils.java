/*
 * Serialises a TMMessage into one frame in this order: a reserved first byte, the head length, the
 * body length, the protobuf-nano head, and then the raw body. The frame is sized up front, so each
 * copy writes at a computed offset.
 */
package com.prirator.mt.net.util;

import android.util.Log;

import com.prirator.mt.protocol.message.TMMessage;
import com.google.protobuf.nano.MessageNano;

import org.apache.commons.lang.ArrayUtils;

/**
 * [TM消息编码工具类]
 */
@SuppressWarnings("unused")
public final class TMMessageEncodeUtils {
    private static String TAG = "TMMessageEncodeUtils";
    private static boolean DEBUG = false;

    private TMMessageEncodeUtils() {
    }

    // 首字节 + 消息头长度 + 消息体长度
    private final static int TAG_HEAD_BODY_LENGTH = 9;

    public static byte[] encode(TMMessage tmMessage) {
        if (DEBUG)
            Log.d(TAG, tmMessage.getHead().toString());
        // A null head becomes an empty array with length 0, but the body must not be null.
        byte[] headBytes = tmMessage.getHead() == null ? ArrayUtils.EMPTY_BYTE_ARRAY : MessageNano.toByteArray(tmMessage.getHead());

        byte[] bodyBytes = tmMessage.getBody();

        byte[] headBytesLength = ByteUtils.int2byte(headBytes.length);

        byte[] bodyBytesLength = ByteUtils.int2byte(bodyBytes.length);

        // The nine bytes hold the first byte and both lengths, so each int2byte result must fit in
        // four bytes. For example, a 3-byte head and a 5-byte body give a 17-byte frame.
        byte[] target = new byte[TAG_HEAD_BODY_LENGTH + headBytes.length + bodyBytes.length];

        // 首字节保留
        int currentIndex = 1;

        // 写入消息头长度
        System.arraycopy(headBytesLength, 0, target, currentIndex, headBytesLength.length);
        currentIndex += headBytesLength.length;

        // 写入消息体长度
        System.arraycopy(bodyBytesLength, 0, target, currentIndex, bodyBytesLength.length);
        currentIndex += bodyBytesLength.length;
        
        if (headBytes.length != 0) {
            // 写入消息头
            System.arraycopy(headBytes, 0, target, currentIndex, headBytes.length);
        }
        
        if (bodyBytes.length != 0) {
            // 写入消息体
            System.arraycopy(bodyBytes, 0, target, currentIndex += headBytes.length, bodyBytes.length);
        }
        
        return target;
    }
}
