/*
 * UmengAPI.init reports here; onSuccess receives the token after it has been logged.
 */
package com.lanrenia.smsdk.api.callback;

/** Outcome of the push registration: the device token, or the error code and message. */
public interface UmengCallBack {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
