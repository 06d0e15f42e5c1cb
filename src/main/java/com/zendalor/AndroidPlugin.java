package com.zendalor;

import android.app.Activity;

/**
 * Base of every plugin that NativeManager.init registers.
 */
public class AndroidPlugin
{
    public String getName()
    {
        return "";
    }

    public int getPlatformType()
    {
        return -1;
    }

    /**
     * The game's main Activity, as NativeManager.init was given it.
     */
    public Activity getContext()
    {
        // This is a static field of NativeManager, so every plugin gets the same Activity.
        return NativeManager.context;
    }

    public void log(String msg)
    {
        NativeManager.log(msg);
    }
}
