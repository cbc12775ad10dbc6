package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

/** Stand-in for TopOn's native ad: renders the AD block, reports the impression; a tap clicks. */
public class NativeAd {
    private final Context context;
    private ATNativeEventListener listener;

    NativeAd(Context context) {
        this.context = context;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub selfRenderView is ignored; TopOn places it in the container.
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        ATAdInfo info = new ATAdInfo();
        view.removeAllViews();
        view.addView(ATStandIn.view(context, () -> listener.onAdClicked(view, info)),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdImpressed(view, info);
    }
}
