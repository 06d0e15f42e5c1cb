package com.smarx.notchlib;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for the notch library's screen interface (the library is not served by any registry
 * reached here).
 */
public interface INotchScreen {
    /** Lets the activity's content reach into the notch area. */
    void setDisplayInNotch(Activity activity);

    interface NotchScreenCallback {
        void onResult(NotchScreenInfo info);
    }

    class NotchScreenInfo {
        /** The notch rectangles in window coordinates, or null when there is no notch. */
        public List<Rect> notchRects;
    }
}
