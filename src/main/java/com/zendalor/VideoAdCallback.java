/*
 * Rewarded-video listener that showRewardVideo creates for each show. It turns SDK events into
 * owner.onShowVideoResult calls: true on onAdReward, and false on onAdClose() or onAdShowFailed.
 * Click, show and skip events are only logged, and the onAdClose(Boolean) overload does nothing.
 */
package com.zendalor;

import com.meta.android.mpg.cm.api.IAdCallback;

class VideoAdCallback implements IAdCallback.IVideoIAdCallback{
    /**
     * Reaching the owner's protected onShowVideoResult works because both classes share a package.
     */
    final AdPlugin233 owner;

    VideoAdCallback(AdPlugin233 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClick()
    {
        NativeManager.log("Two33AdPlugin.onVideoAdClick...................................");
    }

    @Override
    public void onAdClose()
    {
        NativeManager.log("Two33AdPlugin.onVideoAdClose...................................");
        // The no-argument close reports false whether or not a reward event came first.
        owner.onShowVideoResult(false);
    }

    @Override
    public void onAdClose(Boolean rewarded) {

    }

    @Override
    public void onAdShow()
    {
        NativeManager.log("Two33AdPlugin.onVideoAdShow...................................");
    }
    @Override
    public void onAdShowFailed(int code, String msg)
    {
        NativeManager.log("Two33AdPlugin.onVideoAdShowFailed..................................." + code + msg);
        owner.onShowVideoResult(false);
    }
    @Override
    public void onAdClickSkip() {
        NativeManager.log("Two33AdPlugin.onVideoAdClickSkip...................................");
    }

    @Override
    public void onAdReward() {
        NativeManager.log("Two33AdPlugin.onVideoAdReward...................................");
        // The only event that reports success.
        owner.onShowVideoResult(true);
    }
}
