/*
 * Robolectric tests for the screens the SDK opens: the web page, the exit dialog, the slider
 * captcha and the WeChat mini program launch. Each test acts through SMGameAPI or MainActivity and
 * then reads what the shadows recorded: started intents, the latest dialog or toast, and download
 * requests. The applet test fakes an installed WeChat package and registers WeChatProvider at
 * WeChat's provider authority, so the OpenSDK's launch query lands in a list the test can read.
 */
package com.lanrenia.unitylibrary;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page, the exit dialog, the captcha and the WeChat mini program. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final SMGameAPI api = SMGameAPI.getInstance();

    /**
     * Pops the next intent the application was asked to start, or null if there is none.
     */
    private Intent nextStarted() {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void webActivityLoadsTheUrl() {
        activity.openWebView("https://example.org/");
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Building WebActivity with the captured intent carries the HOME_URL extra into onCreate.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.org/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void exitDialogListsTheAppsAndExits() {
        // The list has one app whose package isn't installed, so a click on its row goes to
        // download.
        api.exit(activity, new CommonAdParams(), "[{\"name\":\"A\",\"packageName\":\"com.a\",\"downloadUrl\":\"http://localhost/a.apk\"}]");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup apps = dialog.findViewById(R.id.smsdk_app_list);
        assertEquals("A", ((TextView) apps.getChildAt(0)).getText().toString());
        apps.getChildAt(0).performClick();
        // The download shows up as one DownloadManager request.
        assertEquals(1, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        dialog.findViewById(R.id.smsdk_cancel).performClick();
        assertFalse(dialog.isShowing());

        // Unparseable JSON still opens the dialog, but with the app list hidden.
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
        // The caller sizes the dialog to 90% of screen width, truncated: 1080 px gives 972.
        assertEquals((int) (ScreenUtils.getAppScreenWidth() * 0.9), dialog.getWindow().getAttributes().width);
        SeekBar target = dialog.findViewById(R.id.smsdk_captcha_target);
        SeekBar slider = dialog.findViewById(R.id.smsdk_captcha_slider);
        // Moves the slider to the far side. The target lies between 10 and 90, so the gap is at
        // least 10, beyond the reach of 5, and the miss resets the slider to 0.
        slider.setProgress(target.getProgress() > 50 ? 0 : 100);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals(0, slider.getProgress());
        // A gap of 3 is within the reach, so this matches and closes the dialog.
        slider.setProgress(target.getProgress() + 3);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals("[matchError, matchSuccess]", results.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appletLaunchesWeChatWithThePathAndMappedType() throws Exception {
        api.openApplet(activity, "wx1", "gh_1", "pages/i?x=1", 1);
        // Runs the queued main-thread work so the toast appears.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("WeChat is not installed", toast.getText().toString());
        TestApps.install(activity, "com.tencent.mm");
        PackageInfo weChat = activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        // Reads the OpenSDK's signature value by reflection so the fake package can carry it.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        // Registers the recorder under the authority the OpenSDK queries.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        // An empty app id sends no launch.
        api.openApplet(activity, "", "gh_1", "pages/i?x=1", 1);
        assertTrue(WeChatProvider.launches.isEmpty());
        // Each pair is the type passed in and the type expected in the launch: 0 stays 0, 1
        // becomes 2 and 7 becomes 1. The path also gets "&device=" and the device id appended.
        for (int[] type : new int[][]{{0, 0}, {1, 2}, {7, 1}}) {
            api.openApplet(activity, "wx1", "gh_1", "pages/i?x=1", type[0]);
            assertEquals("launchWXMiniprogram[wx1, gh_1, pages/i?x=1&device=" + api.getDeviceId(activity) + ", "
                    + type[1] + ", ]", WeChatProvider.launches.remove(0));
        }
    }

    /** WeChat's provider, as the OpenSDK reaches it: notes each query's arguments. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static and never cleared by the provider, so the loop removes each entry as it checks
         * it.
         */
        static final List<String> launches = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Records, for example, "launchWXMiniprogram[wx1, gh_1, ...]" from the last path
            // segment and the selection arguments.
            launches.add(uri.getLastPathSegment() + Arrays.toString(args));
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
