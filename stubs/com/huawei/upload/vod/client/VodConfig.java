// Stand-in for the Huawei Cloud VOD upload SDK's VodConfig (vendor jar, not served): the account
// settings of a cloud service this build can't reach, so they are not kept.
package com.huawei.upload.vod.client;

public class VodConfig {
    public void setProjectId(String projectId) {
    }

    public void setEndPoint(String endPoint) {
    }

    public void setAk(String ak) {
    }

    public void setSk(String sk) {
    }

    public void setSecuritytoken(String securitytoken) {
    }
}
