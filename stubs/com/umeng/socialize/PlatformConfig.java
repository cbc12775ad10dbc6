package com.umeng.socialize;

/** Stand-in for Umeng share's platform settings: the WeChat app id and secret. */
public class PlatformConfig {
    static String weixinAppId = "";

    /**
     * This stub drops appSecret; Umeng keeps it with the WeChat app id.
     */
    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }
}
