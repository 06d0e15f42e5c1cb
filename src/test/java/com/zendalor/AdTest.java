/*
 * Drives NativeManager's ad calls through the "233" ad plugin and the stub ad SDK, then reads back
 * the scripts the game was sent. Each call answers with one script: an empty string for a good
 * load, "load failed!" for an id that is refused, and 1 or 0 for a shown or failed ad. A plugin
 * name that is not registered still gets an answer.
 */
package com.zendalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class AdTest extends StartedAppTest {

    @Test
    public void initializeAdLoadsTheNamedPlugin() {
        NativeManager.initializeAd("{\"otherConfigs\":[{\"name\":\"233\",\"appId\":\"a1\",\"splashTimeout\":5}]}");
        // A config that names no registered plugin still ends the ad init.
        NativeManager.initializeAd("{\"otherConfigs\":[{\"name\":\"other\"}]}");
        assertEquals(Arrays.asList("OnInitializeAdResult()", "OnInitializeAdResult()"), received());
    }

    @Test
    public void bannerCreatesShowsAndRejectsABadId() {
        NativeManager.createBanner("233", "12", 0, 0);
        // A non-numeric id fails to load, so this call answers "load failed!", while "12" above
        // answers with an empty string.
        NativeManager.createBanner("233", "banner", 0, 0);
        NativeManager.showBanner("233", true);

        assertEquals(Arrays.asList("OnCreateBannerResult(\"\")", "OnCreateBannerResult(\"load failed!\")"), received());
        assertTrue(logged("Two33AdPlugin.onBannerAdShow...................................true"));
    }

    @Test
    public void rewardVideoPlaysTheLoadedVideo() {
        // The stub ad SDK shows any id of 0 or more at once and rewards it, so the show below
        // answers 1.
        NativeManager.loadRewardVideo("233", "5");
        NativeManager.showRewardVideo("233");
        NativeManager.loadRewardVideo("233", "video");
        // -1 is the plugin's "no video loaded", which the ad SDK fails to show.
        NativeManager.loadRewardVideo("233", "-1");
        NativeManager.showRewardVideo("233");

        assertEquals(Arrays.asList("OnLoadRewardVideoResult(\"\")", "OnShowRewardVideoResult(1)",
                "OnLoadRewardVideoResult(\"load failed!\")", "OnLoadRewardVideoResult(\"\")",
                "OnShowRewardVideoResult(0)"), received());
    }

    @Test
    public void screenAdAnswersWhenClosedOrFailed() {
        NativeManager.loadScreenAd("233", "3");
        NativeManager.showScreenAd("233");
        assertTrue(logged("Two33AdPlugin.onScreenAdClose..................................."));
        // This load still answers with an empty string; only the show answers 0, because the stub
        // ad SDK refuses ids below 0.
        NativeManager.loadScreenAd("233", "-1");
        NativeManager.showScreenAd("233");

        assertEquals(Arrays.asList("OnLoadScreenAdResult(\"\")", "OnShowScreenAdResult(1)",
                "OnLoadScreenAdResult(\"\")", "OnShowScreenAdResult(0)"), received());
    }

    @Test
    public void splashAndNativeAdAnswerThroughAnUnknownProxy() {
        // No plugin is named "other", yet each call still answers: the splash with an empty call,
        // and the native ad with a JSON error object.
        NativeManager.showSplashAd("other", "1");
        NativeManager.loadNativeAd("other", "2");

        assertEquals(Arrays.asList("OnShowSplashAdResult()", "OnLoadNativeAdResult({\"error\":\"load failed!\"})"), received());
    }
}
