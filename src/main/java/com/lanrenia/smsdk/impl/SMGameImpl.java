/*
 * Implements the game SDK's operations by passing calls on to analytics, promotion, login, share
 * and ad libraries, plus a few device and UI helpers. onApplicationCreate stores the SMGParams in
 * CacheMemoryUtils under "SMG_PARAMS" and then sets up utilcode, logging, UmengAPI, OAID and
 * FoxSDK. When UmengAPI reports success, upUmengRegisterInfo posts the device token to
 * ServerUrls.PUSH_REGISTER. onActivityCreate and the three level-report methods read the cached
 * params back, so onApplicationCreate must first run with non-null params. The remaining methods
 * need no shared state: screen size, locale, installed apps, launching apps, mini programs, URLs,
 * clipboard, dialogs, simulated taps and a floating ad.
 */
package com.lanrenia.smsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.mediamain.android.view.FoxWallView;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.interfaces.FoxListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanrenia.smsdk.api.UmengAPI;
import com.lanrenia.smsdk.api.callback.CaptchaMatchCallback;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.callback.UmengCallBack;
import com.lanrenia.smsdk.api.callback.UmengLoginCallback;
import com.lanrenia.smsdk.api.callback.UmengShareCallback;
import com.lanrenia.smsdk.api.data.AppInfo;
import com.lanrenia.smsdk.api.data.JsonAppBean;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;
import com.lanrenia.smsdk.api.params.UmengParams;
import com.lanrenia.smsdk.cps.CpsReport;
import com.lanrenia.smsdk.cps.ServerUrls;
import com.lanrenia.smsdk.net.HttpCallback;
import com.lanrenia.smsdk.net.HttpClient;
import com.lanrenia.smsdk.utils.ChannelUtil;
import com.lanrenia.smsdk.utils.ClipboardUtil;
import com.lanrenia.smsdk.utils.DeviceUtil;
import com.lanrenia.smsdk.widget.CaptchaDialog;
import com.lanrenia.smsdk.widget.ExitDialog;
import com.lanrenia.smsdk.widget.WebActivity;
import com.zsrun.androidoaid.AndroidOAIDAPI;
import com.zsrun.generalizes.api.PromotionReportAPI;
import com.zsrun.generalizes.params.PromotionInitParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * SDK 实现类，执行SDK标准接口
 */
public class SMGameImpl extends SdkBase {

    /**
     * Log tag for the android.util.Log calls in this class.
     */
    public static final String TAG = "SDK";



    /**
     * cps 关卡效果监测，进入关卡前调用
     * levelReportId 游戏id
     */
    @Override
    public void adClick(Context context, String levelReportId) {
        // Reads the params cached by onApplicationCreate. CacheMemoryUtils returns null for a
        // missing key, so that call must have stored them first. Only commonAppInitParams and the
        // caller's level id reach CpsReport.
        SMGParams params = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        CpsReport.getInstance().enterLevel(context, params.commonAppInitParams, levelReportId);
    }

    /**
     * cps 游戏效果监测，过关卡后调用
     * levelReportId 游戏id
     */
    @Override
    public void adClickSuccess(Context context, String levelReportId) {
        // Same cached-params lookup as adClick, reported through passLevel instead of enterLevel.
        SMGParams params = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        CpsReport.getInstance().passLevel(context, params.commonAppInitParams, levelReportId);
    }

    /**
     * cps 游戏效果监测，游戏转化率展示监测,进入游戏后调用
     * levelReportId 游戏id
     */
    @Override
    public void adShow(Context context, String levelReportId) {
        // Same cached-params lookup as adClick, reported through gameShow.
        SMGParams params = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        CpsReport.getInstance().gameShow(context, params.commonAppInitParams, levelReportId);
    }

    /**
     * 显示退出弹窗
     * params 通用参数（包含通用配置的开关等等）
     * appListJson //引流数据 json
     */
    @Override
    public void exit(Activity activity, CommonAdParams params, String appListJson) {
        // Every path assigns a dialog, so one is always shown. The boolean tells ExitDialog
        // whether a parsed list was supplied.
        Dialog gamePopDialog;
        try {
            // An empty string skips parsing. A null appListJson throws on isEmpty inside the try
            // and falls into the catch, which gives the same empty dialog.
            if (appListJson.isEmpty()) {
                gamePopDialog = new ExitDialog(activity, params, new ArrayList<>(), false);
            } else {
                // The anonymous TypeToken subclass keeps the generic List<AppInfo> type, so Gson
                // builds AppInfo elements rather than untyped maps.
                Type listType = new TypeToken<List<AppInfo>>() {
                }.getType();
                List<AppInfo> jsonBeans = GsonUtils.fromJson(appListJson, listType);
                // Input such as "[]" still takes this branch and passes true with an empty list.
                gamePopDialog = new ExitDialog(activity, params, jsonBeans, true);
            }
        } catch (Exception e) {
            // Malformed JSON, which makes Gson throw, and a null string both end here with the
            // empty, false dialog.
            Log.i(TAG, "exit: 引流json格式错误");
            gamePopDialog = new ExitDialog(activity, params, new ArrayList<>(), false);
        }
        gamePopDialog.show();
    }

    /**
     * 获取应用的渠道
     */
    @Override
    public String getChannel(Context context) {
        // Passes "default" as the second argument to ChannelUtil.getChannel. The logging check in
        // onApplicationCreate uses the one-argument overload instead.
        return ChannelUtil.getChannel(context, "default");
    }

    /**
     * 获取设备高度 dp
     */
    @Override
    public int getDeviceHeightDp() {
        // px2dp divides by the display density and rounds, so 2340 px at density 3.0 gives 780 dp.
        return ConvertUtils.px2dp(ScreenUtils.getScreenHeight());
    }

    /**
     * 获取设备高度 px
     */
    @Override
    public int getDeviceHeightPx() {
        return ScreenUtils.getScreenHeight();
    }


    /**
     * 7477小游戏获取设备唯一标识码
     */
    @Override
    public String getDeviceId(Context context) {
        // Logged through LogUtils, which prints only while its log switch is on.
        LogUtils.i("设备唯一标识码：" + DeviceUtil.get7477SmallGameDeciceId(context));
        return DeviceUtil.get7477SmallGameDeciceId(context);
    }

    /**
     * 获取设备宽度 dp
     */
    @Override
    public int getDeviceWidthDp() {
        // 1080 px at density 2.75 gives 392.7, plus 0.5, truncated to 393 dp.
        return ConvertUtils.px2dp(ScreenUtils.getScreenWidth());
    }

    /**
     * 获取设备宽度 px
     */
    @Override
    public int getDeviceWidthPx() {
        return ScreenUtils.getScreenWidth();
    }

    /**
     * 获取系统语言地区信息
     */
    @Override
    public String getSystemCountry() {
        Locale locale;
        // From Android N on, the first entry of the user's locale list is used. Older devices fall
        // back to the process default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // getCountry gives the region code, for example "CN", or an empty string when the locale
        // carries no region.
        return locale.getCountry();
    }

    /**
     * 获取系统语言地区信息
     */
    @Override
    public String getSystemLanguage() {
        // Picks the locale the same way as getSystemCountry but returns the language code, for
        // example "zh" for zh-CN.
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale.getLanguage();
    }


    /**
     * 查询app是否安装
     * appsJson:{list:["com.sankuai.meituan","com.tencent.mobileqq","com.tencent.mm"]}
     */
    @Override
    public String isExistsApps(String appsJson) {
        // appsJson must be non-null and must carry the list field, because both appList and
        // appList.list are dereferenced below.
        JsonAppBean appList = GsonUtils.fromJson(appsJson, JsonAppBean.class);
        // Keyed by package name, so a name repeated in the list overwrites its own entry with the
        // same result.
        Map<String, Object> appInstalled = new HashMap<>();
        for (int i = 0; i < appList.list.size(); i++) {
            // Each value is the Boolean from AppUtils.isAppInstalled for that package.
            appInstalled.put(appList.list.get(i), AppUtils.isAppInstalled(appList.list.get(i)));
        }
        // Yields for example {"com.example.a":true,"com.example.b":false}; an empty list gives {}.
        return GsonUtils.toJson(appInstalled);
    }


    /**
     * 登录上报，用于新用户的统计
     */
    @Override
    public void login(String accountId) {
        PromotionReportAPI.getInstance().login(accountId);
    }

    /**
     * 由Activity的onCreate调用
     */
    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);
        // Same "SMG_PARAMS" lookup as the level reports; onApplicationCreate must have cached
        // them.
        SMGParams params = CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        UmengAPI.getInstance().onActivityCreate(activity);
        /*广告cps需要调用的*/
        if (!params.commonAppInitParams.cps_tg_key.isEmpty() && !params.commonAppInitParams.cps_gid.isEmpty()) {
            // Activation needs both cps_tg_key and cps_gid to be non-empty. If either is empty,
            // only the error below is logged.
            CpsReport.getInstance().activate(activity, params.commonAppInitParams);
        } else {
            Log.e(TAG, "检查cps游戏gid、cps tgkey(统计密钥)是否为空");
        }
        // start runs whether or not activate did.
        CpsReport.getInstance().start(activity, params.commonAppInitParams);

        /*推广sdk 初始化*/
        PromotionInitParams promotionInitParams = new PromotionInitParams();
        promotionInitParams.KSAppId = params.commonAppInitParams.KSAppId;
        promotionInitParams.KSAppName = params.commonAppInitParams.KSAppName;
        // The KS and TT channels both come from getChannel, so they use the "default" fallback.
        promotionInitParams.KSChannel = getChannel(activity);
        promotionInitParams.KSShowLog = params.commonAppInitParams.KSShowLog;

        promotionInitParams.TTAppId = params.commonAppInitParams.TTAppId;
        promotionInitParams.TTChannel = getChannel(activity);
        promotionInitParams.TTShowLog = params.commonAppInitParams.TTShowLog;


        // Runs on every onActivityCreate, so each created Activity initialises PromotionReportAPI
        // again with the same params.
        PromotionReportAPI.getInstance().init(activity, promotionInitParams);

    }

    /**
     * 由Activity的onDestroy调用
     */
    @Override
    public void onActivityDestroy(Activity activity) {
        super.onActivityDestroy(activity);
    }

    /**
     * 由Activity的onPause调用
     */
    @Override
    public void onActivityPause(Activity activity) {
        super.onActivityPause(activity);
        // Pause goes to UmengAPI first and then PromotionReportAPI, the same order
        // onActivityResume uses.
        UmengAPI.getInstance().onActivityPause(activity);
        PromotionReportAPI.getInstance().onActivityPause(activity);
    }

    /**
     * 由Activity的onActivityResult调用
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(activity, requestCode, resultCode, intent);
        // The request code, result code and intent reach UmengAPI unchanged.
        UmengAPI.getInstance().onActivityResult(activity, requestCode, resultCode, intent);
    }

    /**
     * 由Activity的onResume调用
     */
    @Override
    public void onActivityResume(Activity activity) {
        super.onActivityResume(activity);
        UmengAPI.getInstance().onActivityResume(activity);
        PromotionReportAPI.getInstance().onActivityResume(activity);
    }

    /**
     * 由Activity的onStop调用
     */
    @Override
    public void onActivityStop(Activity activity) {
        super.onActivityStop(activity);
    }

    /**
     * 由app的 onCreate 调用
     */
    @Override
    public void onApplicationCreate(Application application, SMGParams params) {
        super.onApplicationCreate(application, params);
        // A null params stops all setup, so nothing is cached and every later "SMG_PARAMS" lookup
        // finds nothing.
        if (params == null) {
            Log.e(TAG, "全局参数配置错误，检查!!!!!!!!!!!!!!!!!!!");
            return;
        } else {
            // "SMG_PARAMS" is the key every cached-params lookup in this class reads.
            CacheMemoryUtils.getInstance().put("SMG_PARAMS", params);
        }
        // The utilcode helpers used afterwards, such as LogUtils, ScreenUtils, AppUtils and
        // ToastUtils, rely on the application set here.
        Utils.init(application);

        //LogUtils打印日志
        if (ChannelUtil.getChannel(application).equals("zsrun")) {
            LogUtils.getConfig().setGlobalTag("SMGameAPI");
            LogUtils.getConfig().setLogSwitch(true);
        } else {
            LogUtils.getConfig().setLogSwitch(false);
        }

        LogUtils.getConfig().setLogSwitch(true);
        LogUtils.getConfig().setGlobalTag("SMGameAPI");


        /*友盟SDK 初始化*/
        UmengParams umengParams = new UmengParams();
        /*设置是否显示友盟的log*/
        umengParams.isSetLog = params.commonAppInitParams.isUmShowLog;
        // Each missing key or secret in this block is only logged. The matching UmengParams field
        // keeps its default and setup carries on.
        if (params.commonAppInitParams.umengAppKey.isEmpty()) {
            Log.e(TAG, "缺少友盟appKey");
        } else {
            umengParams.umengAppKey = params.commonAppInitParams.umengAppKey;
        }
        if (params.commonAppInitParams.umengPushSecret.isEmpty()) {
            Log.e(TAG, "缺少友盟PushSecret");
        } else {
            umengParams.pushSecret = params.commonAppInitParams.umengPushSecret;
        }
        if (params.commonAppInitParams.wechatAppId.isEmpty()) {
            Log.e(TAG, "缺少微信AppId,无法进行微信相关操作！");
        } else {
            umengParams.umengWechatAppId = params.commonAppInitParams.wechatAppId;
        }
        if (params.commonAppInitParams.wechatAppSecret.isEmpty()) {
            Log.e(TAG, "缺少微信AppSecret,无法进行微信相关操作！");
        } else {
            umengParams.umengWechatAppSecret = params.commonAppInitParams.wechatAppSecret;
        }

        // Uses getChannel with the "default" fallback, unlike the one-argument channel lookup in
        // the logging check above.
        umengParams.umengChannel = getChannel(application);
        // On success, the device token is passed together with these same params to
        // upUmengRegisterInfo. Failure is only logged.
        UmengAPI.getInstance().init(application, umengParams, new UmengCallBack() {
            @Override
            public void onSuccess(String deviceToken) {
                upUmengRegisterInfo(application, deviceToken, params);
            }

            @Override
            public void onFailure(String code, String message) {
                Log.e(TAG, "友盟设备注册失败-->s-->" + code + "--s1-->" + message);
            }
        });


        // oaid 信息获取
        AndroidOAIDAPI.getInstance().initApplication(application);


        /*tuia广告 SDK 初始化*/
        FoxSDK.init(application, params.commonAppInitParams.tuiaAppKey, params.commonAppInitParams.tuiaAppSecret);
    }


    /**
     * 打开其它应用
     */
    @Override
    public boolean openAppIfExist(Activity activity, String packageName) {
        // packageName must be non-null, because isEmpty runs outside the try.
        if (packageName.isEmpty()) {
            Log.e(TAG, "打开外部应用失败，packageName为空");
            return false;
        }
        try {
            // Returns true only when the app is installed and launchApp returns without throwing.
            // A missing app and any exception both give false.
            if (AppUtils.isAppInstalled(packageName)) {
                AppUtils.launchApp(packageName);
                return true;
            } else {
                Log.e(TAG, "打开外部应用失败: app未安装");
            }
        } catch (Exception e) {
            Log.e(TAG, "打开外部应用失败: e-->" + e);
            return false;
        }
        // Reached only from the not-installed branch.
        return false;
    }

    /**
     * 游戏中打开微信小程序
     */
    @Override
    public void openApplet(Activity activity, String appid, String originId, String path, int programType) {
        // All three values must be non-empty. Each empty one logs its own reason and returns
        // before any WeChat API call.
        if (appid.isEmpty()) {
            Log.e(TAG, "跳转微信小程序失败: appid 为空");
            return;
        }
        if (originId.isEmpty()) {
            Log.e(TAG, "跳转微信小程序失败: 小程序原始ID 为空");
            return;
        }
        if (path.isEmpty()) {
            Log.e(TAG, "跳转微信小程序失败: 小程序path 为空");
            return;
        }
        try {
            // The API object uses the caller's appid and serves only to check installation and
            // send this request.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = originId; // 填小程序原始id
            // Appends to the query, or starts one: "pages/index" becomes "pages/index?device=<id>".
            req.path = path+(path.contains("?") ? "&" : "?")+"device="+DeviceUtil.get7477SmallGameDeciceId(activity); //拉起小程序页面的可带参路径
            // 小程序版本类型
            if (programType == 0) {
                // 0 selects release, 1 preview, and any other value, negative ones included, the
                // test type.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            } else if (1 == programType) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
            }
            // Without WeChat the request is not sent; a long toast shows the English text instead.
            if (api.isWXAppInstalled()) {
                api.sendReq(req);
            } else {
                String text = "WeChat is not installed";
                Log.e(TAG, "跳转微信小程序失败: " + text);
                ToastUtils.showLong(text);
            }
        } catch (Exception e) {
            // Failures are only logged, and the void return gives the caller no result on any
            // path.
            Log.e(TAG, "跳转微信小程序失败: e-->" + e);
        }

    }

    /**
     * 打开验证码
     */
    @Override
    public void openCaptcha(Context context, int type, CaptchaMatchCallback captchaMatchCallback) {
        // The callback goes into CaptchaDialog.create. The window is then widened before show.
        Dialog captchaDialog = new CaptchaDialog(context, type).create(captchaMatchCallback);
        WindowManager.LayoutParams layoutParams = captchaDialog.getWindow().getAttributes();
        // 90% of the app screen width, truncated: 1080 px gives (int) 972.0, which is 972.
        layoutParams.width = (int) (ScreenUtils.getAppScreenWidth() * 0.9);
        // Writing the attributes back makes the window apply the new width, and this must happen
        // before show.
        captchaDialog.getWindow().setAttributes(layoutParams);
        captchaDialog.show();
    }

    /**
     * 浏览器中打开url
     */
    @Override
    public void openUrlInAppBrowser(Activity activity, String url) {
        // A null url throws here, outside the try.
        if (url.isEmpty()) {
            Log.e(TAG, "打开外链失败，url为空");
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Uri.parse does not validate. If no app handles the intent, startActivity throws
            // ActivityNotFoundException, which the catch logs.
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "打开外链失败，e-->" + e);
        }
    }

    /**
     * Web打开
     */
    @Override
    public void openWebView(Context context, String url) {
        // WebActivity receives the url under the extra key "HOME_URL". An empty url is not
        // rejected here.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("HOME_URL", url);
        context.startActivity(intent);

    }

    /**
     * 支付成功，推广sdk打点
     */
    @Override
    public void pay(String orderId, String currencyType, String product_name, int amount,
                    String jsonExtraParams, String product_id, boolean isCloseTTReport, int cpsOrderType) {
        // All eight arguments pass through unchanged; PromotionReportAPI interprets
        // isCloseTTReport and cpsOrderType.
        PromotionReportAPI.getInstance().pay(orderId, currencyType, product_name, amount,
                jsonExtraParams, product_id, isCloseTTReport, cpsOrderType);
    }

    /**
     * 游戏注册上报-在新用户注册的时候上报
     */
    @Override
    public void register(String accountId, boolean isCloseTTReport) {
        PromotionReportAPI.getInstance().register(accountId, isCloseTTReport);
    }

    /**
     * 设置系统剪切板内容
     */
    @Override
    public boolean setClipboardData(Activity activity, String text) {
        // Empty text returns false without touching the clipboard. Null text throws before the
        // try.
        if (text.isEmpty()) {
            Log.e(TAG, "调用粘贴板失败: text内容为空");
            return false;
        }
        try {
            // true only means ClipboardUtil.put returned without throwing.
            ClipboardUtil.put(activity, text);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "调用粘贴板失败: e-->" + e);
            return false;
        }
    }

    /**
     * 在方法中使用这段代码手动触发视图上的单击事件
     */
    @Override
    public void setSimulateClick(View v) {
        // Both events share one timestamp and the view's centre, so a 540x120 view gets an instant
        // tap at (270.0, 60.0).
        long downTime = SystemClock.uptimeMillis();
        // The final 0 is the meta state, meaning no modifier keys.
        final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        final MotionEvent upEvent = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        // Down must be dispatched before up so the view sees a complete press. Both run
        // synchronously on the calling thread, which must be the UI thread for view access.
        v.dispatchTouchEvent(downEvent);
        v.dispatchTouchEvent(upEvent);
        // Recycled only after both dispatches, because obtained events go back to a shared pool
        // and must not be touched afterwards.
        downEvent.recycle();
        upEvent.recycle();
    }


    /**
     * objectmedia 悬浮广告显示
     */
    @Override
    public void showDobberAd(Activity activity, int slotContainerId, ViewGroup viewGroup) {
        // Cleared and shown first, so repeated calls leave one ad view in a visible container.
        viewGroup.removeAllViews();
        viewGroup.setVisibility(View.VISIBLE);
        FoxWallView foxWallView = new FoxWallView(activity, 0);
        // Added to the container before the listener and loadAd, so the failure callbacks can
        // clear it from that same container.
        viewGroup.addView(foxWallView);
        // Only the two failure callbacks change the UI: each empties the container and sets it
        // INVISIBLE, which keeps its layout space. The other callbacks only log.
        foxWallView.setAdListener(new FoxListener() {
            @Override
            public void onReceiveAd() {
                Log.i("========", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(int reasonCode, String message) {
                Log.i("========", "onFailedToReceiveAd");
                viewGroup.removeAllViews();
                viewGroup.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdExposure() {
                Log.i("========", "onAdExposure");
            }

            @Override
            public void onAdClick() {
                Log.i("========", "onAdClick");
            }

            @Override
            public void onCloseClick() {
                Log.i("========", "onCloseClick");
            }

            @Override
            public void onAdActivityClose(String adId) {
                Log.i("========", "onAdActivityClose" + adId);
            }

            @Override
            public void onLoadFailed() {
                Log.i("========", "onLoadFailed");
                viewGroup.removeAllViews();
                viewGroup.setVisibility(View.INVISIBLE);
            }

        });

        /*加载时上送悬浮窗组件id*/
        foxWallView.loadAd(slotContainerId);

    }


    /**
     * 友盟自定义事件，可带属性参数
     *
     * @param eventId 自定义事件的ID
     * @param json    属性信息，String字符串
     */
    @Override
    public void umengCustomEventJson(Context context, String eventId, String json) {
        // Attributes go as a JSON string here and as a map in umengCustomEventMap; the event id is
        // forwarded unchanged in both.
        UmengAPI.getInstance().onCustomEventStatisticsJson(context, eventId, json);
    }

    /**
     * 友盟自定义事件，可带属性参数
     *
     * @param eventId 自定义事件的ID
     * @param map     属性信息
     */
    @Override
    public void umengCustomEventMap(Context context, String eventId, Map<String, Object> map) {
        UmengAPI.getInstance().onCustomEventStatisticsMap(context, eventId, map);
    }

    /**
     * 友盟自定义事件
     *
     * @param context 上下文
     * @param eventId 自定义事件的ID
     */
    @Override
    public void umengEvent(Context context, String eventId) {
        UmengAPI.getInstance().onEventStatistics(context, eventId);
    }

    /**
     * 操作成功上传友盟用户注册信息
     */
    @Override
    public void upUmengRegisterInfo(Context context, String deviceToken, SMGParams params) {
        // Uses the params argument, not the cached copy. Without a game id, registration is
        // skipped.
        if (params.commonAppInitParams.cps_gid.isEmpty()) {
            Log.e(TAG, "友盟推送注册信息上报--游戏GID为空");
            return;
        }
        // The request body holds the device id, the push token, the fixed os value "Android" and
        // the game id.
        Map<String, Object> info = new HashMap<>();
        info.put("device", DeviceUtil.get7477SmallGameDeciceId(context));
        info.put("device_token", deviceToken);
        info.put("os", "Android");
        info.put("gid", params.commonAppInitParams.cps_gid);
        // The outcome is only logged. Nothing is retried or reported back to the caller.
        HttpClient.post(ServerUrls.PUSH_REGISTER, info, new HttpCallback() {
            @Override
            public void onSuccess(String tag, Object response) {
                LogUtils.i("友盟推送注册信息上报--成功--" + "tag--" + tag + "--response-->" + response);
            }

            @Override
            public void onFailure(String tag, Throwable tr) {
                LogUtils.e(TAG, "友盟推送注册信息上报--失败--" + tag + "--tr-->" + tr);
            }
        });
    }

    /**
     * 游戏角色升级上报
     */
    @Override
    public void upgrade(String role, int level) {
        PromotionReportAPI.getInstance().upgrade(role, level);
    }


    /**
     * 友盟授权微信登录
     */
    @Override
    public void wechatLogin(Context context, LoginCallback loginCallback) {
        // context must be an Activity, otherwise the cast throws ClassCastException before
        // UmengAPI is reached.
        UmengAPI.getInstance().wechatLogin((Activity) context, new UmengLoginCallback() {
            // Each login result goes straight to the caller's LoginCallback, through the method of
            // the same name.
            @Override
            public void LoginSuccess(Map<String, String> map) {
                loginCallback.LoginSuccess(map);
            }

            @Override
            public void loginError(String message) {
                loginCallback.loginError(message);
            }

            @Override
            public void loginCancel() {
                loginCallback.loginCancel();
            }
        });
    }

    /**
     * 友盟分享链接
     */
    @Override
    public void wechatShareWithUmeng(Activity activity, String shareTitle, String shareDesc, String shareWebUrl, String shareImage, ShareCallback umengShareCallback) {
        // Adapts UmengShareCallback to the caller's ShareCallback one to one; success, error and
        // cancel carry no data.
        UmengAPI.getInstance().wechatShareWeb(activity, shareTitle, shareDesc, shareWebUrl, shareImage, new UmengShareCallback() {
            @Override
            public void shareSuccess() {
                umengShareCallback.shareSuccess();
            }

            @Override
            public void shareError() {
                umengShareCallback.shareError();
            }

            @Override
            public void shareCancel() {
                umengShareCallback.shareCancel();
            }
        });
    }


}
