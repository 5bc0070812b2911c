/*
 * Holds a coupon activity response: a broker_tbl string, a list of coupon names, a list of
 * activity entries and an int has_binded flag. Each activity entry is a nested static class whose
 * fields are strings except the int over_limit. Both lists are stored and returned by reference
 * and stay null until set.
 */
package com.jalrarix.rent.beans;

import java.util.List;

/*
优惠支持的房源行
 */
public class CouponActivityListResponse {
  private String broker_tbl;

  /**
   * Plain coupon names kept apart from cpt_activity_list; the class does not keep the two lists
   * aligned by index or length.
   */
  private List<String> cpt_coupon_name_list;

  /**
   * Activity entries, each a CptActivityListBean; null until set.
   */
  private List<CptActivityListBean> cpt_activity_list;

  /**
   * An int that reads 0 until set, so an unset response cannot be told apart from one that carries
   * 0.
   */
  private int has_binded;

  public int getHas_binded() {
    return has_binded;
  }

  public void setHas_binded(int has_binded) {
    this.has_binded = has_binded;
  }

  public String getBroker_tbl() {
    return broker_tbl;
  }

  public void setBroker_tbl(String broker_tbl) {
    this.broker_tbl = broker_tbl;
  }

  public List<String> getCpt_coupon_name_list() {
    return cpt_coupon_name_list;
  }

  public void setCpt_coupon_name_list(List<String> cpt_coupon_name_list) {
    this.cpt_coupon_name_list = cpt_coupon_name_list;
  }

  public List<CptActivityListBean> getCpt_activity_list() {
    return cpt_activity_list;
  }

  public void setCpt_activity_list(List<CptActivityListBean> cpt_activity_list) {
    this.cpt_activity_list = cpt_activity_list;
  }

  /**
   * Static nested entry type, usable without an outer instance; each element of cpt_activity_list
   * is one of these.
   */
  public static class CptActivityListBean {
    /**
     * coupon_activity_id : 1
     * coupon_template_id : 1
     * coupon_template_name : 无门槛5元优惠券
     * business_type : 1102
     * price_condition : 0
     * num_limit : 1000
     * preferential_type : 1001
     * preferential_type_name : 代金券
     * discount_val : 5.00
     * bean_val : 5
     * start_time : 2018-09-30
     * end_time : 2018-09-30
     * remark : 2018-09-30
     * over_limit : 1   1未发放完  0已发放完
     */

    private String coupon_activity_id;
    private String coupon_template_id;
    private String coupon_template_name;
    private String business_type;
    /**
     * price_condition and num_limit are strings, so numeric checks need parsing; for example, a
     * limit of "1000" must become 1000 before anything is counted against it.
     */
    private String price_condition;
    private String num_limit;
    private String preferential_type;
    private String preferential_type_name;
    /**
     * discount_val and bean_val are separate strings with their own formats, such as "5.00" versus
     * "5", so comparing them as text fails; parse both to numbers first.
     */
    private String discount_val;
    private String bean_val;
    /**
     * start_time and end_time are plain strings; nothing here parses them or checks that start
     * comes before end.
     */
    private String start_time;
    private String end_time;
    private String remark;
    /**
     * Reads 0 when never set, the same as an explicitly sent 0.
     */
    private int over_limit;

    public String getCoupon_activity_id() {
      return coupon_activity_id;
    }

    public void setCoupon_activity_id(String coupon_activity_id) {
      this.coupon_activity_id = coupon_activity_id;
    }

    public String getCoupon_template_id() {
      return coupon_template_id;
    }

    public void setCoupon_template_id(String coupon_template_id) {
      this.coupon_template_id = coupon_template_id;
    }

    public String getNum_limit() {
      return num_limit;
    }

    public void setNum_limit(String num_limit) {
      this.num_limit = num_limit;
    }

    public String getStart_time() {
      return start_time;
    }

    public void setStart_time(String start_time) {
      this.start_time = start_time;
    }

    public String getEnd_time() {
      return end_time;
    }

    public void setEnd_time(String end_time) {
      this.end_time = end_time;
    }

    public int getOver_limit() {
      return over_limit;
    }

    public void setOver_limit(int over_limit) {
      this.over_limit = over_limit;
    }

    public String getPreferential_type() {
      return preferential_type;
    }

    public void setPreferential_type(String preferential_type) {
      this.preferential_type = preferential_type;
    }

    public String getPreferential_type_name() {
      return preferential_type_name;
    }

    public void setPreferential_type_name(String preferential_type_name) {
      this.preferential_type_name = preferential_type_name;
    }

    public String getDiscount_val() {
      return discount_val;
    }

    public void setDiscount_val(String discount_val) {
      this.discount_val = discount_val;
    }

    public String getBean_val() {
      return bean_val;
    }

    public void setBean_val(String bean_val) {
      this.bean_val = bean_val;
    }

    public String getCoupon_template_name() {
      return coupon_template_name;
    }

    public void setCoupon_template_name(String coupon_template_name) {
      this.coupon_template_name = coupon_template_name;
    }

    public String getBusiness_type() {
      return business_type;
    }

    public void setBusiness_type(String business_type) {
      this.business_type = business_type;
    }

    public String getPrice_condition() {
      return price_condition;
    }

    public void setPrice_condition(String price_condition) {
      this.price_condition = price_condition;
    }

    public String getRemark() {
      return remark;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }
  }
}
