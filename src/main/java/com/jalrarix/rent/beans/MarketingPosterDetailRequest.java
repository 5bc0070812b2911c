/*
 * Carries one string, poster_id, with a plain getter and setter.
 */
package com.jalrarix.rent.beans;

public class MarketingPosterDetailRequest {
    /**
     * 数据id
     */
    private String poster_id;

    public String getPoster_id() {
        return poster_id;
    }

    public void setPoster_id(String poster_id) {
        this.poster_id = poster_id;
    }
}
