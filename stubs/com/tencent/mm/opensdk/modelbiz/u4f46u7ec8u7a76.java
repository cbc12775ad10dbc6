package com.tencent.mm.opensdk.modelbiz;

/** Stand-in for the WeChat OpenSDK's mini-program launch, under the names its caller uses. */
public class u4f46u7ec8u7a76 {

    /** The launch request. */
    public static class u4ebau8bf4 {
        /** The mini program's origin id. */
        public String 海蓝时见鲸;
        /** The page path with its query. */
        public String 梦醒时见你;
        /** 0 release, 1 test, 2 preview. */
        public int 可实际;
    }
}
