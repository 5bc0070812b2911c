/*
 * A reply holder with a getter only; getCard is null when the reply carried no card.
 */
package com.lanberen.nimlibrary.bean;

/**
 * ZM卡片查询结果：card.status为0表示尚未处理
 */
public class ZMResponse {

    private Card card;

    public Card getCard() {
        return card;
    }

    public static class Card {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
