/*
 * Connects the generic ad calls to MetaAdApi for banner, rewarded video and interstitial ads. The
 * create and load methods contact no SDK. They parse the numeric placement id from the given
 * string, store it in a field, and report the result at once. The show methods pass the stored id
 * to MetaAdApi, so a successful load must come before its show; otherwise the initial -1 is
 * passed. Results go back to the game through the AdsPlugin result methods, and rewarded-video
 * events go through VideoAdCallback.
 */
package com.zendalor;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

public class AdPlugin233 extends AdsPlugin
{
    /**
     * Placement ids stay -1 until a parse succeeds. A failed parse skips the assignment, so an
     * earlier id stays in use.
     */
    private int bannerId = -1;
    /**
     * Holds the latest requested banner visibility, so a banner that appears after a hide request
     * can be closed again.
     */
    private boolean isShowBanner = false;
    private int videoId = -1;
    private int screenId = -1;

    public String getName()
    {
        return "233";
    }

    @Override
    public void initialize(final AdsConfig adsConfig)
    {
        // No SDK setup happens here; MainPlugin233.onLoad initializes MetaAdApi. Reporting at once
        // runs the completion runnable stored by AdsPlugin.onLoad.
        log("Two33AdPlugin.initialize..................................." + adsConfig.toString());
        onInitializeResult(null);
    }

    @Override
    public void createBanner(String bannerId, float width, float height)
    {
        log("Two33AdPlugin.createBanner..................................." + bannerId);
        try
        {
            // Whitespace is trimmed, so " 1001 " gives 1001. A value like "abc" throws
            // NumberFormatException, and its non-empty message makes the result report a failure.
            this.bannerId = Integer.parseInt(bannerId.trim());
            onCreateBannerResult(null);
        }
        catch (Exception e)
        {
            onCreateBannerResult(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void showBanner(boolean show)
    {
        log("Two33AdPlugin.showBanner..................................." + show);
        isShowBanner = show;
        if(show)
        {
            MetaAdApi.get().showBannerAd(bannerId, new IAdCallback() {
                @Override
                public void onAdClick() {
                    NativeManager.log("Two33AdPlugin.onBannerAdClick...................................");
                }
                @Override
                public void onAdClose() {
                    NativeManager.log("Two33AdPlugin.onBannerAdClose...................................");
                }
                @Override
                public void onAdShow() {
                    NativeManager.log("Two33AdPlugin.onBannerAdShow..................................." + isShowBanner);
                    // The show event can arrive after showBanner(false) was called. Re-checking
                    // the flag here hides the banner again, so the last request wins.
                    if(!isShowBanner)
                        showBanner(false);
                }
                @Override
                public void onAdShowFailed(int code, String msg) {
                    NativeManager.log("Two33AdPlugin.onBannerAdShowFailed..................................." + code + msg);
                }
            });
        }
        else{
            MetaAdApi.get().closeBannerAd();
        }
    }

    @Override
    public void loadRewardVideo(String videoId)
    {
        log("Two33AdPlugin.loadRewardVideo..................................." + videoId);
        try
        {
            this.videoId = Integer.parseInt(videoId.trim());
            onLoadVideoResult(null);
        }
        catch (Exception e)
        {
            onLoadVideoResult(e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void showRewardVideo()
    {
        log("Two33AdPlugin.showRewardVideo..................................." + videoId);
        // The show result reaches the game only through VideoAdCallback's events.
        MetaAdApi.get().showVideoAd(videoId, new VideoAdCallback(this));
    }

    @Override
    public void loadScreenAd(String screenId)
    {
        log("Two33AdPlugin.loadScreenAd..................................." + screenId);
        try
        {
            this.screenId = Integer.parseInt(screenId.trim());
            onLoadScreenResult(null);
        }
        catch (Exception e)
        {
            onLoadScreenResult(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void showScreenAd()
    {
        // Only close and show-failure report to the game: close reports true and failure reports
        // false. Click and show events are only logged.
        MetaAdApi.get().showInterstitialAd(screenId, new IAdCallback() {
            @Override
            public void onAdClick() {
                NativeManager.log("Two33AdPlugin.onScreenAdClick...................................");
            }
            @Override
            public void onAdClose() {
                NativeManager.log("Two33AdPlugin.onScreenAdClose...................................");
                onShowScreenAdResult(true);
            }
            @Override
            public void onAdShow() {
                NativeManager.log("Two33AdPlugin.onScreenAdShow...................................");
            }
            @Override
            public void onAdShowFailed(int code, String msg) {
                NativeManager.log("Two33AdPlugin.onScreenAdShowFailed..................................." + code + msg);
                onShowScreenAdResult(false);
            }
        });
    }

}
