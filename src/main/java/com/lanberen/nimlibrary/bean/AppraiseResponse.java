/*
 * A reply holder with getters only. getData is null when the reply carried no data, so check it
 * before reading the rate.
 */
package com.lanberen.nimlibrary.bean;

/**
 * 评价查询结果：data中为分数（0为未评价）和评价内容
 */
public class AppraiseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int rate;
        private String content;

        public int getRate() {
            return rate;
        }

        public String getContent() {
            return content;
        }
    }
}
