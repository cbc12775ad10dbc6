/*
 * Looks up a channel string in the app's own manifest meta-data and falls back to a default.
 */
package com.lanrenia.smsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The channel the app is packaged with: the manifest's UMENG_CHANNEL meta-data. */
public class ChannelUtil {

    /**
     * The default here is an empty string.
     */
    public static String getChannel(Context context) {
        return getChannel(context, "");
    }

    public static String getChannel(Context context, String defaultChannel) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String channel = metaData == null ? null : metaData.getString("UMENG_CHANNEL");
            // A missing, empty or non-string value all give the default; a numeric meta-data value
            // such as 1001 reads as null from getString.
            return channel == null || channel.isEmpty() ? defaultChannel : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return defaultChannel;
        }
    }
}
