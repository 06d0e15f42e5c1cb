/*
 * Exercises NativeManager's platform calls. Each answer reaches the game as a script, and
 * received() reads these scripts back. Calls that return a value are checked directly.
 */
package com.zendalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

import java.util.Arrays;

public class PlatformTest extends StartedAppTest {

    @Test
    public void onLoadAnswersOnlyWhenTheAdSdkAcceptsTheKey() {
        // The stub ad SDK refuses an empty key, so this call sends no auto-login answer.
        NativeManager.onLoad("1", "", "");
        assertFalse(received().contains("OnLoadResult(JSON.stringify({isAutoLogin:true}))"));

        NativeManager.onLoad("1", "key", "secret");
        assertTrue(received().contains("OnLoadResult(JSON.stringify({isAutoLogin:true}))"));
    }

    @Test
    public void initializeTakesTheConfigAndAnswersWithSignAndNotch() {
        NativeManager.initialize("7", "key", "secret",
                "{\"bundleId\":\"b.id\",\"gameName\":\"game\",\"userId\":\"u1\",\"isHorizontal\":true,\"debug\":true}");
        // Text that is not JSON leaves gameInfo as the first call set it, yet this call still
        // answers.
        NativeManager.initialize("8", "key2", "secret2", "{not json");
        // Runs the work posted to the main thread, so any answers sent from there arrive before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        GameInfo info = NativeManager.gameInfo;
        assertEquals("7", info.appId);
        assertEquals("b.id", info.bundleId);
        assertEquals("game", info.gameName);
        assertEquals("u1", info.userId);
        assertTrue(info.isHorizontal);
        assertTrue(info.isDebug);
        String result = "OnInitializeResult(JSON.stringify({Sign:\"" + SIGN + "\", canShowMoreGame:false, notch:0}))";
        // Both calls answer alike, the bad-JSON one included, so the script appears exactly twice.
        assertEquals(2, received().stream().filter(result::equals).count());
    }

    @Test
    public void userInfoAndTheBasePluginResults() {
        NativeManager.requestUserInfo();
        NativeManager.login();
        NativeManager.pay(false, "order", "p1", "Gold", 6f, "url");
        // logout and showExitUI return false, and showMoreGame sends no script: the list below
        // holds only three answers.
        assertFalse(NativeManager.logout());
        assertFalse(NativeManager.showExitUI());
        NativeManager.showMoreGame();

        assertEquals(Arrays.asList("OnRequestUserInfoResult(\"{}\")",
                "OnLoginResult(JSON.stringify({error:\"\", userId:\"\", nickname:\"\", imageUrl:\"\", sessionKey:\"\"}))",
                "OnPayResult(true, false, \"\", false)"), received());
    }

    @Test
    public void userTextWithQuotesStaysInsideItsStringLiteral() {
        MainPlugin plugin = new MainPlugin233();
        // The name a"b\c must reach the script with its quote and backslash escaped, as a\"b\\c,
        // so it cannot end the string literal early.
        plugin.onRequestUserInfoResult("u1", "a\"b\\c", "");
        plugin.onLoginResult("", "u1", "a\"b\\c", "", "");

        assertEquals(Arrays.asList("OnRequestUserInfoResult(JSON.stringify({userId:\"u1\", nickName:\"a\\\"b\\\\c\", iconUrl:\"\"}))",
                "OnLoginResult(JSON.stringify({error:\"\", userId:\"u1\", nickname:\"a\\\"b\\\\c\", imageUrl:\"\", sessionKey:\"\"}))"), received());
    }
}
