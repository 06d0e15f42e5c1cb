/*
 * Overrides onLoad to initialize MetaAdApi with info.appKey. OnLoadResult is reported only from
 * onInitSuccess. A failed init is only logged, so the game then gets no load result. The remaining
 * overrides keep the base behaviour and add this plugin's name and platform type.
 */
package com.zendalor;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

@SuppressWarnings("unused")
public class MainPlugin233 extends MainPlugin {

    @Override
    public void onLoad(final GameInfo info) {
        MetaAdApi.get().init(getContext().getApplication(), info.appKey, new InitCallback(){
            @Override
            public void onInitFailed(int code, String msg) {
                NativeManager.log(String.format("Two33Plugin.onInitFailed: code: %1d,  msg: %2s, key:%s", code, msg, info.appKey));
            }

            @Override
            public void onInitSuccess() {
                // Runs only after a successful init, before the game is told loading finished.
                MetaAdApi.get().setPersonalRecommendAd(true);
                // Logs the isInSupportVersion checks for the two ad kinds named in the log text.
                NativeManager.log("是否支持视频广告:" + MetaAdApi.get().isInSupportVersion(1));
                NativeManager.log("是否支持插屏广告:" + MetaAdApi.get().isInSupportVersion(3));
                onLoadResult();
            }
        });

    }

    @Override
    public void requestUserInfo()
    {
        onRequestUserInfoResult(null, null, null);
    }
    @Override
    public void initialize(GameInfo info)
    {
        onInitializeResult(false);
    }

    @Override
    public String getName() {
        return "233";
    }


    @Override
    public int getPlatformType() {
        return 35;
    }
}
