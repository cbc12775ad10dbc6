package com.mediamain.android.view.base;

import android.app.Application;

/** Stand-in for Tuia's ad SDK entry: it keeps the app key it is started with. */
public class FoxSDK {
    private static String appKey = "";

    public static void init(Application application, String appKey, String appSecret) {
        FoxSDK.appKey = appKey == null ? "" : appKey;
    }

    /** True once init has been given an app key. */
    public static boolean isInitialized() {
        return !appKey.isEmpty();
    }
}
