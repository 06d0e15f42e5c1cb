/*
 * Default platform plugin in which each entry point answers at once with a fixed result. Protected
 * result methods format outcomes as JavaScript argument text and send them through
 * NativeManager.callGameMethod. Subclasses override entry points and report through the same
 * methods. initialize reports only after the notch query calls back.
 */
package com.zendalor;

import android.graphics.Rect;

import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class MainPlugin extends AndroidPlugin
{
    public void onLoad(GameInfo info)
    {
        onLoadResult();
    }
    public void requestUserInfo()
    {
        onRequestUserInfoResult(null, null, null);
    }
    public void initialize(GameInfo info)
    {
        onInitializeResult(false);
    }

    public void login()
    {
        onLoginResult("", "", "", "", "");
    }

    public void pay(boolean isSandbox, String trackCode, String proId, String proName, float price, String currency)
    {
        onPayResult(null, false, false);
    }


    //是否自动登录
    public boolean isAutoLogin()
    {
        return true;
    }

    //显示其它游戏
    public void showMoreGame()
    {

    }

    //切换账号
    public boolean logout()
    {
        return false;
    }

    //退出界面
    public boolean showExitUI()
    {
        return false;
    }

    //----------------------------------------------------------------------------------------------------
    protected void onLoadResult()
    {
        // With the default isAutoLogin, %s formats the boolean as
        // JSON.stringify({isAutoLogin:true}). An override changes the value.
        NativeManager.callGameMethod("OnLoadResult", String.format("JSON.stringify({isAutoLogin:%s})", isAutoLogin()), true);
    }
    protected void onRequestUserInfoResult(String userId, String nickName, String iconUrl)
    {
        // A null or empty userId sends the quoted string "{}" rather than an object. Otherwise
        // JSONObject.quote escapes and quotes each value.
        NativeManager.callGameMethod("OnRequestUserInfoResult", (userId == null || userId.length() <= 0) ? "\"{}\"" :
                String.format("JSON.stringify({userId:%s, nickName:%s, iconUrl:%s})", JSONObject.quote(userId), JSONObject.quote(nickName), JSONObject.quote(iconUrl)), true
        );
    }

    protected void onInitializeResult(final boolean canShowMoreGame)
    {
        // OnInitializeResult is sent only from inside this callback.
        NotchScreenManager.getInstance().getNotchInfo(getContext(), new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo info) {
                if(info != null && info.notchRects != null && info.notchRects.size() > 0)
                {
                    Rect r = info.notchRects.get(0);
                    // The notch size is the shorter side of the first cutout. A 1080x80 rect gives
                    // 80, and so does its 80x1080 landscape form.
                    int notch = Math.min(r.width(), r.height());
                    NativeManager.log("onInitializeResult canShowMoreGame:" + canShowMoreGame + " ,notch:" + notch);
                    onInitializeResult_(canShowMoreGame, notch);
                }
                else
                {
                    NativeManager.log("onInitializeResult canShowMoreGame:" + canShowMoreGame + " ,notch:" + 0);
                    // Null info, a null list or an empty list all report a notch of 0.
                    onInitializeResult_(canShowMoreGame, 0);
                }

            }
        });
    }
    private void onInitializeResult_(final boolean canShowMoreGame, final int notch)
    {
        // The signature is wrapped in quotes without escaping. The boolean and int are inserted
        // raw, e.g. canShowMoreGame:false, notch:80.
        NativeManager.callGameMethod("OnInitializeResult", String.format("JSON.stringify({Sign:\"%s\", canShowMoreGame:%s, notch:%s})", NativeManager.getSignature(), canShowMoreGame, notch), true);
    }

    protected void onLoginResult(String error, String userId, String nick, String headIcon, String pUnionId)
    {
        // Each value goes through JSONObject.quote, so quotes and backslashes inside it are
        // escaped.
        NativeManager.callGameMethod("OnLoginResult", String.format("JSON.stringify({error:%s, userId:%s, nickname:%s, imageUrl:%s, sessionKey:%s})",
                JSONObject.quote(error), JSONObject.quote(userId), JSONObject.quote(nick), JSONObject.quote(headIcon), JSONObject.quote(pUnionId)
        ), true);
    }

    protected void OnLogoutResult()
    {
        // Sends the switch-login event with all five fields as empty strings.
        NativeManager.callGameMethod("OnSwitchLoginResult", String.format("JSON.stringify({error:\"%s\", userId:\"%s\", nickname:\"%s\", imageUrl:\"%s\", sessionKey:\"%s\"})",
                "", "", "", "", ""
        ), true);
    }



    protected void onPayResult(String error, boolean canRetry, boolean pAutoCharged)
    {
        // Builds four positional arguments: success, canRetry, message and autoCharged. For
        // example, error "x" with canRetry true and pAutoCharged false gives false, true, "pay
        // failed!", false.
        String canRetryStr = "";
        if(error != null && error.length() > 0)
        {
            if(canRetry)
                canRetryStr = "false, true, \"pay failed!\"";
            else
                canRetryStr = "false, false, \"pay failed!\"";
        }
        else
        {
            // On success canRetry is ignored and always sent as false.
            canRetryStr = "true, false, \"\"";
        }
        if(pAutoCharged)
        {
            canRetryStr += ", true";
        }
        else
        {
            canRetryStr += ", false";
        }
        NativeManager.callGameMethod("OnPayResult", canRetryStr, true);
    }
}
