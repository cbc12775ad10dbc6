/*
 * Hosts the Unity player and bridges it to SMGameAPI and the ad SDKs: each lifecycle callback
 * calls super first and then hands the same activity to SMGameAPI. createView, run from onCreate,
 * adds banner and flow containers over mUnityPlayer. showAd, showDobberAd and loadSplash each
 * reread ad.json from assets, parse it into CommonAdParams, fill in sizes and containers, and pass
 * it to the SDK. View work is posted with runOnUiThread, and results reach Unity through
 * UnitySendMessage to AndroidCallUnityObject, with bindWXSuccess for login and getAdstate for
 * rewarded ads.
 */
package com.lanrenia.unitylibrary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.utils.AssetsUtil;
import com.zsrun.apkdownloader.ApkDownloaderAPI;

import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
    private static final String TAG = "unity-android";
    /**
     * Holds the most recently created activity, assigned in onCreate before any views are added.
     */
    public static MainActivity instance;
    /**
     * Replaced by each loadSplash call that parses its config, so only the latest splash is
     * released in onDestroy.
     */
    private ATSplashAd mAtSplashAd;
    /**
     * Created once in createView; showAd(1) shows it after a banner loads, and closeAd with any
     * type other than 0 hides it.
     */
    private FrameLayout mBannerContainer;
    /**
     * Null until the first showDobberAd call creates it; later calls reuse, move and resize the
     * same view.
     */
    private FrameLayout mDobberContainer;
    /**
     * Created in createView; showAd(0) shows it and closeAd(0) hides it.
     */
    private FrameLayout mFlowContainer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate runs on the UI thread, so the runOnUiThread inside createView executes at once
        // and both containers exist before SMGameAPI sees the activity.
        instance = this;
        createView();
        SMGameAPI.getInstance().onActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SMGameAPI.getInstance().onActivityResume(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SMGameAPI.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SMGameAPI.getInstance().onActivityStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SMGameAPI.getInstance().onActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the splash ad only exists once loadSplash has created it
        if (mAtSplashAd != null) {
            // Releases the splash before SMGameAPI is told the activity is being destroyed.
            mAtSplashAd.onDestory();
        }
        SMGameAPI.getInstance().onActivityDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is passed through unchanged, so SMGameAPI receives request codes this class
        // does not check itself.
        SMGameAPI.getInstance().onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SMGameAPI.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent is not updated here, so SMGameAPI gets the new intent only as this argument.
        SMGameAPI.getInstance().onNewIntent(this, intent);
    }

    public void showDobberAd(final int x, final int y, final int width, final int height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ad.json is read from assets and parsed again on every call; an empty file or a
                // parse exception leaves commonAdParams null, and the method returns without
                // showing anything.
                String assetsJson = AssetsUtil.getAssetsJson("ad.json", MainActivity.this);
                Log.i(TAG, "loadSplash: " + assetsJson);
                CommonAdParams commonAdParams = null;
                try {
                    if (!TextUtils.isEmpty(assetsJson)) {
                        commonAdParams = GsonUtils.fromJson(assetsJson, CommonAdParams.class);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "loadSplash: ", e);
                }
                if (commonAdParams == null) {
                    return;
                }
                // Only tuiaDobberAdId is taken from the config; position and size come from the
                // caller, in pixels.
                int tuiaDobberAdId = commonAdParams.tuiaDobberAdId;
                if (mDobberContainer == null) {
                    mDobberContainer = new FrameLayout(MainActivity.this);
                }
                // A view can have only one parent, and adding one that is still attached throws
                // IllegalStateException, so it is detached first; on the first call it has no
                // parent yet and the removal does nothing.
                mUnityPlayer.removeView(mDobberContainer);
                // setX and setY are pixel offsets inside mUnityPlayer; for example (100, 200) puts
                // the container's top-left corner 100 px right and 200 px down.
                mDobberContainer.setX(x);
                mDobberContainer.setY(y);
                mDobberContainer.setVisibility(View.VISIBLE);
                mDobberContainer.invalidate();
                // Re-adding places the dobber above the banner and flow containers, with the
                // caller's width and height as its layout size.
                mUnityPlayer.addView(mDobberContainer, width, height);
                SMGameAPI.getInstance().showDobberAd(MainActivity.this, tuiaDobberAdId, mDobberContainer);
            }
        });
    }

    private void createView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFlowContainer = new FrameLayout(MainActivity.this);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM;
                // Both containers are full width, wrap content and pinned to the bottom. The banner
                // is added second, so where they overlap it is drawn above the flow container.
                mUnityPlayer.addView(mFlowContainer, layoutParams);
                mBannerContainer = new FrameLayout(MainActivity.this);
                mBannerContainer.setBackgroundColor(Color.WHITE);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.gravity = Gravity.BOTTOM;
                mUnityPlayer.addView(mBannerContainer, layoutParams2);
                // Both start GONE. showAd makes them visible and closeAd hides them again.
                mFlowContainer.setVisibility(View.GONE);
                mBannerContainer.setVisibility(View.GONE);
            }
        });
    }

    public String getDeviceId_2() {
        String deviceId = SMGameAPI.getInstance().getDeviceId(this);
        Log.i(TAG, "getDeviceId: " + deviceId);
        return deviceId;
    }

    public boolean setClipboardData(String text) {
        Log.i(TAG, "setClipboardData: " + text);
        SMGameAPI.getInstance().setClipboardData(this, text);
        // Returns true whatever SMGameAPI.setClipboardData does.
        return true;
    }

    public void loadSplash() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String assetsJson = AssetsUtil.getAssetsJson("ad.json", MainActivity.this);
                Log.i(TAG, "loadSplash: " + assetsJson);
                CommonAdParams commonAdParams = null;
                try {
                    if (!TextUtils.isEmpty(assetsJson)) {
                        commonAdParams = GsonUtils.fromJson(assetsJson, CommonAdParams.class);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "loadSplash: ", e);
                }
                if (commonAdParams == null) {
                    return;
                }
                // Each call adds a new full-screen layer over the game for the splash; it is
                // removed only when the splash reports no ad or is dismissed.
                final FrameLayout frameLayout = new FrameLayout(MainActivity.this);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mUnityPlayer.addView(frameLayout, layoutParams);
                // The placement id is topon_splashAdCodeId from ad.json; storing the ad in the
                // field is what lets onDestroy release it.
                mAtSplashAd = new ATSplashAd(MainActivity.this, frameLayout, commonAdParams.topon_splashAdCodeId, new ATSplashAdListener() {
                    public void onAdLoaded() {
                        Log.i(TAG, "onAdLoaded: ");
                    }

                    public void onNoAdError(AdError adError) {
                        // Takes the empty layer back out of mUnityPlayer when no ad can be shown.
                        mUnityPlayer.removeView(frameLayout);
                    }

                    public void onAdShow(ATAdInfo adInfo) {
                        Log.i(TAG, "onAdShow: ");
                    }

                    public void onAdClick(ATAdInfo adInfo) {
                        Log.i(TAG, "onAdClick: ");
                    }

                    public void onAdDismiss(ATAdInfo adInfo) {
                        // Same removal on dismissal, so after either outcome the player's view
                        // tree is as it was before loadSplash.
                        mUnityPlayer.removeView(frameLayout);
                    }

                    public void onAdTick(long millisUntilFinished) {
                        Log.i(TAG, "onAdTick: ");
                    }
                });
            }
        });
    }

    public void openWebView(final String url) {
        Log.i(TAG, "openWebView: ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The url is passed through as given; SMGameAPI decides how it is shown.
                SMGameAPI.getInstance().openWebView(MainActivity.this, url);
            }
        });
    }

    public void wechatLogin() {
        Log.i(TAG, "wechatLogin: ");
        SMGameAPI.getInstance().wechatLogin(this, new LoginCallback() {
            public void LoginSuccess(Map<String, String> map) {
                // Each map entry becomes a string field; for example a map holding a=1 becomes
                // {"a":"1"}, and that string is the only payload Unity receives.
                String json = new JSONObject(map).toString();
                Log.i(TAG, "run: ");
                // UnitySendMessage takes a GameObject name, a method on it and one string
                // argument.
                UnityPlayer.UnitySendMessage("AndroidCallUnityObject", "bindWXSuccess", json);
            }

            public void loginCancel() {
                // Cancel and error are only logged, so Unity gets no message for either.
                Log.i(TAG, "loginCancel: ");
            }

            public void loginError(String message) {
                Log.i(TAG, "loginError: ");
            }
        });
    }

    public String getChannel() {
        String channel = SMGameAPI.getInstance().getChannel(this);
        Log.i(TAG, "getChannel: " + channel);
        return channel;
    }

    // type: 0 information flow, 1 banner, 2 interstitial, 3 full screen video, 4 rewarded
    public void showAd(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same parse-or-return step as loadSplash; a type outside 0 to 4 still reads and
                // parses the file, then does nothing.
                String assetsJson = AssetsUtil.getAssetsJson("ad.json", MainActivity.this);
                Log.i(TAG, "showAd: " + assetsJson);
                CommonAdParams commonAdParams = null;
                try {
                    if (!TextUtils.isEmpty(assetsJson)) {
                        commonAdParams = GsonUtils.fromJson(assetsJson, CommonAdParams.class);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "showAd: ", e);
                }
                if (commonAdParams == null) {
                    return;
                }
                if (type == 0) {
                    // The flow container is shown before the request is made, unlike the banner,
                    // which waits for onAdLoadSuccess.
                    mFlowContainer.setVisibility(View.VISIBLE);
                    commonAdParams.flowAdWPx = ScreenUtils.getAppScreenWidth();
                    // 270 dp converted to pixels and rounded; at density 2.75 that is 742.5, which
                    // Math.round turns into 743.
                    commonAdParams.flowAdHPx = Math.round(getResources().getDisplayMetrics().density * 270.0f);
                    commonAdParams.flowAdContainer = mFlowContainer;
                    SMGameAPI.getInstance().showInformationFlowAd(MainActivity.this, commonAdParams, new AdCallback() {
                        @Override
                        public void onAdClicked(String platform, String adId) {
                        }

                        @Override
                        public void onAdClose(String platform, String adId) {
                        }

                        @Override
                        public void onAdCompleted(String platform, String adId) {
                        }

                        @Override
                        public void onAdLoadSuccess(String platform, String adId) {
                        }

                        @Override
                        public void onAdShowFailed(String platform, String adId) {
                        }

                        @Override
                        public void onAdSkippedVideo(String platform, String adId) {
                        }

                        @Override
                        public void onError(String platform, String adId, String code, String message) {
                        }

                        @Override
                        public void onAdShow(String platform, String adId) {
                            Log.i(TAG, "onAdShow: ");
                        }
                    });
                } else if (1 == type) {
                    // The banner spans the app screen width and is drawn into mBannerContainer,
                    // which stays GONE until loading succeeds.
                    commonAdParams.bannerWidthPx = ScreenUtils.getAppScreenWidth();
                    commonAdParams.bannerCount = 3;
                    commonAdParams.bannerContainer = mBannerContainer;
                    SMGameAPI.getInstance().showBanner(MainActivity.this, commonAdParams, new AdCallback() {
                        @Override
                        public void onAdClicked(String platform, String adId) {
                        }

                        @Override
                        public void onAdClose(String platform, String adId) {
                        }

                        @Override
                        public void onAdCompleted(String platform, String adId) {
                        }

                        @Override
                        public void onAdShow(String platform, String adId) {
                        }

                        @Override
                        public void onAdShowFailed(String platform, String adId) {
                        }

                        @Override
                        public void onAdSkippedVideo(String platform, String adId) {
                        }

                        @Override
                        public void onError(String platform, String adId, String code, String message) {
                        }

                        @Override
                        public void onAdLoadSuccess(String platform, String adId) {
                            // The thread this callback arrives on is not known here, so the
                            // visibility change is posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBannerContainer.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    });
                } else if (2 == type) {
                    // Interstitial width is 85% of the device width, truncated by the int cast:
                    // 1080 px gives 918.0, so 918, and 1081 gives 918.85, also 918.
                    commonAdParams.interstitialAdWpx = (int) (SMGameAPI.getInstance().getDeviceWidthPx() * 0.85d);
                    SMGameAPI.getInstance().showInterstitial(MainActivity.this, commonAdParams, new AdCallback() {
                        @Override
                        public void onAdClicked(String platform, String adId) {
                        }

                        @Override
                        public void onAdClose(String platform, String adId) {
                        }

                        @Override
                        public void onAdCompleted(String platform, String adId) {
                        }

                        @Override
                        public void onAdLoadSuccess(String platform, String adId) {
                        }

                        @Override
                        public void onAdShow(String platform, String adId) {
                        }

                        @Override
                        public void onAdShowFailed(String platform, String adId) {
                        }

                        @Override
                        public void onAdSkippedVideo(String platform, String adId) {
                        }

                        @Override
                        public void onError(String platform, String adId, String code, String message) {
                        }
                    });
                } else if (3 == type) {
                    // Full-screen video uses ad.json as parsed, with no sizes added, and every
                    // callback is empty.
                    SMGameAPI.getInstance().showFullScreenVideoAd(MainActivity.this, commonAdParams, new AdCallback() {
                        @Override
                        public void onAdClicked(String platform, String adId) {
                        }

                        @Override
                        public void onAdClose(String platform, String adId) {
                        }

                        @Override
                        public void onAdCompleted(String platform, String adId) {
                        }

                        @Override
                        public void onAdLoadSuccess(String platform, String adId) {
                        }

                        @Override
                        public void onAdShow(String platform, String adId) {
                        }

                        @Override
                        public void onAdShowFailed(String platform, String adId) {
                        }

                        @Override
                        public void onAdSkippedVideo(String platform, String adId) {
                        }

                        @Override
                        public void onError(String platform, String adId, String code, String message) {
                        }
                    });
                } else if (4 == type) {
                    SMGameAPI.getInstance().showRewardedAd(MainActivity.this, commonAdParams, new AdCallback() {
                        // Each showAd(4) call creates a new callback object, so completed starts
                        // false for each ad and one video's completion cannot carry into the next.
                        private boolean completed;

                        @Override
                        public void onAdClicked(String platform, String adId) {
                        }

                        @Override
                        public void onAdCompleted(String platform, String adId) {
                            // Only records completion; the result is sent when the ad closes.
                            completed = true;
                        }

                        @Override
                        public void onAdLoadSuccess(String platform, String adId) {
                        }

                        @Override
                        public void onAdShow(String platform, String adId) {
                        }

                        @Override
                        public void onAdSkippedVideo(String platform, String adId) {
                        }

                        @Override
                        public void onAdShowFailed(String platform, String adId) {
                            // getAdstate gets "0" on show failure or error; on close "1" once the
                            // video has completed, else "0". Completion alone sends nothing.
                            UnityPlayer.UnitySendMessage("AndroidCallUnityObject", "getAdstate", "0");
                        }

                        @Override
                        public void onError(String platform, String adId, String code, String message) {
                            // Errors report "0" whatever completed holds.
                            UnityPlayer.UnitySendMessage("AndroidCallUnityObject", "getAdstate", "0");
                        }

                        @Override
                        public void onAdClose(String platform, String adId) {
                            // For example, a video that fires onAdCompleted and then onAdClose
                            // sends "1", while one closed without completing sends "0".
                            UnityPlayer.UnitySendMessage("AndroidCallUnityObject", "getAdstate", completed ? "1" : "0");
                        }
                    });
                }
            }
        });
    }

    public void closeAd(final int type) {
        Log.i(TAG, "closeAd: " + type);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any type other than 0, including 1 through 4, hides the banner container; the
                // flow container is hidden only for 0.
                if (type == 0) {
                    mFlowContainer.setVisibility(View.GONE);
                } else {
                    mBannerContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    public void event(String eventId) {
        Log.i(TAG, "umengStatistics: event-->" + eventId);
        // The id goes unchanged to SMGameAPI.umengEvent and nothing is returned.
        SMGameAPI.getInstance().umengEvent(this, eventId);
    }

    public void attributes(String eventId, String json) {
        Log.i(TAG, "umengStatistics: event-->" + eventId);
        Log.i(TAG, "umengStatistics: json-->" + json);
        // The json string is not parsed here; it reaches SMGameAPI exactly as given.
        SMGameAPI.getInstance().umengCustomEventJson(this, eventId, json);
    }

    /**
     * The int argument is unused; the width comes straight from SMGameAPI in pixels.
     */
    public int getDeviceWidth(int ignored) {
        int deviceWidthPx = SMGameAPI.getInstance().getDeviceWidthPx();
        Log.i("Advert", "getDeviceWidth: " + deviceWidthPx);
        return deviceWidthPx;
    }

    /**
     * Mirrors getDeviceWidth for height, with the argument also unused.
     */
    public int getDeviceHeight(int ignored) {
        int deviceHeightPx = SMGameAPI.getInstance().getDeviceHeightPx();
        Log.i("Advert", "getDeviceHeight: " + deviceHeightPx);
        return deviceHeightPx;
    }

    public void openWechat() {
        // Passes a fixed package name; what happens when that app is missing is up to
        // openAppIfExist.
        SMGameAPI.getInstance().openAppIfExist(this, "com.tencent.mm");
    }

    // launches the app if it is already installed, otherwise downloads its apk
    public void downloadApk(String downloadUrl, String apkName, String apkDesc, String packageName) {
        Log.i(TAG, "downloadApk: " + downloadUrl);
        Log.i(TAG, "downloadApk: " + apkName);
        Log.i(TAG, "downloadApk: " + apkDesc);
        // The check uses packageName, not apkName, so the download starts only when that package
        // is not installed.
        if (AppUtils.isAppInstalled(packageName)) {
            AppUtils.launchApp(packageName);
        } else {
            ApkDownloaderAPI.download(this, downloadUrl, apkName, apkDesc);
        }
    }

    public void showToast(final String message) {
        // Logs the calling thread's name, which shows whether the call arrived off the UI thread.
        Log.i(TAG, "showToast: " + Thread.currentThread().getName());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Toast.makeText needs a thread with a Looper, hence the post to the UI thread.
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
