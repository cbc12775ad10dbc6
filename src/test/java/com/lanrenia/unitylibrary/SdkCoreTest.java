/*
 * Robolectric tests that drive MainActivity and the SMGameAPI singleton, then read the effects
 * back through shadows and the log. Each test gets its own set-up activity from the field
 * initialisers. Log checks go through TestApps.logged, and nextStarted takes started activities
 * one at a time.
 */
package com.lanrenia.unitylibrary;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.lanrenia.smsdk.api.SMGameAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK core, through MainActivity and SMGameAPI. */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {
    private final SMGameAPI api = SMGameAPI.getInstance();
    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so each
     * test begins with a resumed MainActivity whose content view is attached.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Takes and removes the oldest start the application shadow recorded, or returns null when
     * none is left, so two calls never see the same intent.
     */
    private Intent nextStarted() {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void lifecycleReachesPromotionAndUmengShare() {
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        assertTrue(TestApps.logged("PromotionReport", "onActivityPause: MainActivity"));
        assertTrue(TestApps.logged("PromotionReport", "onActivityResume: MainActivity"));
        Intent request = new Intent("pick");
        // Robolectric only delivers a result for a request it saw started, so the intent is first
        // started with code 7. receiveResult then calls onActivityResult with that code, which
        // must reach the UMShare log.
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, 0, null);
        assertTrue(TestApps.logged("UMShare", "onActivityResult: requestCode=7"));
        activity.getApplication().onConfigurationChanged(new Configuration());
        activity.getApplication().onTerminate();
        controller.pause().stop().destroy();
    }

    @Test
    public void promotionReportsCarryTheirArguments() {
        api.login("acc-1");
        api.register("acc-2", true);
        // Of the eight positional arguments, the check below looks only for the first, the fourth
        // (600), the sixth and the eighth (2).
        api.pay("order-1", "CNY", "gems", 600, "{}", "p-1", false, 2);
        api.upgrade("hero", 7);
        assertTrue(TestApps.logged("PromotionReport", "login: accountId=acc-1"));
        assertTrue(TestApps.logged("PromotionReport", "register: accountId=acc-2 isCloseTTReport=true"));
        // All four fragments must sit in one log message, because logged tests each message on its
        // own.
        assertTrue(TestApps.logged("PromotionReport", "orderId=order-1", "amount=600", "productId=p-1", "cpsOrderType=2"));
        assertTrue(TestApps.logged("PromotionReport", "upgrade: role=hero level=7"));
    }

    @Test
    @Config(qualifiers = "fr-rCA-w360dp-h640dp-xhdpi")
    public void deviceSizeAndLocale() {
        // xhdpi means density 2, so the 360dp width is 720 pixels. The height is taken from the
        // metrics instead of a fixed number, and its dp value must be that height halved and
        // rounded.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(720, activity.getDeviceWidth(0));
        assertEquals(metrics.heightPixels, activity.getDeviceHeight(0));
        assertEquals(360, api.getDeviceWidthDp());
        assertEquals(Math.round(metrics.heightPixels / 2f), api.getDeviceHeightDp());
        assertEquals("CA", api.getSystemCountry());
        assertEquals("fr", api.getSystemLanguage());
    }

    @Test
    public void deviceIdIsStableAndPrefersAndroidId() {
        String id = activity.getDeviceId_2();
        assertFalse(id.isEmpty());
        assertEquals(id, activity.getDeviceId_2());
        // ANDROID_ID is set only after the first reads, and getDeviceId must then return it
        // unchanged, as a1b2c3.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", api.getDeviceId(activity));
    }

    @Test
    public void channelComesFromTheManifest() {
        assertEquals("official", activity.getChannel());
    }

    @Test
    public void clipboardTakesTextAndRefusesEmpty() {
        assertTrue(activity.setClipboardData("hi"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(api.setClipboardData(activity, ""));
    }

    @Test
    public void browserOpensTheUrlAndSkipsAnEmptyOne() {
        // The empty URL is tried first, so the null below shows it started nothing before the real
        // URL adds a start.
        api.openUrlInAppBrowser(activity, "");
        assertNull(nextStarted());
        api.openUrlInAppBrowser(activity, "https://example.org/");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.org/"), intent.getData());
    }

    @Test
    public void installedAppsOpenAndAreReported() {
        // Neither call may start anything: the package is not installed yet and the empty name
        // gives false. The single null check covers both calls.
        assertFalse(api.openAppIfExist(activity, "com.tencent.mm"));
        assertFalse(api.openAppIfExist(activity, ""));
        assertNull(nextStarted());
        TestApps.install(activity, "com.tencent.mm");
        assertTrue(api.openAppIfExist(activity, "com.tencent.mm"));
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        // Both sides go through Gson into maps, so key order and spacing in the JSON answer don't
        // matter. Each listed package maps to true only when it is installed.
        assertEquals(new Gson().fromJson("{\"com.tencent.mm\":true,\"com.none\":false}", Map.class),
                new Gson().fromJson(api.isExistsApps("{\"list\":[\"com.tencent.mm\",\"com.none\"]}"), Map.class));
    }

    @Test
    public void downloadApkLaunchesOrQueues() {
        // The shadow DownloadManager only records enqueued requests, so nothing is fetched from
        // the localhost URL.
        activity.downloadApk("http://localhost/a.apk", "Game A", "a game", "com.a");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("Game A", shadowOf(downloads.getRequest(0)).getTitle().toString());
        assertEquals("a game", shadowOf(downloads.getRequest(0)).getDescription().toString());
        TestApps.install(activity, "com.a");
        // Once com.a is installed, the same call must queue nothing new (the count stays 1) and
        // must launch the app instead.
        activity.downloadApk("http://localhost/a.apk", "Game A", "a game", "com.a");
        assertEquals(1, downloads.getRequestCount());
        assertEquals("com.a", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void toastShowsTheMessage() {
        activity.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void simulatedClickRunsTheClickListener() {
        boolean[] clicked = {false};
        View view = new View(activity);
        view.setOnClickListener(v -> clicked[0] = true);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view, 200, 200);
        // Idling the main looper lets the new view be laid out before setSimulateClick runs.
        shadowOf(activity.getMainLooper()).idle();
        api.setSimulateClick(view);
        // Runs anything setSimulateClick posted to the main looper before the flag is checked.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(clicked[0]);
    }
}
