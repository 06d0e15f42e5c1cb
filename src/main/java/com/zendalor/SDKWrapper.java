/*
 * Forwards application and Activity lifecycle events to a list of SDKClass objects created by
 * reflection. getInstance creates one shared instance on first use. onAppCreate must run first,
 * because it calls loadSDKClass to fill sdkClasses, and init and every lifecycle method iterate
 * that list. init records the Activity context that getContext later returns and passes it on to
 * each SDK.
 */
package com.zendalor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class SDKWrapper {
    private static SDKWrapper mInstace = null;

    private List<SDKClass> sdkClasses;

    private Context mainActive = null;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static SDKWrapper getInstance() {
        if (mInstace == null) {
            mInstace = new SDKWrapper();
        }
        return mInstace;
    }

    public void onAppCreate(Application mainApplication) {
        loadSDKClass();
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onAppCreate(mainApplication);
        }
    }

    /**
     * sdkClasses is null until loadSDKClass has run through onAppCreate. This and every forwarding
     * method below depend on that order.
     */
    public void init(Context activity) {
        mainActive = activity;
        for (SDKClass sdkc : sdkClasses) {
            sdkc.init(activity);
        }
    }

    public Context getContext() {
        return mainActive;
    }


    public void loadSDKClass() {

        List<SDKClass> classList = new ArrayList<SDKClass>();
        try {
            // Creates the class by name through its no-argument constructor. If it can't be found,
            // created or cast, the error is printed and the list stays empty, so all forwarding
            // calls do nothing.
            classList.add((SDKClass) Class.forName("com.zendalor.KolaSDK").newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaces any earlier list, so a second onAppCreate builds fresh SDK instances.
        sdkClasses = classList;
    }

    public void onResume() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onResume();
        }
    }

    public void onPause() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onPause();
        }
    }

    public void onDestroy() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onDestroy();
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onNewIntent(intent);
        }
    }

    public void onRestart() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onRestart();
        }
    }

    public void onStop() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onStop();
        }
    }

    public void onBackPressed() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onConfigurationChanged(newConfig);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onSaveInstanceState(outState);
        }
    }


    public void onStart() {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onStart();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SDKClass sdkc : sdkClasses) {
            sdkc.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
