/*
 * Groups a promotion calendar, a list of promotion types, a promotion type detail and a Cpt_list
 * entry into one Serializable value. Getters and setters pass each object by reference, without
 * copying.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;
import java.util.List;

/**
 * desc   :新版竞价准备作为CptPrepareInfoResponse类的子成员封装为一个类
 */
public class CptPrepareDetailResponse implements Serializable {
    /**
     * Java serialization of this object also writes every non-null field, so each referenced
     * object, including the list implementation, must be serializable, or writing fails with
     * NotSerializableException.
     */
    private PromotionCalendarResponse promotion_calendar;
    private List<PromotionTypeResponse> promotion_type;
    private PromotionTpeDetailResponse promotion_type_detail;
    /**
     * Shares the Cpt_list type with CptCouponListRequest.cpt.
     */
    private CptPrepareInfoResponse.Cpt_list cpt_list;

    public List<PromotionTypeResponse> getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(List<PromotionTypeResponse> promotion_type) {
        this.promotion_type = promotion_type;
    }

    public PromotionTpeDetailResponse getPromotion_type_detail() {
        return promotion_type_detail;
    }

    public void setPromotion_type_detail(PromotionTpeDetailResponse promotion_type_detail) {
        this.promotion_type_detail = promotion_type_detail;
    }

    public PromotionCalendarResponse getPromotion_calendar() {
        return promotion_calendar;
    }

    public void setPromotion_calendar(PromotionCalendarResponse promotion_calendar) {
        this.promotion_calendar = promotion_calendar;
    }

    public CptPrepareInfoResponse.Cpt_list getCpt_list() {
        return cpt_list;
    }

    public void setCpt_list(CptPrepareInfoResponse.Cpt_list cpt_list) {
        this.cpt_list = cpt_list;
    }

    /**
     * 推广类型，PromotionTypeResponse 即其内容
     */
    public static class PromotionTypeBean implements Serializable {
    }
}
