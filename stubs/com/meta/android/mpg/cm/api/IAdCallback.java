package com.meta.android.mpg.cm.api;

/**
 * Stand-in for the ad platform SDK's ad callbacks (the ad service is not part of this project).
 */
public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int code, String msg);

    void onAdClose();

    void onAdClick();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdClose(Boolean rewarded);

        void onAdClickSkip();

        void onAdReward();
    }
}
