/*
 * Serves as the base of the SDK implementation. It answers every SdkLifecycle hook with a no-op,
 * declares the remaining SDK methods abstract, and implements five TopOn ad formats itself. Each
 * ad method reads its code id and layout values from CommonAdParams, creates a fresh TopOn object,
 * sets a listener before loading, and turns TopOn events into AdCallback calls. Interstitial,
 * full-screen and rewarded formats show themselves as soon as loading succeeds; native and banner
 * ads go into caller-supplied containers. Nothing retries a failed load.
 */
package com.lanrenia.smsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.callback.CaptchaMatchCallback;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.util.Collections;
import java.util.Map;

/**
 * SDK标准接口: empty lifecycle hooks, the SDK methods an implementation provides, and the TopOn
 * ads. Every ad callback reaches AdCallback with platform "topon" and the code id as adId.
 */
public abstract class SdkBase implements SdkLifecycle {
    private static final String TOPON = "topon";
    /**
     * Kept as a field because the load listener needs the ATNative it is passed to, and a local
     * cannot be referenced inside its own initialiser. Each showInformationFlowAd call replaces
     * it.
     */
    private ATNative atNative;

    /**
     * The hooks are empty, so a subclass compiles without overriding any of them, and a hook it
     * leaves alone does nothing.
     */
    @Override
    public void attachBaseContext(Application application, Context base) {
    }

    @Override
    public void onApplicationCreate(Application application, SMGParams params) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onActivityCreate(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResume(Activity activity) {
    }

    @Override
    public void onActivityPause(Activity activity) {
    }

    @Override
    public void onActivityStop(Activity activity) {
    }

    @Override
    public void onActivityDestroy(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    /**
     * One abstract method per remaining SMGameAPI call, with identical signatures; a concrete
     * subclass must provide all of them.
     */
    public abstract void adClick(Context context, String levelReportId);

    public abstract void adClickSuccess(Context context, String levelReportId);

    public abstract void adShow(Context context, String levelReportId);

    public abstract void exit(Activity activity, CommonAdParams params, String appListJson);

    public abstract String getChannel(Context context);

    public abstract int getDeviceHeightDp();

    public abstract int getDeviceHeightPx();

    public abstract String getDeviceId(Context context);

    public abstract int getDeviceWidthDp();

    public abstract int getDeviceWidthPx();

    public abstract String getSystemCountry();

    public abstract String getSystemLanguage();

    public abstract String isExistsApps(String appsJson);

    public abstract void login(String accountId);

    public abstract boolean openAppIfExist(Activity activity, String packageName);

    public abstract void openApplet(Activity activity, String appid, String originId, String path, int programType);

    public abstract void openCaptcha(Context context, int type, CaptchaMatchCallback captchaMatchCallback);

    public abstract void openUrlInAppBrowser(Activity activity, String url);

    public abstract void openWebView(Context context, String url);

    public abstract void pay(String orderId, String currencyType, String product_name, int amount,
                             String jsonExtraParams, String product_id, boolean isCloseTTReport, int cpsOrderType);

    public abstract void register(String accountId, boolean isCloseTTReport);

    public abstract boolean setClipboardData(Activity activity, String text);

    public abstract void setSimulateClick(View v);

    public abstract void showDobberAd(Activity activity, int slotContainerId, ViewGroup viewGroup);

    public abstract void umengCustomEventJson(Context context, String eventId, String json);

    public abstract void umengCustomEventMap(Context context, String eventId, Map<String, Object> map);

    public abstract void umengEvent(Context context, String eventId);

    public abstract void upUmengRegisterInfo(Context context, String deviceToken, SMGParams params);

    public abstract void upgrade(String role, int level);

    public abstract void wechatLogin(Context context, LoginCallback loginCallback);

    public abstract void wechatShareWithUmeng(Activity activity, String shareTitle, String shareDesc,
                                              String shareWebUrl, String shareImage, ShareCallback umengShareCallback);

    /** TopOn native ad for topon_flowAdCodeId, rendered flowAdWPx x flowAdHPx in flowAdContainer. */
    public void showInformationFlowAd(Activity activity, CommonAdParams params, AdCallback callback) {
        // The code id and container are read once here, so changing params after the call does not
        // affect this request.
        String adId = params.topon_flowAdCodeId;
        ViewGroup container = params.flowAdContainer;
        atNative = new ATNative(activity, adId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // Load success is reported first, then impression and click events are wired, then
                // the ad renders, so events raised while rendering already have a listener.
                callback.onAdLoadSuccess(TOPON, adId);
                NativeAd nativeAd = atNative.getNativeAd();
                nativeAd.setNativeEventListener(new ATNativeEventListener() {
                    @Override
                    public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
                        callback.onAdShow(TOPON, adId);
                    }

                    @Override
                    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
                        callback.onAdClicked(TOPON, adId);
                    }
                });
                ATNativeAdView adView = new ATNativeAdView(activity);
                // Clearing first means a repeated call replaces the previous ad instead of
                // stacking another view.
                container.removeAllViews();
                // The size comes from params in pixels; 0 from an unset CommonAdParams gives a
                // zero-sized ad view.
                container.addView(adView, new FrameLayout.LayoutParams(params.flowAdWPx, params.flowAdHPx));
                nativeAd.renderAdContainer(adView, null);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                onError(callback, adId, adError);
            }
        });
        // Starts the load; every result arrives through the listener passed to the constructor.
        atNative.makeAdRequest();
    }

    /** TopOn banner for topon_bannerAdCodeId, bannerWidthPx wide, in bannerContainer. */
    public void showBanner(Activity activity, CommonAdParams params, AdCallback callback) {
        // As with the native ad, the code id is read once and reused by every event for this
        // banner.
        String adId = params.topon_bannerAdCodeId;
        // The placement id and listener are set before the view is attached and loadAd runs, so no
        // load event can be missed.
        ATBannerView bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(adId);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                callback.onAdLoadSuccess(TOPON, adId);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                onError(callback, adId, adError);
            }

            @Override
            public void onBannerShow(ATAdInfo adInfo) {
                callback.onAdShow(TOPON, adId);
            }

            @Override
            public void onBannerClicked(ATAdInfo adInfo) {
                callback.onAdClicked(TOPON, adId);
            }
        });
        // The banner enters the container before loading, replacing whatever it held. Its width is
        // bannerWidthPx and its height wraps the loaded content.
        params.bannerContainer.removeAllViews();
        params.bannerContainer.addView(bannerView, new FrameLayout.LayoutParams(params.bannerWidthPx, FrameLayout.LayoutParams.WRAP_CONTENT));
        bannerView.loadAd();
    }

    /** TopOn interstitial for topon_interstitialAdCodeId, interstitialAdWpx wide, shown once loaded. */
    public void showInterstitial(Activity activity, CommonAdParams params, AdCallback callback) {
        // Passes the width as TopOn local extra; interstitialAdWpx 900 gives the one-entry
        // immutable map {AD_WIDTH: 900}.
        showInterstitialPlacement(activity, params.topon_interstitialAdCodeId,
                Collections.singletonMap(ATAdConst.KEY.AD_WIDTH, params.interstitialAdWpx), callback);
    }

    /** TopOn full-screen video (an interstitial placement) for topon_fullScreenVideoAdCodeId. */
    public void showFullScreenVideoAd(Activity activity, CommonAdParams params, AdCallback callback) {
        // Takes the same path as interstitials, but no width extra is passed.
        showInterstitialPlacement(activity, params.topon_fullScreenVideoAdCodeId, null, callback);
    }

    /**
     * TopOn rewarded video for topon_rewardedAdCodeId, shown once loaded; the reward is
     * onAdCompleted.
     */
    public void showRewardedAd(Activity activity, CommonAdParams params, AdCallback callback) {
        // The code id is read once and a fresh ad object is built per call, so two quick calls
        // start two independent loads.
        String adId = params.topon_rewardedAdCodeId;
        ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(activity, adId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Shows as soon as loading finishes, on the activity given to this call.
                callback.onAdLoadSuccess(TOPON, adId);
                rewardVideoAd.show(activity);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                onError(callback, adId, adError);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                // Play start, not load, is what counts as onAdShow for rewarded video.
                callback.onAdShow(TOPON, adId);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                callback.onAdClicked(TOPON, adId);
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                // onReward is the only TopOn event mapped to onAdCompleted; onAdClose comes
                // separately, from onRewardedVideoAdClosed.
                callback.onAdCompleted(TOPON, adId);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                callback.onAdClose(TOPON, adId);
            }
        });
        // The listener is set first, then the load starts, so the loaded event cannot arrive
        // unheard.
        rewardVideoAd.load();
    }

    /**
     * Shared by interstitial and full-screen video, which are both TopOn interstitial placements
     * that differ only in code id and local extra.
     */
    private void showInterstitialPlacement(Activity activity, String adId, Map<String, Object> localExtra,
                                           AdCallback callback) {
        // A new ATInterstitial per call. The local is assigned before the listener is built, so
        // the anonymous class can call show on it, unlike the native case, which needs a field.
        ATInterstitial interstitial = new ATInterstitial(activity, adId);
        interstitial.setLocalExtra(localExtra);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                callback.onAdLoadSuccess(TOPON, adId);
                // Loading and display form one step for callers; there is no separate show call
                // for interstitials or full-screen videos.
                interstitial.show(activity);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                onError(callback, adId, adError);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                callback.onAdShow(TOPON, adId);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                callback.onAdClicked(TOPON, adId);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                callback.onAdClose(TOPON, adId);
            }
        });
        interstitial.load();
    }

    /**
     * TopOn's code and description strings go straight into onError's code and message, with TOPON
     * as the platform.
     */
    private static void onError(AdCallback callback, String adId, AdError adError) {
        callback.onError(TOPON, adId, adError.getCode(), adError.getDesc());
    }
}
