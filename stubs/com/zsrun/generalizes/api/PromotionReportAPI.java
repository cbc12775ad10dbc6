package com.zsrun.generalizes.api;

import android.app.Activity;
import android.util.Log;

import com.zsrun.generalizes.params.PromotionInitParams;

/** Stand-in for the maker's promotion SDK: each report is logged under "PromotionReport". */
public class PromotionReportAPI {
    private static final PromotionReportAPI INSTANCE = new PromotionReportAPI();

    public static PromotionReportAPI getInstance() {
        return INSTANCE;
    }

    private static void log(String report) {
        Log.i("PromotionReport", report);
    }

    public void init(Activity activity, PromotionInitParams p) {
        log("init: KSAppId=" + p.KSAppId + " KSAppName=" + p.KSAppName + " KSChannel=" + p.KSChannel + " KSShowLog="
                + p.KSShowLog + " TTAppId=" + p.TTAppId + " TTChannel=" + p.TTChannel + " TTShowLog=" + p.TTShowLog);
    }

    public void login(String accountId) {
        log("login: accountId=" + accountId);
    }

    public void register(String accountId, boolean isCloseTTReport) {
        log("register: accountId=" + accountId + " isCloseTTReport=" + isCloseTTReport);
    }

    public void pay(String orderId, String currencyType, String productName, int amount, String jsonExtraParams,
                    String productId, boolean isCloseTTReport, int cpsOrderType) {
        log("pay: orderId=" + orderId + " currencyType=" + currencyType + " productName=" + productName + " amount="
                + amount + " extra=" + jsonExtraParams + " productId=" + productId + " isCloseTTReport="
                + isCloseTTReport + " cpsOrderType=" + cpsOrderType);
    }

    public void upgrade(String role, int level) {
        log("upgrade: role=" + role + " level=" + level);
    }

    public void onActivityResume(Activity activity) {
        log("onActivityResume: " + activity.getLocalClassName());
    }

    public void onActivityPause(Activity activity) {
        log("onActivityPause: " + activity.getLocalClassName());
    }
}
