package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/** Stand-in for the WeChat OpenSDK's api factory, under the names its caller uses. */
public class u6d77u84ddu65f6u6d6au6d8c {

    public static u68a6u9192u65f6u89c1u4f60 人说(Context context, String appId) {
        return new u68a6u9192u65f6u89c1u4f60(context, appId);
    }
}
