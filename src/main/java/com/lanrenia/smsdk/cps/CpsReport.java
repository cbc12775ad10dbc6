/*
 * Sends CPS events to the backend. Each public method builds a fresh map holding gid and the
 * device id, adds at most one event-specific field, and posts it to the matching ServerUrls
 * address. Sending is fire-and-forget: the outcome is only logged and never reaches the caller.
 * The first report also initialises ServerUrls, which reads the manifest through Utils.getApp().
 */
package com.lanrenia.smsdk.cps;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.net.HttpCallback;
import com.lanrenia.smsdk.net.HttpClient;
import com.lanrenia.smsdk.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/** CPS reports to the backend; each carries the game's gid and the device id. */
public class CpsReport {
    private static final CpsReport INSTANCE = new CpsReport();

    public static CpsReport getInstance() {
        return INSTANCE;
    }

    /** Activation, with the statistics key. */
    public void activate(Context context, CommonAppInitParams params) {
        Map<String, Object> report = report(context, params);
        // Only activation carries tg_key; the other reports hold just gid and device, plus
        // level_id for the level events.
        report.put("tg_key", params.cps_tg_key);
        send(ServerUrls.ACTIVATE, report);
    }

    /** Game start. */
    public void start(Context context, CommonAppInitParams params) {
        send(ServerUrls.START, report(context, params));
    }

    /** Entering a level. */
    public void enterLevel(Context context, CommonAppInitParams params, String levelReportId) {
        sendLevel(ServerUrls.ENTER_LEVEL, context, params, levelReportId);
    }

    /** Passing a level. */
    public void passLevel(Context context, CommonAppInitParams params, String levelReportId) {
        sendLevel(ServerUrls.PASS_LEVEL, context, params, levelReportId);
    }

    /** The game shown. */
    public void gameShow(Context context, CommonAppInitParams params, String levelReportId) {
        sendLevel(ServerUrls.GAME_SHOW, context, params, levelReportId);
    }

    private void sendLevel(String url, Context context, CommonAppInitParams params, String levelReportId) {
        Map<String, Object> report = report(context, params);
        // For enterLevel(ctx, p, "3"), the body {gid: p.cps_gid, device: ..., level_id: "3"} is
        // posted to ENTER_LEVEL.
        report.put("level_id", levelReportId);
        send(url, report);
    }

    private Map<String, Object> report(Context context, CommonAppInitParams params) {
        // A new map per report, so a field added for one event never leaks into another report.
        Map<String, Object> report = new HashMap<>();
        report.put("gid", params.cps_gid);
        report.put("device", DeviceUtil.get7477SmallGameDeciceId(context));
        return report;
    }

    private void send(String url, Map<String, Object> report) {
        // Both callbacks only log; there is no retry.
        HttpClient.post(url, report, new HttpCallback() {
            @Override
            public void onSuccess(String tag, Object response) {
                LogUtils.i("cps report--" + tag + "--response-->" + response);
            }

            @Override
            public void onFailure(String tag, Throwable tr) {
                LogUtils.e("cps report--failed--" + tag + "--tr-->" + tr);
            }
        });
    }
}
