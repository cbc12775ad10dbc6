/*
 * Sends a JSON POST on a fresh background thread and hands the outcome to an HttpCallback on the
 * main thread. The request url is also the callback tag, so one callback shared by several
 * requests can tell the answers apart.
 */
package com.lanrenia.smsdk.net;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The SDK's HTTP client. */
public class HttpClient {

    /**
     * Posts the map as JSON to url on a background thread; the answer's text, or the error, comes
     * back to the callback on the main thread.
     */
    public static void post(String url, Map<String, Object> params, HttpCallback callback) {
        // Bound to the main looper whatever thread calls post, so both callbacks always run on the
        // main thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // Closing the stream finishes the body before the response code is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(GsonUtils.toJson(params).getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                // Any status other than 200, even 201 or 204, becomes an IOException such as "HTTP
                // 404" and so a failure.
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                String response = ConvertUtils.inputStream2String(connection.getInputStream(), "UTF-8");
                main.post(() -> callback.onSuccess(url, response));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(url, e));
            }
        }, "smsdk-net").start();
    }
}
