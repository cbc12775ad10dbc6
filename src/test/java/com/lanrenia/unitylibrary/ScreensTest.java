package com.lanrenia.unitylibrary;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanrenia.smsdk.R;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.CaptchaMatchCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.widget.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18, 26, 27 and 28: the web page, the exit dialog, the captcha and the WeChat mini program. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final SMGameAPI api = SMGameAPI.getInstance();

    private Intent nextStarted() {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void webActivityLoadsTheUrl() {
        activity.openWebView("https://example.org/");
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.org/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void exitDialogListsTheAppsAndExits() {
        api.exit(activity, new CommonAdParams(), "[{\"name\":\"A\",\"packageName\":\"com.a\",\"downloadUrl\":\"http://localhost/a.apk\"}]");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup apps = dialog.findViewById(R.id.smsdk_app_list);
        assertEquals("A", ((TextView) apps.getChildAt(0)).getText().toString());
        apps.getChildAt(0).performClick();
        assertEquals(1, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        dialog.findViewById(R.id.smsdk_cancel).performClick();
        assertFalse(dialog.isShowing());

        api.exit(activity, new CommonAdParams(), "not json");
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.smsdk_app_list).getVisibility());
        dialog.findViewById(R.id.smsdk_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void captchaResetsOnAMissAndSucceedsOnAMatch() {
        List<String> results = new ArrayList<>();
        api.openCaptcha(activity, 0, TestApps.recorder(CaptchaMatchCallback.class, results));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals((int) (ScreenUtils.getAppScreenWidth() * 0.9), dialog.getWindow().getAttributes().width);
        SeekBar target = dialog.findViewById(R.id.smsdk_captcha_target);
        SeekBar slider = dialog.findViewById(R.id.smsdk_captcha_slider);
        slider.setProgress(target.getProgress() > 50 ? 0 : 100);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals(0, slider.getProgress());
        slider.setProgress(target.getProgress() + 3);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals("[matchError, matchSuccess]", results.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appletLaunchesWeChatWithThePathAndMappedType() {
        api.openApplet(activity, "wx1", "gh_1", "pages/i?x=1", 1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("WeChat is not installed", toast.getText().toString());
        assertNull(nextStarted());
        TestApps.install(activity, "com.tencent.mm");
        api.openApplet(activity, "", "gh_1", "pages/i?x=1", 1);
        assertNull(nextStarted());
        for (int[] type : new int[][]{{0, 0}, {1, 2}, {7, 1}}) {
            api.openApplet(activity, "wx1", "gh_1", "pages/i?x=1", type[0]);
            Intent intent = nextStarted();
            assertEquals("com.tencent.mm", intent.getPackage());
            assertEquals("gh_1", intent.getStringExtra("userName"));
            assertEquals("pages/i?x=1&device=" + api.getDeviceId(activity), intent.getStringExtra("path"));
            assertEquals(type[1], intent.getIntExtra("miniprogramType", -1));
        }
    }
}
