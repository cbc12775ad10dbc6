package com.anythink.core.api;

/** Stand-in for TopOn's constants: the local-extra key for an ad.s width in pixels. */
public class ATAdConst {
    public static class KEY {
        public static final String AD_WIDTH = "key_width";
    }
}
