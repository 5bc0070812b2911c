/*
 * Holds four String values that the only constructor sets together, with setters to change each
 * one later. Nothing is validated, so null or empty arguments are stored as given.
 */
package com.jalrarix.rent.beans;

public class SelectTkbIncrementBusinessRequest {
    private String package_id;
    private String increment_type;
    private String increment_value;
    private String increment_key;


    /**
     * There is no no-arg constructor, so every instance starts from these four arguments in this
     * order: package_id, increment_type, increment_value, increment_key.
     */
    public SelectTkbIncrementBusinessRequest(String package_id,String increment_type,String increment_value,String increment_key) {
        this.package_id = package_id;
        this.increment_type = increment_type;
        this.increment_value = increment_value;
        this.increment_key = increment_key;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getIncrement_type() {
        return increment_type;
    }

    public void setIncrement_type(String increment_type) {
        this.increment_type = increment_type;
    }

    public String getIncrement_value() {
        return increment_value;
    }

    public void setIncrement_value(String increment_value) {
        this.increment_value = increment_value;
    }

    public String getIncrement_key() {
        return increment_key;
    }

    public void setIncrement_key(String increment_key) {
        this.increment_key = increment_key;
    }
}
