/*
 * Rows are built once in onCreate as plain TextViews, one per AppInfo, in list order. A tapped row
 * decides at click time whether to launch or download, so an app installed while the dialog is
 * open gets launched.
 */
package com.lanrenia.smsdk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lanrenia.smsdk.R;
import com.lanrenia.smsdk.api.data.AppInfo;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.zsrun.apkdownloader.ApkDownloaderAPI;

import java.util.List;

/**
 * The exit dialog: the apps to promote (when showApps is set), each opened when installed and
 * otherwise downloaded; exit finishes the activity, cancel closes the dialog.
 */
public class ExitDialog extends Dialog {
    private final Activity activity;
    private final List<AppInfo> apps;
    private final boolean showApps;

    public ExitDialog(Activity activity, CommonAdParams params, List<AppInfo> apps, boolean showApps) {
        super(activity);
        this.activity = activity;
        this.apps = apps;
        this.showApps = showApps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smsdk_exit_dialog);
        LinearLayout appList = findViewById(R.id.smsdk_app_list);
        // When showApps is false the list is never read, so apps may then be null; when it is
        // true, apps must not be null.
        appList.setVisibility(showApps ? View.VISIBLE : View.GONE);
        if (showApps) {
            for (AppInfo app : apps) {
                TextView row = new TextView(activity);
                row.setText(app.name);
                // The padding is in pixels, not dp.
                row.setPadding(0, 24, 0, 24);
                row.setOnClickListener(v -> openOrDownload(app));
                appList.addView(row);
            }
        }
        findViewById(R.id.smsdk_exit).setOnClickListener(v -> {
            // The dialog is closed before the activity it belongs to finishes.
            dismiss();
            activity.finish();
        });
        findViewById(R.id.smsdk_cancel).setOnClickListener(v -> dismiss());
    }

    private void openOrDownload(AppInfo app) {
        // Installation is checked by package name, so a wrong packageName sends an installed app
        // to the download path.
        if (AppUtils.isAppInstalled(app.packageName)) {
            AppUtils.launchApp(app.packageName);
        } else {
            ApkDownloaderAPI.download(activity, app.downloadUrl, app.name, app.packageName);
        }
    }
}
