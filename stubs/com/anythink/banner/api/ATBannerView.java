package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

/** Stand-in for TopOn's banner: no id fails; else the AD block, a tap clicks. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub the listener is called inside loadAd; TopOn fetches the banner over the network
     * and reports later.
     */
    public void loadAd() {
        AdError error = ATStandIn.check(placementId);
        if (error != null) {
            listener.onBannerFailed(error);
            return;
        }
        ATAdInfo info = new ATAdInfo();
        removeAllViews();
        addView(ATStandIn.view(getContext(), () -> listener.onBannerClicked(info)),
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        listener.onBannerLoaded();
        listener.onBannerShow(info);
    }
}
