package com.meta.android.mpg.cm;

import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

/**
 * Stand-in for the ad platform's SDK, an ad service that is not part of this project. It shows
 * nothing and reaches no network: it answers each call through its callbacks at once, refusing
 * an empty key and any ad id below 0.
 */
public class MetaAdApi {
    private static final String TAG = "MetaAdApi";
    private static final MetaAdApi instance = new MetaAdApi();

    public static MetaAdApi get() {
        return instance;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        Log.i(TAG, "init " + appKey);
        if (appKey == null || appKey.isEmpty())
            callback.onInitFailed(-1, "empty app key");
        else
            callback.onInitSuccess();
    }

    public void setPersonalRecommendAd(boolean on) {
        Log.i(TAG, "setPersonalRecommendAd " + on);
    }

    /** Every kind of ad is shown here. */
    public boolean isInSupportVersion(int adType) {
        return true;
    }

    public void showBannerAd(int adId, IAdCallback callback) {
        Log.i(TAG, "showBannerAd " + adId);
        if (shown(adId, callback))
            callback.onAdShow();
    }

    public void closeBannerAd() {
        Log.i(TAG, "closeBannerAd");
    }

    public void showInterstitialAd(int adId, IAdCallback callback) {
        Log.i(TAG, "showInterstitialAd " + adId);
        if (shown(adId, callback)) {
            callback.onAdShow();
            callback.onAdClose();
        }
    }

    public void showVideoAd(int adId, IAdCallback.IVideoIAdCallback callback) {
        Log.i(TAG, "showVideoAd " + adId);
        if (shown(adId, callback)) {
            callback.onAdShow();
            callback.onAdReward();
            callback.onAdClose(true);
        }
    }

    private boolean shown(int adId, IAdCallback callback) {
        if (adId >= 0)
            return true;
        callback.onAdShowFailed(-1, "no ad for id " + adId);
        return false;
    }
}
