// Stand-in for the Huawei Cloud VOD upload SDK's FileMeta (vendor jar, not served): a local file
// and the bucket and object it is to be uploaded to.
package com.huawei.upload.common.obs.model;

public class FileMeta {
    private final String filePath;

    public FileMeta(String filePath, String bucketName, String objectKey) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
