package com.zendalor;

/**
 * A loaded native ad, handed to the game as a JavaScript object.
 */
public class AdsConfig_NativeAd {
    /**
     * The error is pasted unquoted, so it must already be JavaScript, such as a quoted string or
     * null.
     */
    public String formatString(String error) {
        // The key is unquoted: formatString("\"x\"") gives {error:"x"}, and formatString("null")
        // gives {error:null}.
        return "{error:" + error + "}";
    }
}
