/*
 * Base ad plugin whose request methods are empty hooks for subclasses to override. Its protected
 * result methods turn outcomes into argument text for NativeManager.callGameMethod, with the last
 * argument true. onLoad stores a completion runnable before calling initialize. The runnable runs
 * only when a subclass calls onInitializeResult.
 */
package com.zendalor;

@SuppressWarnings("unused")
public class AdsPlugin extends AndroidPlugin
{
    /**
     * Assigned before initialize runs, so a subclass that reports synchronously still finds it. It
     * runs whatever error is passed.
     */
    private Runnable onLoadCompelete = null;
    public void onLoad(AdsConfig info, Runnable onLoadCompelete)
    {
        this.onLoadCompelete = onLoadCompelete;
        initialize(info);
    }
    public void initialize(AdsConfig adsConfig)
    {
    }
    public void createBanner(String bannerId, float width, float height)
    {
    }
    public void showBanner(boolean show)
    {
    }
    public void loadRewardVideo(String videoId)
    {
    }
    public void showRewardVideo()
    {
    }
    public void loadScreenAd(String screenId)
    {
    }
    public void showScreenAd()
    {
    }

    protected void onInitializeResult(String error)
    {
        if (onLoadCompelete != null)
            onLoadCompelete.run();
    }

    protected void onCreateBannerResult(String error)
    {
        // Any non-empty error becomes the fixed JavaScript string "load failed!". Null or "" sends
        // an empty quoted string.
        NativeManager.callGameMethod("OnCreateBannerResult", ((error != null && error.length() > 0) ? "\"load failed!\"" : "\"\""), true);
    }
    protected void onLoadVideoResult(String error)
    {
        NativeManager.callGameMethod("OnLoadRewardVideoResult", ((error != null && error.length() > 0) ? "\"load failed!\"" : "\"\""), true);
    }
    protected void onShowVideoResult(boolean ok)
    {
        // Sent as the bare literal 1 or 0.
        NativeManager.callGameMethod("OnShowRewardVideoResult", (ok ? "1" : "0"), true);
    }
    protected void onLoadScreenResult(String error)
    {
        NativeManager.callGameMethod("OnLoadScreenAdResult", ((error != null && error.length() > 0) ? "\"load failed!\"" : "\"\""), true);
    }
    protected void onShowScreenAdResult(boolean ok)
    {
        NativeManager.callGameMethod("OnShowScreenAdResult", (ok ? "1" : "0"), true);
    }

    protected void onShowSplashAdResult()
    {
        NativeManager.callGameMethod("OnShowSplashAdResult", "", true);
    }

    public void showSplashAd(String splashId)
    {
        // The default splash shows nothing and reports completion at once.
        onShowSplashAdResult();
    }

    public void loadNativeAd(String nativeId)
    {
        // By default every native-ad load reports a failure.
        onLoadNativeAdResult("\"load failed!\"", null);
    }
    protected void onLoadNativeAdResult(String error, AdsConfig_NativeAd info)
    {
        // With info, the game receives JSON.stringify of formatString(error). Without it, error is
        // inserted unquoted into an object literal, so it must already be valid JavaScript, as the
        // quoted text from loadNativeAd is.
        if(info != null)
            NativeManager.callGameMethod("OnLoadNativeAdResult", "JSON.stringify(" + info.formatString(error) + ")", true);
        else
            NativeManager.callGameMethod("OnLoadNativeAdResult", "{\"error\":"+ error + "}", true);
    }

    public void setNativeAdSize(float x, float y, float width, float height){}
    public void setNativeAdCloseSize(float x, float y, float width, float height){}
    public void reportNativeAdShow(String id){}
    public void reportNativeAdClick(String id){}
    public void showNativeAd(boolean visible){}

    protected void onNativeAdClose()
    {
        NativeManager.callGameMethod("OnNativeAdClose", "", true);
    }
    protected void onNativeAdClick(String btn)
    {
        NativeManager.callGameMethod("OnNativeAdClick", btn, true);
    }
}
