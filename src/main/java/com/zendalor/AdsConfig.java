/*
 * Holds one ad configuration entry: a plugin name, its app id, splash screen title and
 * description, and a splash timeout. toString prints every field and quotes the strings, so a null
 * string appears as 'null'.
 */
package com.zendalor;

/**
 * One entry of the game's otherConfigs, as NativeManager.initializeAd reads it.
 */
public class AdsConfig {
    public String name;
    public String appId;
    public String splashTitle;
    public String splashDesc;
    public float splashTimeout;

    @Override
    public String toString() {
        return "AdsConfig{" +
                "name='" + name + '\'' +
                ", appId='" + appId + '\'' +
                ", splashTitle='" + splashTitle + '\'' +
                ", splashDesc='" + splashDesc + '\'' +
                ", splashTimeout=" + splashTimeout +
                '}';
    }
}
