/*
 * Sorts messages by server time, newest first, and breaks ties by comparing message ids as
 * strings. Passing false to the constructor reverses the whole ordering.
 */
package com.prirator.mt.comparator;

import com.prirator.mt.model.Message;

import java.util.Comparator;

/**
 * 消息列表
 */
public class MessageListComp implements Comparator<Message> {

    private boolean sequence = true;
    public MessageListComp(boolean sequence){
        this.sequence = sequence;
    }
    @Override
    public int compare(Message lhs, Message rhs) {
        int compare = myCompare(lhs,rhs);
        if(!sequence){
            // Negating the result flips both the time order and the id tie-break, so false gives
            // oldest first.
            compare = -compare;
        }
        return compare;
    }
    private int myCompare(Message lhs, Message rhs){
        int i = 0;
        long serverTime_lhs = lhs.getServeTime();
        long serverTime_rhs = rhs.getServeTime();
        if (serverTime_lhs < serverTime_rhs) {
            // serverTime 降序排序
            i = 1;
        } else if (serverTime_lhs > serverTime_rhs) {
            i = -1;
        } else if (serverTime_lhs == serverTime_rhs) {
            String message_lhs = lhs.getMessageId();
            String message_rhs = rhs.getMessageId();
            // If either id is null, the pair counts as equal (0), even when their times match.
            if (message_lhs != null && message_rhs != null) {
                i = message_lhs.compareTo(message_rhs);
            }
        }
        return i;
    }
}
