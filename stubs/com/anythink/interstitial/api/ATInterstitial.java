package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

import java.util.Map;

/** Stand-in for TopOn's interstitial (and full-screen video): the AD block covers the activity. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private Map<String, Object> localExtra;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * In this stub load reports at once; TopOn requests the ad over the network and calls the
     * listener later.
     */
    public void load() {
        AdError error = ATStandIn.check(placementId);
        if (error != null) {
            listener.onInterstitialAdLoadFail(error);
            return;
        }
        listener.onInterstitialAdLoaded();
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo();
        ATStandIn.cover(activity, localExtra, () -> {
            listener.onInterstitialAdClicked(info);
            listener.onInterstitialAdClose(info);
        });
        listener.onInterstitialAdShow(info);
    }
}
