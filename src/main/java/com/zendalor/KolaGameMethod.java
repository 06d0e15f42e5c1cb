/*
 * Builds the JavaScript call text "method(param)" and evaluates it through the Cocos2d-x bridge,
 * either directly or posted as a Runnable to the GL thread. For example, "OnShowScreenAdResult"
 * with "1" becomes OnShowScreenAdResult(1).
 */
package com.zendalor;

import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class KolaGameMethod implements IGameMethod {

    @Override
    public void call(String method, final String param, boolean postOnGLThread){
        final String cmd = method + "(" + param + ")";
        Log.i("jswrapper", "callGameMethod:" + cmd);

        if (!postOnGLThread){
            Cocos2dxJavascriptJavaBridge.evalString(cmd);
        }else{

            ((AppActivity)SDKWrapper.getInstance().getContext()).runOnGLThread(new Runnable() {
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(cmd);
                }
            });
        }
    }
}
