package com.lanrenia.smsdk.net;

/** The answer to a request, delivered on the main thread; tag is the request's url. */
public interface HttpCallback {
    /** The response body's text. */
    void onSuccess(String tag, Object response);

    /** The request failed. */
    void onFailure(String tag, Throwable tr);
}
