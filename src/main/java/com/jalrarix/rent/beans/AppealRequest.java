/*
 * Request body carrying just an id, which stays null until setId is called.
 */
package com.jalrarix.rent.beans;

public class AppealRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
