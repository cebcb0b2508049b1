// Stand-in for Aliyun OSS's PutObjectResult: the status and what the callback server answered.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    public int statusCode;
    public String serverCallbackReturnBody;

    public int getStatusCode() {
        return statusCode;
    }

    public String getServerCallbackReturnBody() {
        return serverCallbackReturnBody;
    }
}
