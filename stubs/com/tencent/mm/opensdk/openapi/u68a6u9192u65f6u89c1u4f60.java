package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbiz.u4f46u7ec8u7a76;

/** Stand-in for the WeChat OpenSDK's api: installed with com.tencent.mm; a request starts WeChat. */
public class u68a6u9192u65f6u89c1u4f60 {
    private static final String WECHAT = "com.tencent.mm";
    private final Context context;
    private final String appId;

    u68a6u9192u65f6u89c1u4f60(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** Whether WeChat is installed. */
    public boolean 梦醒时见你() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sends the mini-program launch request to WeChat. */
    public boolean 人说(u4f46u7ec8u7a76.u4ebau8bf4 req) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setPackage(WECHAT)
                .putExtra("appId", appId)
                .putExtra("userName", req.海蓝时见鲸)
                .putExtra("path", req.梦醒时见你)
                .putExtra("miniprogramType", req.可实际)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
