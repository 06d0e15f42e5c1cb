package com.zendalor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does (KolaApplication from the manifest, then the launcher activity),
 * with the signing certificate that an installed APK has.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedAppTest {
    /** md5 of the certificate's chars string "300102". */
    static final String SIGN = "1a6b83c06b85f3c579742923a1295fa3";

    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void startApp() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // This is set before buildActivity, since startup reads and logs the signature.
        info.signatures = new Signature[] {new Signature("300102")};
        // setup runs create, start, postCreate, resume and visible, so every test begins with a
        // resumed activity.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** The scripts that the game's JavaScript engine was given. */
    static List<String> received() {
        List<String> scripts = new ArrayList<String>();
        // Robolectric resets ShadowLog between tests, so this holds only the current test's
        // scripts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JavaScript"))
            scripts.add(item.msg);
        return scripts;
    }

    static boolean logged(String msg) {
        // The whole message must match exactly under the tag "jswrapper"; a partial match gives
        // false.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("jswrapper"))
            if (item.msg.equals(msg))
                return true;
        return false;
    }
}
