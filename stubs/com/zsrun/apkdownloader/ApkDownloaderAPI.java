package com.zsrun.apkdownloader;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

/** Stand-in for the maker's apk downloader: it queues the download with Android's DownloadManager. */
public class ApkDownloaderAPI {

    public static long download(Activity activity, String downloadUrl, String apkName, String apkDesc) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(apkName)
                .setDescription(apkDesc)
                .setMimeType("application/vnd.android.package-archive");
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(request);
        Log.i("ApkDownloader", "queued " + id + ": " + apkName + " (" + apkDesc + ") " + downloadUrl);
        return id;
    }
}
