/*
 * Holds one company entry: an agent code, a full company name and a short name. All three are
 * strings with plain getters and setters, and each stays null until set.
 */
package com.jalrarix.rent.beans;

public class CompanyListResponse {

  private String agentcode;

  private String companyname;

  private String agentshortname;

  public String getAgentcode() {
    return agentcode;
  }

  public void setAgentcode(String agentcode) {
    this.agentcode = agentcode;
  }

  public String getCompanyname() {
    return companyname;
  }

  public void setCompanyname(String companyname) {
    this.companyname = companyname;
  }

  public String getAgentshortname() {
    return agentshortname;
  }

  public void setAgentshortname(String agentshortname) {
    this.agentshortname = agentshortname;
  }

}
