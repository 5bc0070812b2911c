/*
 * Holds a description and four rate values for commercial loans as plain strings, with no parsing
 * or checking of the rates.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * 商贷利率bean
 */
public class LoanBussinessRate extends BaseBean {
    private static final long serialVersionUID = 4114722012472394099L;

    private String Description;
    private String Ratio12;
    private String Ratio36;
    private String Ratio60;
    private String Ratio360;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getRatio12() {
        return Ratio12;
    }

    public void setRatio12(String ratio12) {
        Ratio12 = ratio12;
    }

    public String getRatio36() {
        return Ratio36;
    }

    public void setRatio36(String ratio36) {
        Ratio36 = ratio36;
    }

    public String getRatio60() {
        return Ratio60;
    }

    public void setRatio60(String ratio60) {
        Ratio60 = ratio60;
    }

    public String getRatio360() {
        return Ratio360;
    }

    public void setRatio360(String ratio360) {
        Ratio360 = ratio360;
    }
}
