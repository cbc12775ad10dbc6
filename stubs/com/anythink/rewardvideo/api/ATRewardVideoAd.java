package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

/**
 * Stand-in for TopOn's rewarded video: covers the activity; a tap clicks, rewards and closes; a long
 * press closes unrewarded.
 */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub load reports at once; TopOn fetches the video over the network and reports
     * later.
     */
    public void load() {
        AdError error = ATStandIn.check(placementId);
        if (error != null) {
            listener.onRewardedVideoAdFailed(error);
            return;
        }
        listener.onRewardedVideoAdLoaded();
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo();
        ATStandIn.cover(activity, null, () -> {
            listener.onRewardedVideoAdPlayClicked(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        }).setOnLongClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            listener.onRewardedVideoAdClosed(info);
            return true;
        });
        listener.onRewardedVideoAdPlayStart(info);
    }
}
