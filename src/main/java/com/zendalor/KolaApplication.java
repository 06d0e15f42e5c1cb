/*
 * Hands itself to the SDKWrapper singleton once the base Application.onCreate has run.
 */
package com.zendalor;

import android.app.Application;

public class KolaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SDKWrapper.getInstance().onAppCreate(this);
    }

}
