/*
 * Holds everything UmengAPI.init reads; strings start empty and isSetLog false, which leaves Umeng
 * logging off.
 */
package com.lanrenia.smsdk.api.params;

public class UmengParams {
    public boolean isSetLog;
    public String umengAppKey = "";
    public String pushSecret = "";
    public String umengChannel = "";
    public String umengWechatAppId = "";
    public String umengWechatAppSecret = "";
}
