/*
 * Strings start empty and flags start false. CpsReport sends cps_gid with every report and
 * cps_tg_key only with activation.
 */
package com.lanrenia.smsdk.api.params;

/** Ids and keys the SDK is started with. */
public class CommonAppInitParams {
    public String cps_gid = "";
    public String cps_tg_key = "";
    public String umengAppKey = "";
    public String umengPushSecret = "";
    public boolean isUmShowLog;
    public String wechatAppId = "";
    public String wechatAppSecret = "";
    public String tuiaAppKey = "";
    public String tuiaAppSecret = "";
    public String KSAppId = "";
    public String KSAppName = "";
    public boolean KSShowLog;
    public String TTAppId = "";
    public boolean TTShowLog;
}
