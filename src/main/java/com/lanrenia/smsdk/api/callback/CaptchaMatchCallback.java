/*
 * Result of openCaptcha: one method for a match, one for a failure.
 */
package com.lanrenia.smsdk.api.callback;

public interface CaptchaMatchCallback {
    void matchSuccess();

    void matchError();
}
