// Stand-in for the Huawei Cloud VOD upload SDK's VodClient (vendor jar, not served). The cloud
// service can't be reached from this build: every upload fails, is reported through onError, and
// returns null, which the caller treats as a failed upload.
package com.huawei.upload.vod.client;

import com.huawei.upload.common.obs.model.FileMeta;
import com.huawei.upload.vod.service.ObsService;
import com.obs.services.model.CompleteMultipartUploadResult;

import java.io.IOException;

public class VodClient {
    public VodClient(VodConfig vodConfig, ObsConfig obsConfig) {
    }

    public CompleteMultipartUploadResult multipartUploadFile(FileMeta fileMeta,
            ObsService.OnPartEtagUploadedListener listener) {
        listener.onError(new IOException("no cloud video service in this build: "
                + fileMeta.getFilePath() + " not uploaded"));
        return null;
    }
}
