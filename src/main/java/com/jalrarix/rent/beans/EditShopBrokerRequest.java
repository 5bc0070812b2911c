/*
 * Carries two strings, selfdesc and wxno, as one request object.
 */
package com.jalrarix.rent.beans;

public class EditShopBrokerRequest {

    private String selfdesc;
    private String wxno;

    /**
     * The only constructor takes both values, so no no-argument constructor exists, and nulls are
     * stored as given.
     */
    public EditShopBrokerRequest(String selfdesc, String wxno) {
        this.selfdesc = selfdesc;
        this.wxno = wxno;
    }

    public String getSelfdesc() {
        return selfdesc;
    }

    public void setSelfdesc(String selfdesc) {
        this.selfdesc = selfdesc;
    }

    public String getWxno() {
        return wxno;
    }

    public void setWxno(String wxno) {
        this.wxno = wxno;
    }
}
