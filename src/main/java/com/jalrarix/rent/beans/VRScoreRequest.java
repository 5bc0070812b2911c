/*
 * Pairs a vr_id with a score, both kept as Strings.
 */
package com.jalrarix.rent.beans;

public class VRScoreRequest {

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance needs
     * both values up front.
     */
    public VRScoreRequest(String vr_id, String score) {
        this.vr_id = vr_id;
        this.score = score;
    }
    private String vr_id;
    private String score;

    public String getVr_id() {
        return vr_id;
    }

    public void setVr_id(String vr_id) {
        this.vr_id = vr_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
