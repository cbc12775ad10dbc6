/*
 * Events of one ad request; every method names the platform and ad id, and onError adds the
 * platform's error code and message.
 */
package com.lanrenia.smsdk.api.callback;

public interface AdCallback {
    void onAdLoadSuccess(String platform, String adId);

    void onAdShow(String platform, String adId);

    void onAdShowFailed(String platform, String adId);

    void onAdClicked(String platform, String adId);

    void onAdClose(String platform, String adId);

    void onAdCompleted(String platform, String adId);

    void onAdSkippedVideo(String platform, String adId);

    void onError(String platform, String adId, String code, String message);
}
