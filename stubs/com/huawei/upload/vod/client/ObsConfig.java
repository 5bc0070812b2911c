// Stand-in for the Huawei Cloud VOD upload SDK's ObsConfig (vendor jar, not served): storage
// settings of a cloud service this build can't reach, so they are not kept.
package com.huawei.upload.vod.client;

public class ObsConfig {
    public void setEndPoint(String endPoint) {
    }

    public void setPartSize(int partSize) {
    }

    public void setConcurrencyLevel(int concurrencyLevel) {
    }
}
