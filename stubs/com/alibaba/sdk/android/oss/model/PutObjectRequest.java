// Stand-in for Aliyun OSS's PutObjectRequest: upload a local file as bucket/key.
package com.alibaba.sdk.android.oss.model;

public class PutObjectRequest extends OSSRequest<PutObjectRequest> {
    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey, uploadFilePath);
    }
}
