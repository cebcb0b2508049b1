/*
 * Holder for the token endpoint's reply: a status code plus a nested ContentBean with temporary
 * credentials. The credentials are a key id, a secret, a security token and an expiry, all kept as
 * strings. Nothing here checks status or expiry; callers must do that.
 */
package com.dalvolin.saajishi.tools.oss.bean;

/**
 * Raw reply of "/utils/oss-token": {status, content:{STS credentials}}.
 */
public class OssKey {
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int status;
    /**
     * Null until set; check it before reading the credentials.
     */
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /** Temporary OSS credentials. */
    public static class ContentBean {
        private String accessKeyId;
        private String accessKeySecret;
        /**
         * Kept as the raw string; nothing in this class parses it or compares it with the clock.
         */
        private String expiration;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
