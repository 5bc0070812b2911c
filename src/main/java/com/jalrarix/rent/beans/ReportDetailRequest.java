/*
 * Carries a single int report_id; ReportDetailResponse stores the same field as a String.
 */
package com.jalrarix.rent.beans;

public class ReportDetailRequest {


    private int report_id;

    public int getReport_id() {
        return report_id;
    }

    public void setReport_id(int report_id) {
        this.report_id = report_id;
    }
}
