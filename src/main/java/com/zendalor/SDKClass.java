/*
 * Base for the SDKs that SDKWrapper calls. Each method mirrors an application or Activity
 * lifecycle callback and has an empty body, so a subclass overrides only the callbacks it needs.
 * KolaSDK, for example, overrides just init, where it registers its plugins with NativeManager.
 */
package com.zendalor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * An SDK that SDKWrapper drives through the application's and the Activity's lifecycle; every
 * callback does nothing unless overridden.
 */
public class SDKClass {
    public void onAppCreate(Application application) {}
    public void init(Context context) {}
    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onNewIntent(Intent intent) {}
    public void onRestart() {}
    public void onStop() {}
    public void onBackPressed() {}
    public void onConfigurationChanged(Configuration newConfig) {}
    public void onRestoreInstanceState(Bundle savedInstanceState) {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onStart() {}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
