/*
 * Exercises NativeManager's device helpers on the started app and checks the results through
 * Robolectric's shadows of the vibrator, the toast, the window, the package manager and the
 * clipboard. Lookups for missing keys and an empty or non-text clipboard fall back to a default
 * rather than throwing.
 */
package com.zendalor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DeviceTest extends StartedAppTest {

    @Test
    public void virbatePlaysTheShortOrLongPatternOnce() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        NativeManager.virbate(true);
        // A vibrator pattern starts with a delay, so true waits 35 ms and then vibrates for 35 ms;
        // a repeat index of -1 plays the pattern once.
        assertArrayEquals(new long[] {35, 35}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
        NativeManager.virbate(false);
        // false plays the longer pattern: 200 ms of delay, then 200 ms of vibration.
        assertArrayEquals(new long[] {200, 200}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void showToastShowsALongToast() {
        NativeManager.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void keepScreenOnSetsAndClearsTheFlag() {
        // The flag is already set once the app has launched (StartTest checks this), so clearing
        // it is tested before setting it.
        NativeManager.keepScreenOn(false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NativeManager.keepScreenOn(true);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void metaDataValuesOrTheirDefaults() {
        Bundle metaData = new Bundle();
        metaData.putBoolean("flag", true);
        metaData.putInt("count", 42);
        metaData.putInt("channel", 233);
        // Puts the meta-data into the package info that the package manager reports for the app,
        // and the lookups below read it from there.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;

        assertTrue(NativeManager.getBool("flag"));
        assertEquals(42, NativeManager.getInt("count"));
        // An int value still reads back as text: 233 gives "233".
        assertEquals("233", NativeManager.getString("channel"));
        // A missing key gives false, 0 or an empty string, depending on the type asked for.
        assertFalse(NativeManager.getBool("missing"));
        assertEquals(0, NativeManager.getInt("missing"));
        assertEquals("", NativeManager.getString("missing"));
    }

    @Test
    public void md5IsLowerCaseHex() {
        // "abc" is the standard MD5 test vector; the digest comes out as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", NativeManager.md5("abc"));
        // getSignature gives the MD5 of the signing certificate that StartedAppTest installs
        // before each test.
        assertEquals(SIGN, NativeManager.getSignature());
    }

    @Test
    public void localStorageKeepsValuesAndGivesTheDefaultForUnknownKeys() {
        NativeManager.SetLocalStorage("level", "12");
        assertEquals("12", NativeManager.GetLocalStorage("level", "0"));
        assertEquals("none", NativeManager.GetLocalStorage("unknown", "none"));
    }

    @Test
    public void clipboardWorksWhenEmptyOrHoldingNoText() {
        // With nothing on the clipboard, the call gives an empty string.
        assertEquals("", NativeManager.GetClipboard(""));
        NativeManager.SetClipboard("invite-code");
        assertEquals("invite-code", NativeManager.GetClipboard(""));

        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip that holds only a URI gives an empty string, not the URI.
        cm.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("content://invite")));
        assertEquals("", NativeManager.GetClipboard(""));
    }
}
