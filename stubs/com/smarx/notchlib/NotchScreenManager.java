package com.smarx.notchlib;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Stand-in for the notch library (not served by any registry reached here), written on Android's
 * display-cutout API.
 */
public class NotchScreenManager {
    private static final NotchScreenManager instance = new NotchScreenManager();

    private final INotchScreen notchScreen = new INotchScreen() {
        @Override
        public void setDisplayInNotch(Activity activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(attributes);
            }
        }
    };

    public static NotchScreenManager getInstance() {
        return instance;
    }

    public INotchScreen getNotchScreen() {
        return notchScreen;
    }

    /**
     * Calls back once the window is laid out, always: with the cutout's rectangles, or with none.
     */
    public void getNotchInfo(Activity activity, final INotchScreen.NotchScreenCallback callback) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                INotchScreen.NotchScreenInfo info = new INotchScreen.NotchScreenInfo();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowInsets insets = decorView.getRootWindowInsets();
                    DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                    if (cutout != null)
                        info.notchRects = cutout.getBoundingRects();
                }
                callback.onResult(info);
            }
        });
    }
}
