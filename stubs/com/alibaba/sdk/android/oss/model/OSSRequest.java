// Stand-in for Aliyun OSS's request base: a local file to store under bucket/key, with callback and progress.
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.util.Map;

public class OSSRequest<R extends OSSRequest<R>> {
    private final String bucketName, objectKey, uploadFilePath;
    private ObjectMetadata metadata;
    private Map<String, ?> callbackParam;
    private OSSProgressCallback<R> progressCallback;

    OSSRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(ObjectMetadata metadata) {
        this.metadata = metadata;
    }

    /** callbackUrl, callbackBody (${bucket}, ${object}, ${size}, ${mimeType} are filled in) and callbackBodyType. */
    public Map<String, ?> getCallbackParam() {
        return callbackParam;
    }

    public void setCallbackParam(Map<String, ?> callbackParam) {
        this.callbackParam = callbackParam;
    }

    public OSSProgressCallback<R> getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(OSSProgressCallback<R> progressCallback) {
        this.progressCallback = progressCallback;
    }
}
