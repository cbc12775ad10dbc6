package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for Umeng share's image: its url. */
public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
