/*
 * Wraps one postData string, stored and returned exactly as given.
 */
package com.jalrarix.rent.beans;

public class VerifyCaptchaRequest {

    private String postData;

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }
}
