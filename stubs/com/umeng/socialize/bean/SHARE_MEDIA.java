package com.umeng.socialize.bean;

/** Stand-in for Umeng share's platforms: only WeChat is used. */
public enum SHARE_MEDIA {
    /**
     * Umeng lists many platforms; this stub keeps only WEIXIN.
     */
    WEIXIN
}
