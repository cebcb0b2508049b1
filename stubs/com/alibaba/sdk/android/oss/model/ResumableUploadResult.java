// Stand-in for Aliyun OSS's ResumableUploadResult.
package com.alibaba.sdk.android.oss.model;

public class ResumableUploadResult extends PutObjectResult {
}
