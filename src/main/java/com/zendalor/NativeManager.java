/*
 * Connects a game engine to Android platform plugins. init stores the Activity and the IGameMethod
 * wrapper, sorts the given plugins into one main plugin, an optional log plugin and a list of ads
 * plugins, keeps the screen on and extends content into the notch area. Later static calls send
 * account, payment and exit requests to the main plugin. Ad requests go to an ads plugin chosen by
 * name and are mostly posted to the UI thread. Results return to the game through callGameMethod.
 * All state is static, so init must run before any method that touches context, gameMethod or the
 * plugins.
 */
package com.zendalor;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeManager {
	public static Activity context; //游戏主Activity上下文

	/**
	 * 当前游戏信息
	 */
	public static GameInfo gameInfo = new GameInfo();

	private static MainPlugin mainPlugin = null;//主渠道插件
	public static LogPlugin logPlugin = null; //游戏日志插件（可有可无）
	/**
	 * Ads plugins in registration order; getAdsPlugin falls back to the first entry when no name
	 * matches.
	 */
	private static List<AdsPlugin> adsPlugins = new ArrayList<AdsPlugin>();

	private static IGameMethod gameMethod = null; //Java测wrapper用于把C#方法暴露到Java侧

	/**
	 * Set in init; virbate does nothing while it is still null.
	 */
	private static Vibrator vibrator = null;
	/**
	 * Android vibration patterns alternate off and on durations in milliseconds, starting with a
	 * delay, so the short pattern waits 35 ms and then vibrates for 35 ms. They are passed with
	 * repeat index -1, so each plays once.
	 */
	private static long short_virbate_pattern[] = {35, 35};
	private static long long_virbate_pattern[] = {200, 200};

	/**
	 * 初始化 (用于同 IGameMethod 和各个渠道搭建桥梁）
	 * @param context           主activity上下文
	 * @param gameMethod        渠道回调的C#方法需要包装在这里
	 * @param platformPlugins   需要插入的第三的渠道插件
	 */
	public static void init(Context context, IGameMethod gameMethod, List<AndroidPlugin> platformPlugins)
	{
		// The cast throws ClassCastException unless the given context is an Activity.
		NativeManager.context = (Activity)context;
		NativeManager.gameMethod = gameMethod;

		NativeManager.vibrator = (Vibrator)NativeManager.context.getSystemService(Context.VIBRATOR_SERVICE);

		// 设置Screen Always on
		NativeManager.context.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// end

		for (AndroidPlugin plugin : platformPlugins)
		{
			// A later MainPlugin in the list replaces an earlier one, so the last one wins.
			if (plugin instanceof MainPlugin)
				mainPlugin = (MainPlugin)plugin;

			// This test is separate from the MainPlugin check, so a main plugin that is also a log
			// or ads plugin is registered in both roles. A plugin that is both a log and an ads
			// plugin is kept only as logPlugin.
			if(plugin instanceof LogPlugin)
				logPlugin = (LogPlugin)plugin;
			else if(plugin instanceof AdsPlugin)
				adsPlugins.add((AdsPlugin)plugin);
		}

		fullScreen(NativeManager.context); //让内容延伸到刘海区域

		// getSignature reads the package through context, so this log line must come after context
		// is assigned above.
		log("NativeManager.init " + (mainPlugin != null ? mainPlugin.getName() : "no main plugin") + ", s:" + getSignature());
	}

	// for adaptive notch screen, such as huawei/xiaomi..
	public static void fullScreen(Activity activity){
		// Any exception from the notch library is only printed, so init carries on without notch
		// display.
		try {
			INotchScreen notchScreen = NotchScreenManager.getInstance().getNotchScreen();
			log("getNotchScreen:" + notchScreen);
			if(notchScreen != null) {
				notchScreen.setDisplayInNotch(activity);
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	public static void log(String msg){
		Log.i("jswrapper", msg);
	}

	/**
	 * This is the single route back into the game. gameMethod is assigned by init, which must run
	 * first.
	 */
	public static void callGameMethod(String method, String param, boolean postOnGLThread){
		gameMethod.call(method, param, postOnGLThread);
	}

	/**
	 * 获取主渠道插件名称
	 * @return 主渠道插件名称，没有主渠道插件时返回空字符串
	 */
	public static String getName()
	{
		String res = ""; //返回的字符串
		if (mainPlugin != null)
			res = mainPlugin.getName();

		return res;
	}

	public static int getPlatformType(){
		// -1 tells the caller that no main plugin is registered.
		int res = -1;
		if(mainPlugin != null)
			res = mainPlugin.getPlatformType();

		return res;
	}

	public static void requestUserInfo(){
		if(mainPlugin != null)
			mainPlugin.requestUserInfo();
	}

	/**
	 * Returns defValue when the key is missing or its value can't be read as a string, because
	 * JSONException is swallowed. org.json coerces non-string values, so a number comes back as
	 * its text.
	 */
	public static String getJsonString(JSONObject root, String key, String defValue){
		String res = defValue;

		try{
			res = root.getString(key);
		}catch (JSONException e){
		}

		return res;
	}

	/**
	 * org.json coerces numeric strings, so "2.5" yields 2.5f. A missing key or non-numeric value
	 * yields defValue.
	 */
	public static float getJsonFloat(JSONObject root, String key, float defValue){
		float res = defValue;

		try{
			res = (float)root.getDouble(key);
		}catch (JSONException e){
		}

		return res;
	}

	public static boolean getJsonBool(JSONObject root, String key, boolean defValue){
		boolean res = defValue;

		try{
			res = root.getBoolean(key);
		}catch (JSONException e){
		}

		return res;
	}

	/**
	 * Assumes init registered a main plugin. The log line leaves out appSecret.
	 */
	public static void onLoad(String appId, String appKey, String appSecret) {
		log(String.format("NativeManager.onLoad: appId: %s,  appKey: %s", appId, appKey));

		gameInfo.appId = appId;
		gameInfo.appKey = appKey;
		gameInfo.appSecret = appSecret;

		mainPlugin.onLoad(gameInfo);
	}

	/***
	 * 初始化主渠道插件
	 * @param appId         游戏id
	 * @param appKey        游戏key
	 * @param appSecret     游戏secret
	 * @param configJson    游戏配置(json)
	 */
	public static void initialize(String appId, String appKey, String appSecret, String configJson) {
		log(String.format("NativeManager.initialize: appId: %s,  appKey: %s", appId, appKey));

		// 解析配置文件
		try {
			// If configJson fails to parse, the exception is printed and none of the gameInfo
			// fields below are updated, not even the app keys. mainPlugin.initialize still runs
			// with the previous gameInfo.
			JSONObject root = new JSONObject(configJson);

			gameInfo.appId = appId;
			gameInfo.appKey = appKey;
			gameInfo.appSecret = appSecret;
			gameInfo.bundleId = getJsonString(root, "bundleId", "");
			gameInfo.gameName = getJsonString(root, "gameName", "");
			gameInfo.userId = getJsonString(root, "userId", "");

			// The config key "debug" fills isDebug. Missing booleans default to false, and missing
			// strings default to the empty string.
			gameInfo.isHorizontal = getJsonBool(root, "isHorizontal", false);
			gameInfo.isDebug = getJsonBool(root, "debug", false);
		}catch (JSONException e){
			e.printStackTrace();
		}

		mainPlugin.initialize(gameInfo);
	}

	public static void virbate(boolean shortPattern){
		if(NativeManager.vibrator != null)
			NativeManager.vibrator.vibrate(shortPattern ? short_virbate_pattern : long_virbate_pattern, -1);
	}

	public static void showToast(String msg){
		Toast.makeText(NativeManager.context, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * 调用主渠道插件的登录方法
	 */
	public static void login() {
		mainPlugin.login();
	}

	/**
	 * 调用主渠道插件的注销方法
	 * @return  主渠道插件返回的结果
	 */
	public static boolean logout()
	{
		return mainPlugin.logout();
	}

	/***
	 * 游戏商品支付，交由主渠道插件处理
	 */
	public static void pay(boolean payFlag, String orderId, String productId, String productName, float price, String callbackUrl) {
		mainPlugin.pay(payFlag, orderId, productId, productName, price, callbackUrl);
	}

	/***
	 * 显示渠道的退出弹窗
	 * @return 主渠道插件返回的结果
	 */
	public static boolean showExitUI(){
		return mainPlugin.showExitUI();
	}

	/***
	 * 显示更多游戏
	 */
	public static void showMoreGame(){
		mainPlugin.showMoreGame();
	}
	/**
	 * Name matching is exact and case-sensitive. With plugins A and B registered, "B" returns B,
	 * an unknown name returns A, and an empty list returns null.
	 */
	private static AdsPlugin getAdsPlugin(String proxyName){
		for(AdsPlugin adsPlugin : adsPlugins){
			if(adsPlugin.getName().equals(proxyName))
				return adsPlugin;
		}

		// 找不到同名插件时，使用第一个插件
		return adsPlugins.size() > 0 ? adsPlugins.get(0) : null;
	}

	public static void initializeAd(String jsonString){
		// Configs are keyed by name, so a duplicate name keeps the last entry parsed.
		final Map<String, AdsConfig> configs = new HashMap<String, AdsConfig>();

		try{
			JSONObject obj = new JSONObject(jsonString);
			// A missing otherConfigs array throws at once and leaves configs empty. If a later
			// entry fails, the entries parsed before it are kept.
			JSONArray cfgs = obj.getJSONArray("otherConfigs");

			for(int i = 0; i < cfgs.length(); i++){
				JSONObject cfg = (JSONObject)cfgs.get(i);

				AdsConfig adCfg = new AdsConfig();

				adCfg.name = getJsonString(cfg, "name", "");
				adCfg.appId = getJsonString(cfg, "appId", "");
				adCfg.splashTitle = getJsonString(cfg, "splashTitle", "");
				adCfg.splashDesc = getJsonString(cfg, "splashDesc", "");
				// The splash timeout defaults to 3.0 when the key is absent.
				adCfg.splashTimeout = getJsonFloat(cfg, "splashTimeout", 3.0f);

				configs.put(adCfg.name, adCfg);
			}
		}catch (JSONException e){
			e.printStackTrace();
		}

		// Completion counts only the ads plugins with a matching config, as the others are skipped
		// below and never call back. OnInitializeAdResult is sent only when every counted plugin's
		// onLoad callback has fired.
		int cnt = 0;
		for(AdsPlugin adsPlugin : adsPlugins){
			if(configs.get(adsPlugin.getName()) != null)
				cnt++;
		}
		if(cnt > 0){
			final int totalCnt = cnt;
			final int[] curCnt = {0}; // 使用数组以便在匿名类中修改计数

			// Each plugin's onLoad is started on the UI thread. Completion is counted through the
			// callbacks, not through this loop.
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for(final AdsPlugin adsPlugin : adsPlugins){
						AdsConfig adCfg = configs.get(adsPlugin.getName());

						if(adCfg == null){
							log("无法找到广告配置：" + adsPlugin.getName());
							continue;
						}

						adsPlugin.onLoad(adCfg, new Runnable() {
							@Override
							public void run() {
								// With two configured plugins, totalCnt is 2. The first callback
								// raises curCnt to 1, and the second raises it to 2 and sends
								// OnInitializeAdResult.
								curCnt[0]++;
								if(curCnt[0] == totalCnt) {
									callGameMethod("OnInitializeAdResult", "", true);
								}
							}
						});
					}
				}
			});
		}else{
			// With no configured ads plugins the game is still told that ad initialization
			// finished, so it never waits forever.
			callGameMethod("OnInitializeAdResult", "", true);
		}
	}

	public static void createBanner(String proxyName, final String adId, final float width, final float height){
		// The plugin is resolved on the caller's thread, but the null check runs inside the posted
		// Runnable. With no ads plugins, a task is still queued and then does nothing.
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(plugin != null)
					plugin.createBanner(adId, width, height);
			}
		});
	}

	public static void showBanner(String proxyName, final boolean show){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(plugin != null)
					plugin.showBanner(show);
			}
		});
	}

	public static void loadRewardVideo(String proxyName, final String adId){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(plugin != null)
					plugin.loadRewardVideo(adId);
			}
		});
	}

	public static void showRewardVideo(String proxyName){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		// Unlike the banner calls, the null check comes before posting, so nothing is queued when
		// no ads plugin exists.
		if(plugin != null){
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					plugin.showRewardVideo();
				}
			});
		}
	}

	public static void loadScreenAd(String proxyName, final String adId){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(plugin != null)
					plugin.loadScreenAd(adId);
			}
		});
	}

	public static void showScreenAd(String proxyName){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		if(plugin != null){
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					plugin.showScreenAd();
				}
			});
		}
	}

	public static void showSplashAd(String proxyName, final String adId){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		log("showSplashAd........" + proxyName + ", " + adId + ", " + plugin);
		if(plugin != null){
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					plugin.showSplashAd(adId);
				}
			});
		}else{
			// With no ads plugin, the game still receives OnShowSplashAdResult, so it isn't left
			// waiting for a splash that never shows.
			callGameMethod("OnShowSplashAdResult", "", true);
		}
	}

	public static void loadNativeAd(final String proxyName, final String adId){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(plugin != null) {
					plugin.loadNativeAd(adId);
				}else{
					// proxyName is final only so this log line inside the Runnable can read it.
					log("Can't find adsplugin, name:" + proxyName);
				}
			}
		});
	}

	public static void reportNativeAdShow(String proxyName, final String adId){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(plugin != null)
					plugin.reportNativeAdShow(adId);
			}
		});
	}

	public static void reportNativeAdClick(String proxyName, final String adId){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(plugin != null)
					plugin.reportNativeAdClick(adId);
			}
		});
	}

	public static void showNativeAd(String proxyName, final boolean visible){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(plugin != null)
					plugin.showNativeAd(visible);
			}
		});
	}

	public static void setNativeAdSize(String proxyName, final float x, final float y, final float w, final float h){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(plugin != null)
					plugin.setNativeAdSize(x, y, w, h);
			}
		});
	}

	public static void setNativeAdCloseSize(String proxyName, final float x, final float y, final float w, final float h){
		final AdsPlugin plugin = getAdsPlugin(proxyName);

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(plugin != null)
					plugin.setNativeAdCloseSize(x, y, w, h);
			}
		});
	}

	public static boolean getBool(String key){
		try {
			// Reads manifest meta-data. A missing key gives false through Bundle.getBoolean. When
			// the app has no meta-data, metaData is null and the resulting exception is caught,
			// which also gives false.
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return appInfo.metaData.getBoolean(key);
		} catch (Exception e){
			e.printStackTrace();
			return false;
		}
	}

	public static int getInt(String key){
		try {
			ApplicationInfo appInfo =context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// A missing key gives 0, the same as any failure caught below.
			return appInfo.metaData.getInt(key);
		} catch (Exception e){
			e.printStackTrace();
			return 0;
		}
	}

	public static String getString(String key){
		return getString(key, context);
	}

	public static String getString(String key, Context ctx) {
		String ret = "";
		try{
			ApplicationInfo appInfo =ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			// Uses get and toString, so numeric and boolean meta-data values also come back as
			// text. A missing key or any failure leaves the empty string.
			Object obj = appInfo.metaData.get(key);
			if(obj != null)
				ret = obj.toString();
		} catch (Exception e){
			e.printStackTrace();
		}

		return ret;
	}

	public static void keepScreenOn(final boolean on) {
		// Window flags are changed on the UI thread, whatever thread the caller is on.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(on)
					context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				else
					context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		});
	}

	//MD5摘要的简单封装，返回小写十六进制字符串
	public static String md5(String s)
	{
		byte[] digest = null;

		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			digest = md.digest(s.getBytes("UTF-8"));
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}

		// Each byte is masked to 0–255 and padded to two hex digits, so byte 0x0a becomes "0a". A
		// 16-byte MD5 digest always gives 32 lowercase characters.
		StringBuilder hexString = new StringBuilder(2 * digest.length);
		for (byte aHashByte : digest)
		{
			int unsigned = aHashByte & 0xff;
			if (unsigned < 16)
			{
				hexString.append("0");
			}
			hexString.append(Integer.toHexString(unsigned));
		}
		return hexString.toString();
	}

	public static String getSignature()
	{
		String returns = "";

		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo;

		try
		{
			packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

			// Only the first signing certificate is hashed, as the MD5 of its hex character form.
			// A failed package lookup leaves the empty string.
			Signature sign = packageInfo.signatures[0];

			returns = md5(sign.toCharsString());
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		return returns;
	}

	public static String GetLocalStorage(String key, String defValue)
	{
		// getPreferences uses a preferences file private to this Activity class, so these values
		// are shared only with SetLocalStorage through the same activity.
		SharedPreferences pref = context.getPreferences(Context.MODE_PRIVATE);

		return pref.getString(key, defValue);
	}

	public static void SetLocalStorage(String key, String value)
	{
		SharedPreferences pref = context.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString(key, value);
		// commit writes synchronously, so the value is stored before the method returns.
		editor.commit();
	}

	/**
	 * Returns the text of the first clip item only. It returns the empty string when the clipboard
	 * service, the clip, its items or the item text is missing.
	 */
	public static String GetClipboard(String key){
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		if(cm == null)
			return "";

		ClipData clipData = cm.getPrimaryClip();

		String ret = "";
		if(clipData != null && clipData.getItemCount() > 0 && clipData.getItemAt(0).getText() != null)
			ret = clipData.getItemAt(0).getText().toString();

		return ret;
	}

	public static void SetClipboard(String text){
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		if(cm == null)
			return;

		// "text" is the clip label that describes the data; the copied content is the text
		// argument.
		ClipData newClipData = ClipData.newPlainText("text", text);
		cm.setPrimaryClip(newClipData);
	}
}
