package com.anythink.splashad.api;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

/** Stand-in for TopOn's splash: no id, no ad; else the AD block fills the container, a tap dismisses. */
public class ATSplashAd {
    private ViewGroup container;

    /**
     * In this stub the listener is called inside the constructor; TopOn reports only after loading
     * over the network.
     */
    public ATSplashAd(Context context, ViewGroup container, String placementId, ATSplashAdListener listener) {
        this.container = container;
        AdError error = ATStandIn.check(placementId);
        if (error != null) {
            listener.onNoAdError(error);
            return;
        }
        ATAdInfo info = new ATAdInfo();
        container.addView(ATStandIn.view(context, () -> {
            listener.onAdClick(info);
            container.removeAllViews();
            listener.onAdDismiss(info);
        }), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdLoaded();
        listener.onAdShow(info);
    }

    public void onDestory() {
        container.removeAllViews();
    }
}
