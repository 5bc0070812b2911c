// Stand-in for the Huawei Cloud VOD upload SDK's ObsService (vendor jar, not served): only its
// listener for the steps of a multipart upload.
package com.huawei.upload.vod.service;

import com.obs.services.model.PartEtag;

public interface ObsService {
    interface OnPartEtagUploadedListener {
        void onInitMultiUploadPart(String uploadId);

        void onUploadEachPart(PartEtag partEtag, String etag, int progress);

        void onCompleteMultiUpload(String objectKey);

        void onError(Throwable throwable);
    }
}
