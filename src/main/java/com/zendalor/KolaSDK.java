package com.zendalor;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Loaded by name by SDKWrapper; registers this build's plugins with NativeManager.
 */
public class KolaSDK extends SDKClass {

    @Override
    public void init(Context context) {
        List<AndroidPlugin> plugins = new ArrayList<AndroidPlugin>();
        plugins.add(new MainPlugin233());
        plugins.add(new AdPlugin233());
        // The list is built anew on each call, so a second init hands NativeManager new plugin
        // instances.
        NativeManager.init(context, new KolaGameMethod(), plugins);
    }
}
