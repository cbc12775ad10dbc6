/*
 * Wraps the Umeng analytics, push and share SDKs. init configures all three from UmengParams and
 * starts push registration. The activity hooks feed session and result events through, and the
 * event and WeChat methods turn Umeng listeners into this SDK's callback interfaces. The class
 * holds no state of its own; all state lives in the Umeng singletons it calls.
 */
package com.lanrenia.smsdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lanrenia.smsdk.api.callback.UmengCallBack;
import com.lanrenia.smsdk.api.callback.UmengLoginCallback;
import com.lanrenia.smsdk.api.callback.UmengShareCallback;
import com.lanrenia.smsdk.api.params.UmengParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/** Umeng analytics, push and share behind one singleton. */
public class UmengAPI {
    private static final String TAG = "UmengAPI";
    private static final UmengAPI INSTANCE = new UmengAPI();

    public static UmengAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Starts analytics and push, sets up WeChat for share, and registers the device for push:
     * the token goes to callBack.onSuccess, a failure to onFailure.
     */
    public void init(Application application, UmengParams params, UmengCallBack callBack) {
        // The log switch is set first, so it applies to the setup and init calls after it.
        UMConfigure.setLogEnabled(params.isSetLog);
        PushAgent.setup(application, params.umengAppKey, params.pushSecret);
        // The app key and push secret go to both PushAgent.setup and UMConfigure.init, so both
        // calls use the same UmengParams values.
        UMConfigure.init(application, params.umengAppKey, params.umengChannel, UMConfigure.DEVICE_TYPE_PHONE,
                params.pushSecret);
        // WeChat is the only platform configured here, which matches the WEIXIN target of the
        // login and share methods below.
        PlatformConfig.setWeixin(params.umengWechatAppId, params.umengWechatAppSecret);
        PushAgent.getInstance(application).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is logged before forwarding, so it appears in the log even if callBack
                // throws.
                Log.i(TAG, "push register: deviceToken-->" + deviceToken);
                callBack.onSuccess(deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                // Failures are forwarded without a log line.
                callBack.onFailure(code, message);
            }
        });
    }

    public void onActivityCreate(Activity activity) {
        PushAgent.getInstance(activity).onAppStart();
    }

    public void onActivityResume(Activity activity) {
        // MobclickAgent times sessions from paired resume and pause calls per activity; both
        // arrive only from the host's calls.
        MobclickAgent.onResume(activity);
    }

    public void onActivityPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Share and WeChat auth results come back through the activity result; without this
        // forward, the listeners below may not fire.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, intent);
    }

    public void onEventStatistics(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** The json object's members become the event's attributes. */
    public void onCustomEventStatisticsJson(Context context, String eventId, String json) {
        // The anonymous TypeToken subclass keeps the Map generic type at runtime. Values keep
        // Gson's default mapping, so {"level":3} gives level as the Double 3.0.
        Map<String, Object> map = GsonUtils.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        onCustomEventStatisticsMap(context, eventId, map);
    }

    public void onCustomEventStatisticsMap(Context context, String eventId, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /** WeChat authorisation through Umeng share. */
    public void wechatLogin(Activity activity, UmengLoginCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // data is Umeng's platform info map, passed on as is.
                callback.LoginSuccess(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // t.getMessage() is null for a throwable without a message, so loginError can
                // receive null.
                callback.loginError(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.loginCancel();
            }
        });
    }

    /** Shares a web page (title, description, url and image) to WeChat. */
    public void wechatShareWeb(Activity activity, String title, String desc, String webUrl, String image,
                               UmengShareCallback callback) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(desc);
        // The image string goes to UMImage as given and becomes the page thumbnail.
        web.setThumb(new UMImage(activity, image));
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                callback.shareSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The throwable is dropped, so shareError carries no reason.
                callback.shareError();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                callback.shareCancel();
            }
        }).share();
    }
}
