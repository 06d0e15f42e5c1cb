/*
 * Names a game function to invoke with argument text, optionally posted to the GL thread.
 */
package com.zendalor;

public interface IGameMethod {
    void call(String method, String param, boolean postOnGLThread);
}
