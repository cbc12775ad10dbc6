package com.mediamain.android.view.interfaces;

/** Stand-in for Tuia's ad listener. */
public interface FoxListener {
    void onReceiveAd();

    void onFailedToReceiveAd(int reasonCode, String message);

    void onAdExposure();

    void onAdClick();

    void onCloseClick();

    void onAdActivityClose(String adId);

    void onLoadFailed();
}
