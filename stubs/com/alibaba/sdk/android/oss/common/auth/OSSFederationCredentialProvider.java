// Stand-in for Aliyun OSS's OSSFederationCredentialProvider: the app fetches the STS token from its own server.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSFederationCredentialProvider implements OSSCredentialProvider {
}
