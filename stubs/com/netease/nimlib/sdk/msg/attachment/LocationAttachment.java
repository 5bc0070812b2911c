// Stands in for the NIM SDK class LocationAttachment.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LocationAttachment implements MsgAttachment {
    private final double latitude;
    private final double longitude;
    private final String address;

    public LocationAttachment(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toJson(boolean send) {
        Map<String, Object> m = new HashMap<>();
        m.put("lat", latitude);
        m.put("lng", longitude);
        m.put("title", address);
        return new JSONObject(m).toString();
    }
}
