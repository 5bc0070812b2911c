/*
 * Holds both parties of a VR call as eleven final strings, set once by the constructor, and turns
 * them into nested JSON on request. The two identity getters return single fields. getVRUserInfo
 * rebuilds the full JSON on every call from the stored values.
 */
package com.lanberen.nimlibrary.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both sides of a VR call as the call page asks for them through getUserInfo: the agent
 * (bussiness), the customer and the identity of the user on this device.
 */
public class VRUserInfo implements Serializable {

    private final String bussinessNickname;
    private final String bussinessHeadImage;
    private final String bussinessIdentity;
    private final String bussinessRole;
    private final String bussinessAccid;
    private final String customerNickname;
    private final String customerHeadImage;
    private final String customerIdentity;
    private final String customerAccid;
    private final String identity;
    private final String customerRole;

    /**
     * Argument order is five agent values, then four customer values, then identity, then
     * customerRole last, even though customerRole ends up inside the customer object. Swapping two
     * strings still compiles.
     */
    public VRUserInfo(String bussinessNickname, String bussinessHeadImage, String bussinessIdentity, String bussinessRole, String bussinessAccid,
                      String customerNickname, String customerHeadImage, String customerIdentity, String customerAccid, String identity, String customerRole) {
        this.bussinessNickname = bussinessNickname;
        this.bussinessHeadImage = bussinessHeadImage;
        this.bussinessIdentity = bussinessIdentity;
        this.bussinessRole = bussinessRole;
        this.bussinessAccid = bussinessAccid;
        this.customerNickname = customerNickname;
        this.customerHeadImage = customerHeadImage;
        this.customerIdentity = customerIdentity;
        this.customerAccid = customerAccid;
        this.identity = identity;
        this.customerRole = customerRole;
    }

    public String getCustomerIdentity() {
        return customerIdentity;
    }

    public String getBussinessIdentity() {
        return bussinessIdentity;
    }

    /**
     * The JSON handed to the call page, in the shape the call's extension carries:
     * {"bussiness":{...},"customer":{...},"identity":...}.
     */
    public String getVRUserInfo() {
        try {
            JSONObject bussiness = new JSONObject()
                    .put("bussinessNickname", bussinessNickname)
                    .put("bussinessHeadImage", bussinessHeadImage)
                    .put("bussinessIdentity", bussinessIdentity)
                    .put("bussinessRole", bussinessRole)
                    .put("bussinessAccid", bussinessAccid);
            // A null value drops its key, since org.json removes a key that is put with null.
            JSONObject customer = new JSONObject()
                    .put("customerNickname", customerNickname)
                    .put("customerHeadImage", customerHeadImage)
                    .put("customerIdentity", customerIdentity)
                    .put("customerAccid", customerAccid)
                    .put("customerRole", customerRole);
            // identity sits at the top level, beside the two party objects.
            return new JSONObject().put("bussiness", bussiness).put("customer", customer).put("identity", identity).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error yields an empty string instead of throwing, so callers must accept an
            // empty result.
            return "";
        }
    }
}
