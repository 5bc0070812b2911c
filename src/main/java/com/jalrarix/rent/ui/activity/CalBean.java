package com.jalrarix.rent.ui.activity;

/**
 * A choice of the loan calculator, known by its key (its label in the picker).
 */
abstract class CalBean {
    protected String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
