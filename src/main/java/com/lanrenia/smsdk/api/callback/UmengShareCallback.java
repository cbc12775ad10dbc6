/*
 * UmengAPI.wechatShareWeb maps Umeng's result, error and cancel onto these; the start event is
 * ignored.
 */
package com.lanrenia.smsdk.api.callback;

public interface UmengShareCallback {
    void shareSuccess();

    void shareError();

    void shareCancel();
}
