/*
 * Result of wechatLogin: a string map on success, a cancel, or an error message.
 */
package com.lanrenia.smsdk.api.callback;

import java.util.Map;

public interface LoginCallback {
    void LoginSuccess(Map<String, String> map);

    void loginCancel();

    void loginError(String message);
}
