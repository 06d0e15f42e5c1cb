package com.meta.android.mpg.cm.api;

/**
 * Stand-in for the ad platform SDK's init callback (the ad service is not part of this project).
 */
public interface InitCallback {
    void onInitFailed(int code, String msg);

    void onInitSuccess();
}
