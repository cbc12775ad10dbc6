package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Umeng push (the served one can't run beside analytics 9.x): registration answers a
 * token made from the app key and ANDROID_ID, or fails without an app key.
 */
public class PushAgent {
    private static String appKey = "";
    private final Context context;

    private PushAgent(Context context) {
        this.context = context;
    }

    /**
     * This stub returns a new instance on each call, unlike Umeng's singleton.
     */
    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public static void setup(Context context, String appKey, String messageSecret) {
        PushAgent.appKey = appKey == null ? "" : appKey;
    }

    /**
     * In this stub the token is made locally; Umeng push gets it from its servers.
     */
    public void register(UPushRegisterCallback callback) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = UUID.nameUUIDFromBytes((appKey + device).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appKey.isEmpty()) {
                callback.onFailure("-1", "appkey is empty");
            } else {
                callback.onSuccess(token);
            }
        });
    }

    public void onAppStart() {
        Log.i("PushAgent", "onAppStart");
    }
}
