package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR client's AccessToken (com.baidu.ocr.sdk): the token that a
 * successful token request gives.
 */
public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
