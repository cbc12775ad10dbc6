/*
 * Acts as the SDK's public facade: a process-wide singleton whose methods forward their arguments
 * unchanged to one SMGameImpl and return its result unchanged. Because there is one instance and
 * it owns one impl, every caller, app code and game alike, reaches the same impl state. No method
 * here checks its arguments, so null contexts, activities or callbacks reach the impl as given.
 * The method list matches SdkBase's public methods one for one, signature for signature.
 */
package com.lanrenia.smsdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.callback.CaptchaMatchCallback;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;
import com.lanrenia.smsdk.impl.SMGameImpl;

import java.util.Map;

/** SDK对外接口: the one entry the app and the game call; every call goes on to SMGameImpl. */
public class SMGameAPI {
    /**
     * Created eagerly during class initialisation, so getInstance never returns null and needs no
     * locking.
     */
    private static final SMGameAPI INSTANCE = new SMGameAPI();
    /**
     * Built together with INSTANCE, so SMGameImpl is constructed during SMGameAPI's class
     * initialisation; an exception there makes the first getInstance call fail with
     * ExceptionInInitializerError.
     */
    private final SMGameImpl impl = new SMGameImpl();

    public static SMGameAPI getInstance() {
        return INSTANCE;
    }

    public void attachBaseContext(Application application, Context base) {
        impl.attachBaseContext(application, base);
    }

    /**
     * An SMGParams holds a CommonAppInitParams from construction, so the impl gets non-null init
     * params unless the caller replaced them.
     */
    public void onApplicationCreate(Application application, SMGParams params) {
        impl.onApplicationCreate(application, params);
    }

    /**
     * There are two onConfigurationChanged overloads. Java picks between them by argument list,
     * but UnityStart counts one word-taking parameter in each and takes whichever getMethods lists
     * first.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        impl.onConfigurationChanged(newConfig);
    }

    public void onTerminate() {
        impl.onTerminate();
    }

    /**
     * Nothing here registers for lifecycle callbacks, so each activity stage reaches the impl only
     * when the host calls the matching method.
     */
    public void onActivityCreate(Activity activity) {
        impl.onActivityCreate(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        impl.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onActivityResume(Activity activity) {
        impl.onActivityResume(activity);
    }

    public void onActivityPause(Activity activity) {
        impl.onActivityPause(activity);
    }

    public void onActivityStop(Activity activity) {
        impl.onActivityStop(activity);
    }

    public void onActivityDestroy(Activity activity) {
        impl.onActivityDestroy(activity);
    }

    public void onRestart(Activity activity) {
        impl.onRestart(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        impl.onNewIntent(activity, intent);
    }

    /**
     * The arrays are passed by reference, so the impl sees the caller's own permissions and
     * grantResults arrays.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        impl.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        impl.onConfigurationChanged(activity, newConfig);
    }

    public void adClick(Context context, String levelReportId) {
        impl.adClick(context, levelReportId);
    }

    public void adClickSuccess(Context context, String levelReportId) {
        impl.adClickSuccess(context, levelReportId);
    }

    public void adShow(Context context, String levelReportId) {
        impl.adShow(context, levelReportId);
    }

    /**
     * appListJson is handed through as a plain string; no parsing happens at this layer.
     */
    public void exit(Activity activity, CommonAdParams params, String appListJson) {
        impl.exit(activity, params, appListJson);
    }

    /**
     * Nothing is cached here, so every getter call asks the impl again.
     */
    public String getChannel(Context context) {
        return impl.getChannel(context);
    }

    public int getDeviceHeightDp() {
        return impl.getDeviceHeightDp();
    }

    public int getDeviceHeightPx() {
        return impl.getDeviceHeightPx();
    }

    public String getDeviceId(Context context) {
        return impl.getDeviceId(context);
    }

    public int getDeviceWidthDp() {
        return impl.getDeviceWidthDp();
    }

    public int getDeviceWidthPx() {
        return impl.getDeviceWidthPx();
    }

    public String getSystemCountry() {
        return impl.getSystemCountry();
    }

    public String getSystemLanguage() {
        return impl.getSystemLanguage();
    }

    /**
     * Returns a String, not a boolean, exactly as the impl produces it.
     */
    public String isExistsApps(String appsJson) {
        return impl.isExistsApps(appsJson);
    }

    public void login(String accountId) {
        impl.login(accountId);
    }

    public boolean openAppIfExist(Activity activity, String packageName) {
        return impl.openAppIfExist(activity, packageName);
    }

    public void openApplet(Activity activity, String appid, String originId, String path, int programType) {
        impl.openApplet(activity, appid, originId, path, programType);
    }

    public void openCaptcha(Context context, int type, CaptchaMatchCallback captchaMatchCallback) {
        impl.openCaptcha(context, type, captchaMatchCallback);
    }

    public void openUrlInAppBrowser(Activity activity, String url) {
        impl.openUrlInAppBrowser(activity, url);
    }

    public void openWebView(Context context, String url) {
        impl.openWebView(context, url);
    }

    /**
     * All eight values pass in declared order. amount and cpsOrderType are ints and
     * isCloseTTReport is a boolean, so UnityStart reads them from JSON words such as 600, 1 and
     * false.
     */
    public void pay(String orderId, String currencyType, String product_name, int amount, String jsonExtraParams, String product_id, boolean isCloseTTReport, int cpsOrderType) {
        impl.pay(orderId, currencyType, product_name, amount, jsonExtraParams, product_id, isCloseTTReport, cpsOrderType);
    }

    public void register(String accountId, boolean isCloseTTReport) {
        impl.register(accountId, isCloseTTReport);
    }

    public boolean setClipboardData(Activity activity, String text) {
        return impl.setClipboardData(activity, text);
    }

    /**
     * UnityStart supplies a fresh 100x100 view attached to the activity's content here.
     */
    public void setSimulateClick(View v) {
        impl.setSimulateClick(v);
    }

    public void showDobberAd(Activity activity, int slotContainerId, ViewGroup viewGroup) {
        impl.showDobberAd(activity, slotContainerId, viewGroup);
    }

    public void umengCustomEventJson(Context context, String eventId, String json) {
        impl.umengCustomEventJson(context, eventId, json);
    }

    /**
     * The map goes through by reference, so a caller that keeps using it shares it with the impl.
     */
    public void umengCustomEventMap(Context context, String eventId, Map<String, Object> map) {
        impl.umengCustomEventMap(context, eventId, map);
    }

    public void umengEvent(Context context, String eventId) {
        impl.umengEvent(context, eventId);
    }

    public void upUmengRegisterInfo(Context context, String deviceToken, SMGParams params) {
        impl.upUmengRegisterInfo(context, deviceToken, params);
    }

    public void upgrade(String role, int level) {
        impl.upgrade(role, level);
    }

    /**
     * LoginCallback has the same methods as UmengLoginCallback but is a distinct type, so an
     * instance of one cannot be passed where the other is expected.
     */
    public void wechatLogin(Context context, LoginCallback loginCallback) {
        impl.wechatLogin(context, loginCallback);
    }

    /**
     * umengShareCallback is a ShareCallback, not UmengAPI's UmengShareCallback; the two have the
     * same methods but are unrelated types.
     */
    public void wechatShareWithUmeng(Activity activity, String shareTitle, String shareDesc, String shareWebUrl, String shareImage, ShareCallback umengShareCallback) {
        impl.wechatShareWithUmeng(activity, shareTitle, shareDesc, shareWebUrl, shareImage, umengShareCallback);
    }

    /**
     * The five ad calls return nothing; load, show, click and error outcomes can only come back
     * through the AdCallback.
     */
    public void showInformationFlowAd(Activity activity, CommonAdParams params, AdCallback callback) {
        impl.showInformationFlowAd(activity, params, callback);
    }

    public void showBanner(Activity activity, CommonAdParams params, AdCallback callback) {
        impl.showBanner(activity, params, callback);
    }

    public void showInterstitial(Activity activity, CommonAdParams params, AdCallback callback) {
        impl.showInterstitial(activity, params, callback);
    }

    public void showFullScreenVideoAd(Activity activity, CommonAdParams params, AdCallback callback) {
        impl.showFullScreenVideoAd(activity, params, callback);
    }

    public void showRewardedAd(Activity activity, CommonAdParams params, AdCallback callback) {
        impl.showRewardedAd(activity, params, callback);
    }
}
