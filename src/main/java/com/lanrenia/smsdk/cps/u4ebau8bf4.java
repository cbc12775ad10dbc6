package com.lanrenia.smsdk.cps;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.net.u6797u6df1u65f6u89c1u9e7f;
import com.lanrenia.smsdk.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/** CPS reports to the backend; each carries the game's gid and the device id. */
public class u4ebau8bf4 {
    private static final u4ebau8bf4 INSTANCE = new u4ebau8bf4();

    public static u4ebau8bf4 人说() {
        return INSTANCE;
    }

    /** Activation, with the statistics key. */
    public void 人说(Context context, CommonAppInitParams params) {
        Map<String, Object> report = report(context, params);
        report.put("tg_key", params.cps_tg_key);
        send(com.lanrenia.smsdk.cps.u6797u6df1u65f6u89c1u9e7f.ACTIVATE, report);
    }

    /** Game start. */
    public void 林深时见鹿(Context context, CommonAppInitParams params) {
        send(com.lanrenia.smsdk.cps.u6797u6df1u65f6u89c1u9e7f.START, report(context, params));
    }

    /** Entering a level. */
    public void 人说(Context context, CommonAppInitParams params, String levelReportId) {
        sendLevel(com.lanrenia.smsdk.cps.u6797u6df1u65f6u89c1u9e7f.ENTER_LEVEL, context, params, levelReportId);
    }

    /** Passing a level. */
    public void 林深时见鹿(Context context, CommonAppInitParams params, String levelReportId) {
        sendLevel(com.lanrenia.smsdk.cps.u6797u6df1u65f6u89c1u9e7f.PASS_LEVEL, context, params, levelReportId);
    }

    /** The game shown. */
    public void 海蓝时见鲸(Context context, CommonAppInitParams params, String levelReportId) {
        sendLevel(com.lanrenia.smsdk.cps.u6797u6df1u65f6u89c1u9e7f.GAME_SHOW, context, params, levelReportId);
    }

    private void sendLevel(String url, Context context, CommonAppInitParams params, String levelReportId) {
        Map<String, Object> report = report(context, params);
        report.put("level_id", levelReportId);
        send(url, report);
    }

    private Map<String, Object> report(Context context, CommonAppInitParams params) {
        Map<String, Object> report = new HashMap<>();
        report.put("gid", params.cps_gid);
        report.put("device", DeviceUtil.get7477SmallGameDeciceId(context));
        return report;
    }

    private void send(String url, Map<String, Object> report) {
        com.lanrenia.smsdk.net.u4ebau8bf4.林深时见鹿(url, report, new u6797u6df1u65f6u89c1u9e7f() {
            @Override
            public void 人说(String tag, Object response) {
                LogUtils.i("cps report--" + tag + "--response-->" + response);
            }

            @Override
            public void 人说(String tag, Throwable tr) {
                LogUtils.e("cps report--failed--" + tag + "--tr-->" + tr);
            }
        });
    }
}
