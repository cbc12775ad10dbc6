package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share (not served): WeChat login fails without com.tencent.mm, else completes
 * with the user map {appid: PlatformConfig's WeChat id, uid: ANDROID_ID}.
 */
public class UMShareAPI {
    static final String TAG = "UMShare";
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    static boolean isWeixinInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Umeng logs in through WeChat and returns its profile; this stub builds the map from the app
     * id and ANDROID_ID.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isWeixinInstalled(activity)) {
                listener.onError(platform, 2, new IllegalStateException("WeChat is not installed"));
                return;
            }
            Map<String, String> user = new HashMap<>();
            user.put("appid", PlatformConfig.weixinAppId);
            user.put("uid", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            listener.onComplete(platform, 2, user);
        });
    }

    /**
     * Only logged; Umeng passes the result to the platform handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: requestCode=" + requestCode + " resultCode=" + resultCode);
    }
}
