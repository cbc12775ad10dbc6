package com.mediamain.android.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.interfaces.FoxListener;

/** Stand-in for Tuia's floating ad: no slot id or app key fails; else an AD block, a tap clicks. */
public class FoxWallView extends TextView {
    private FoxListener listener;

    public FoxWallView(Context context, int style) {
        super(context);
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub loadAd shows the block and reports at once; the Tuia SDK loads over the network
     * first.
     */
    public void loadAd(int slotId) {
        if (slotId <= 0 || !FoxSDK.isInitialized()) {
            listener.onFailedToReceiveAd(-1, slotId <= 0 ? "slot id is empty" : "FoxSDK is not initialised");
            return;
        }
        setText("AD");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE65100);
        setOnClickListener(v -> listener.onAdClick());
        listener.onReceiveAd();
        listener.onAdExposure();
    }
}
