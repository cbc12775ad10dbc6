/*
 * Reads a text file from the app's assets as UTF-8.
 */
package com.lanrenia.smsdk.utils;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

    /** The text of an asset, or "" when it can't be read. */
    public static String getAssetsJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return ConvertUtils.inputStream2String(in, "UTF-8");
        } catch (IOException e) {
            // The failure is logged and turned into an empty string, so callers must read "" as no
            // file; no exception reaches them.
            Log.e("AssetsUtil", "getAssetsJson: " + fileName, e);
            return "";
        }
    }
}
