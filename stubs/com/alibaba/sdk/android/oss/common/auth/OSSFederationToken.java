// Stand-in for Aliyun OSS's OSSFederationToken: an STS key pair, its security token and expiry.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken {
    private final String tempAK, tempSK, securityToken, expiration;

    public OSSFederationToken(String tempAK, String tempSK, String securityToken, String expiration) {
        this.tempAK = tempAK;
        this.tempSK = tempSK;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    public String getTempAK() {
        return tempAK;
    }

    public String getTempSK() {
        return tempSK;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
