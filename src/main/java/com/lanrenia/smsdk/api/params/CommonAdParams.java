/*
 * Code ids default to empty strings and sizes to 0. SdkBase passes the pixel fields straight into
 * layout params or the interstitial width extra.
 */
package com.lanrenia.smsdk.api.params;

import android.view.ViewGroup;

/** Ad ids from assets/ad.json, plus the sizes and containers the activity fills in. */
public class CommonAdParams {
    public String topon_splashAdCodeId = "";
    public String topon_flowAdCodeId = "";
    public String topon_bannerAdCodeId = "";
    public String topon_interstitialAdCodeId = "";
    public String topon_fullScreenVideoAdCodeId = "";
    public String topon_rewardedAdCodeId = "";
    public int tuiaDobberAdId;
    public int flowAdWPx;
    public int flowAdHPx;
    public int bannerWidthPx;
    public int bannerCount;
    public int interstitialAdWpx;
    /**
     * transient makes Gson skip both containers, so JSON never fills them.
     */
    public transient ViewGroup flowAdContainer;
    public transient ViewGroup bannerContainer;
}
