// Stand-in for Aliyun OSS's ResumableUploadRequest: sent whole here, so the record directory goes unused.
package com.alibaba.sdk.android.oss.model;

public class ResumableUploadRequest extends OSSRequest<ResumableUploadRequest> {
    private Boolean deleteUploadOnCancelling = true;

    public ResumableUploadRequest(String bucketName, String objectKey, String uploadFilePath, String recordDirectory) {
        super(bucketName, objectKey, uploadFilePath);
    }

    public void setDeleteUploadOnCancelling(Boolean deleteUploadOnCancelling) {
        this.deleteUploadOnCancelling = deleteUploadOnCancelling;
    }
}
