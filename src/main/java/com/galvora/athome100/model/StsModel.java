/*
 * Plain holder for the three strings of a temporary credential, with setters that store values
 * unchanged. Every field is a String, so the object serializes with no custom code.
 */
package com.galvora.athome100.model;

import java.io.Serializable;

/**
 * Temporary OSS credentials from getSTSToken. Passed between screens as the "model" extra.
 */
public class StsModel implements Serializable {

    /**
     * The key id, secret and token belong together; nothing here checks that all three are set.
     */
    private String accessKeyId;
    private String accessKeySecret;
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

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
