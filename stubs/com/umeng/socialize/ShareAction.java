package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** Stand-in for Umeng share's action: logs the page; fails without WeChat, else succeeds. */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Umeng sends the page to WeChat; this stub only logs it, then reports a result from whether
     * WeChat is installed.
     */
    public void share() {
        Log.i(UMShareAPI.TAG, "share to " + platform + ": " + web);
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (UMShareAPI.isWeixinInstalled(activity)) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, new IllegalStateException("WeChat is not installed"));
            }
        });
    }
}
