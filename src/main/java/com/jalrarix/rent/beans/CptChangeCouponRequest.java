/*
 * Carries hash_key, cpt_id and coupon_id as strings for one request, each with a plain getter and
 * setter and each null until set.
 */
package com.jalrarix.rent.beans;

public class CptChangeCouponRequest {

  private String hash_key;

  private String cpt_id;

  private String coupon_id;

  public String getCoupon_id() {
    return coupon_id;
  }

  public void setCoupon_id(String coupon_id) {
    this.coupon_id = coupon_id;
  }

  public String getCpt_id() {
    return cpt_id;
  }

  public void setCpt_id(String cpt_id) {
    this.cpt_id = cpt_id;
  }

  public String getHash_key() {

    return hash_key;
  }

  public void setHash_key(String hash_key) {
    this.hash_key = hash_key;
  }
}
