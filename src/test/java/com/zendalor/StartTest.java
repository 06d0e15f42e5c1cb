/*
 * Checks the app's start and its lifecycle wiring. The first test looks at the state left by
 * launch: the application class, the platform plugin's name and type, the window flags and the
 * init log line. The second adds a recording SDKClass to SDKWrapper's private list after launch,
 * then drives the activity through results, permissions, back, a configuration change and a full
 * pause-to-destroy cycle. It expects each callback to reach that SDK once, in Android's order.
 */
package com.zendalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartTest extends StartedAppTest {

    @Test
    public void appStartsWithThePlatformPlugins() {
        // Robolectric creates the application class named in the manifest, and the platform
        // plugins are registered through it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof KolaApplication);
        assertEquals("233", NativeManager.getName());
        assertEquals(35, NativeManager.getPlatformType());
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);
        // The init log carries the plugin name and SIGN, the hash of the certificate that
        // StartedAppTest installs.
        assertTrue(logged("NativeManager.init 233, s:" + SIGN));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void activityCallbacksReachTheSdkClasses() throws Exception {
        final List<String> calls = new ArrayList<String>();
        // Reflection reaches the private list. The spy joins it only after setup, so the launch's
        // own start and resume are not recorded.
        Field field = SDKWrapper.class.getDeclaredField("sdkClasses");
        field.setAccessible(true);
        ((List<SDKClass>) field.get(SDKWrapper.getInstance())).add(new SDKClass() {
            @Override public void onResume() { calls.add("resume"); }
            @Override public void onPause() { calls.add("pause"); }
            @Override public void onDestroy() { calls.add("destroy"); }
            @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
            @Override public void onNewIntent(Intent intent) { calls.add("newIntent"); }
            @Override public void onRestart() { calls.add("restart"); }
            @Override public void onStop() { calls.add("stop"); }
            @Override public void onBackPressed() { calls.add("back"); }
            @Override public void onConfigurationChanged(Configuration newConfig) { calls.add("configuration"); }
            @Override public void onRestoreInstanceState(Bundle savedInstanceState) { calls.add("restore"); }
            @Override public void onSaveInstanceState(Bundle outState) { calls.add("save"); }
            @Override public void onStart() { calls.add("start"); }
            @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { calls.add("permissions " + requestCode); }
        });

        Intent request = new Intent(Intent.ACTION_PICK);
        // Request code 7 comes back through onActivityResult as "result 7".
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        activity.onRequestPermissionsResult(8, new String[] {"p"}, new int[] {0});
        activity.onBackPressed();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The change reaches the SDKs as a single "configuration" call, with no destroy or restart
        // in the recorded list.
        controller.configurationChange(landscape);
        // The restart runs onRestart and then onStart, and the restore follows the start, which is
        // why "restart", "start" and "restore" come in that order below.
        controller.newIntent(new Intent()).pause().saveInstanceState(new Bundle()).stop()
                .restart().restoreInstanceState(new Bundle()).resume().pause().stop().destroy();

        assertEquals(Arrays.asList("result 7", "permissions 8", "back", "configuration", "newIntent", "pause", "save",
                "stop", "restart", "start", "restore", "resume", "pause", "stop", "destroy"), calls);
    }
}
