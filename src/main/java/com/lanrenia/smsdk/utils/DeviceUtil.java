/*
 * Gives a device identifier that stays the same across calls on one install.
 */
package com.lanrenia.smsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class DeviceUtil {

    /** ANDROID_ID, or, on a device that gives none, a UUID made once and kept in SharedPreferences. */
    public static String get7477SmallGameDeciceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        // The fallback lives in the private "smsdk_device" file under "device_id"; clearing app
        // data drops it, and the next call makes a new UUID.
        SharedPreferences preferences = context.getSharedPreferences("smsdk_device", Context.MODE_PRIVATE);
        String uuid = preferences.getString("device_id", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes in the background but updates the in-memory value at once, so a second
            // call in the same process gets the same UUID.
            preferences.edit().putString("device_id", uuid).apply();
        }
        return uuid;
    }
}
