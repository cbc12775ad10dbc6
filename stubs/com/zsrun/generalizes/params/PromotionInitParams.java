package com.zsrun.generalizes.params;

/** Stand-in for the maker's promotion SDK parameters: Kuaishou (KS) and Toutiao (TT) ids. */
public class PromotionInitParams {
    public String KSAppId;
    public String KSAppName;
    public String KSChannel;
    public boolean KSShowLog;
    public String TTAppId;
    public String TTChannel;
    public boolean TTShowLog;
}
