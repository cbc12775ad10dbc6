/*
 * Result of wechatShareWithUmeng: success, error or cancel, with no details attached.
 */
package com.lanrenia.smsdk.api.callback;

public interface ShareCallback {
    void shareSuccess();

    void shareError();

    void shareCancel();
}
