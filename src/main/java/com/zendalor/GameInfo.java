/*
 * Holds game and account settings in public fields that callers fill in; toString prints every
 * field, including appKey and appSecret.
 */
package com.zendalor;

public class GameInfo {
    public String bundleId;
    public String appId;
    public String appKey;
    public String appSecret;
    public String gameName;
    public String userId;
    public boolean isHorizontal;
    public boolean isDebug;

    @Override
    public String toString() {
        return "GameInfo{" +
                "bundleId='" + bundleId + '\'' +
                ", appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appSecret='" + appSecret + '\'' +
                ", gameName='" + gameName + '\'' +
                ", userId='" + userId + '\'' +
                ", isHorizontal=" + isHorizontal +
                ", isDebug=" + isDebug +
                '}';
    }
}
