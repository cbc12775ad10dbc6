/*
 * Forwards the application's lifecycle to the SMGameAPI singleton and passes it the settings
 * parsed from the bundled app.json at creation.
 */
package com.lanrenia.unitylibrary;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.blankj.utilcode.util.GsonUtils;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.params.SMGParams;
import com.lanrenia.smsdk.utils.AssetsUtil;

/** The app: reads assets/app.json into SMGParams and hands its lifecycle to SMGameAPI. */
public class MainApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super, so the base context is already attached when the SDK sees it, and it
        // runs before onCreate.
        SMGameAPI.getInstance().attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Parsed on the main thread during startup; a missing or unreadable app.json reaches
        // GsonUtils as an empty string.
        SMGParams params = GsonUtils.fromJson(AssetsUtil.getAssetsJson("app.json", this), SMGParams.class);
        SMGameAPI.getInstance().onApplicationCreate(this, params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SMGameAPI.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on a real device.
        super.onTerminate();
        SMGameAPI.getInstance().onTerminate();
    }
}
