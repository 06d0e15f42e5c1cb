package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JavaScript engine (not part of this project): it logs each script
 * it is given under the tag "JavaScript", so a run shows what the game receives.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("JavaScript", value);
    }
}
