/*
 * Has no setters; district and street are read-only, and street is null when not set.
 */
package com.jalrarix.rent.beans;

import java.util.List;

/**
 * 区域及其下的板块，用于选择主营板块
 */
public class GetDistrictsResponse {
    private String district;
    private List<StreetBean> street;

    public String getDistrict() {
        return district;
    }

    public List<StreetBean> getStreet() {
        return street;
    }

    /**
     * One street under the district, named by street_name.
     */
    public static class StreetBean {
        private String street_name;

        public String getStreet_name() {
            return street_name;
        }
    }
}
