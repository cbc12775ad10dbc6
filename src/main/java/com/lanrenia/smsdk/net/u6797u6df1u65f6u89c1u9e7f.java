package com.lanrenia.smsdk.net;

/** The answer to a request, delivered on the main thread; tag is the request's url. */
public interface u6797u6df1u65f6u89c1u9e7f {
    /** The response body's text. */
    void 人说(String tag, Object response);

    /** The request failed. */
    void 人说(String tag, Throwable tr);
}
