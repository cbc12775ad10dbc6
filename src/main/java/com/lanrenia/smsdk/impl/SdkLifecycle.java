package com.lanrenia.smsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.lanrenia.smsdk.api.params.SMGParams;

/**
 * SDK具备的功能，按照Application和Activity的生命周期规划
 */
public interface SdkLifecycle {


    /**
     * 由app的 attachBaseContext 调用
     */
    void attachBaseContext(Application application, Context base);

    /**
     * 由app的 onCreate 调用
     */
    void onApplicationCreate(Application application, SMGParams params);

    /**
     * 由app的 onConfigurationChanged 调用
     */
    void onConfigurationChanged(Configuration newConfig);

    /**
     * 由app的 onTerminate 调用
     */
    void onTerminate();

    /**
     * 由Activity的onCreate调用
     */
    void onActivityCreate(Activity activity);

    /**
     * 由Activity的onActivityResult调用
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * 由Activity的onResume调用
     */
    void onActivityResume(Activity activity);

    /**
     * 由Activity的onPause调用
     */
    void onActivityPause(Activity activity);

    /**
     * 由Activity的onStop调用
     */
    void onActivityStop(Activity activity);

    /**
     * 由Activity的onDestroy调用
     */
    void onActivityDestroy(Activity activity);

    /**
     * 由Activity的onRestart调用
     */
    void onRestart(Activity activity);

    /**
     * 由Activity的onNewIntent调用
     */
    void onNewIntent(Activity activity, Intent intent);

    /**
     * 由Activity的onRequestPermissionsResult调用
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * 由Activity的onConfigurationChanged调用
     */
    void onConfigurationChanged(Activity activity, Configuration newConfig);

}
