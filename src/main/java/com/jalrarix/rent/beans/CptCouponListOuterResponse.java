/*
 * Holds two separate UseCouponListResponse lists, one for coupons that can be used and one for
 * coupons that cannot.
 */
package com.jalrarix.rent.beans;

import java.util.ArrayList;

public class CptCouponListOuterResponse {
  private ArrayList<UseCouponListResponse> canUsevalues;

  private ArrayList<UseCouponListResponse> canNotUsevalues;

  /**
   * Both lists start empty rather than null, so callers can add to them at once; passing null to a
   * setter undoes this.
   */
  public CptCouponListOuterResponse() {
    canUsevalues = new ArrayList<>();
    canNotUsevalues = new ArrayList<>();
  }

  public ArrayList<UseCouponListResponse> getCanUsevalues() {
    return canUsevalues;
  }

  public void setCanUsevalues(ArrayList<UseCouponListResponse> canUsevalues) {
    this.canUsevalues = canUsevalues;
  }

  public ArrayList<UseCouponListResponse> getCanNotUsevalues() {
    return canNotUsevalues;
  }

  public void setCanNotUsevalues(ArrayList<UseCouponListResponse> canNotUsevalues) {
    this.canNotUsevalues = canNotUsevalues;
  }
}
