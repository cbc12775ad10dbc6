/*
 * Robolectric tests that start the app against a local Backend server on port 8089 and check both
 * the startup state and the JSON reports that arrive there. Reports are matched as strings: each
 * starts with its path and a space, and the test looks only for fragments such as "gid":"1001"
 * inside it, so field order doesn't matter.
 */
package com.lanrenia.unitylibrary;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.params.SMGParams;
import com.lanrenia.smsdk.utils.DeviceUtil;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app start and the reports that reach the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BackendReportsTest {
    /**
     * Static, so setUp starts the server only on its first run and not once per test.
     */
    private static boolean started;
    private MainActivity activity;
    private String device;

    @Before
    public void setUp() throws Exception {
        if (!started) {
            Backend.start(8089);
            started = true;
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The exact JSON fragment the reports must contain, built from DeviceUtil's id for this
        // activity.
        device = "\"device\":\"" + DeviceUtil.get7477SmallGameDeciceId(activity) + "\"";
    }

    /**
     * Polls through TestApps.await until some report has the path, then a space, then every part.
     * Because of the space, the path "/cps/level" would not match a "/cps/level/enter" report.
     */
    private static boolean reported(String path, String... parts) throws InterruptedException {
        return TestApps.await(() -> Backend.REPORTS.stream().anyMatch(report -> report.startsWith(path + " ")
                && java.util.Arrays.stream(parts).allMatch(report::contains)));
    }

    @Test
    public void appStartParsesParamsAddsContainersAndReports() throws Exception {
        // App start caches the parsed params under "SMG_PARAMS".
        SMGParams params = (SMGParams) CacheMemoryUtils.getInstance().get("SMG_PARAMS");
        assertEquals("tg-key-1001", params.commonAppInitParams.cps_tg_key);
        ViewGroup unityView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Both ad containers exist from the start and stay hidden until an ad is shown.
        assertEquals(2, unityView.getChildCount());
        assertEquals(View.GONE, unityView.getChildAt(0).getVisibility());
        assertEquals(View.GONE, unityView.getChildAt(1).getVisibility());
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(TestApps.logged("AndroidOAID", "com.lanrenia.unitylibrary"));
        assertTrue(TestApps.logged("PromotionReport", "KSAppId=ks-app-0001", "KSChannel=official",
                "TTAppId=tt-app-0001", "TTChannel=official"));
        assertTrue(reported("/cps/activate", "\"gid\":\"1001\"", "\"tg_key\":\"tg-key-1001\"", device));
        assertTrue(reported("/cps/start", "\"gid\":\"1001\"", device));
    }

    @Test
    public void pushTokenIsReportedAndAnEmptyGidSendsNothing() throws Exception {
        assertTrue(reported("/push/register", "\"os\":\"Android\"", "\"gid\":\"1001\"", "\"device_token\":\"", device));

        // An SMGParams with no gid must send nothing and log the empty-gid line instead.
        SMGameAPI.getInstance().upUmengRegisterInfo(activity, "token-without-gid", new SMGParams());
        // A short wait gives a wrongly sent report time to land before its absence is checked.
        Thread.sleep(300);
        assertFalse(reported("/push/register", "token-without-gid"));
        assertTrue(TestApps.logged("SDK", "游戏GID为空"));
    }

    @Test
    public void levelReportsCarryGidDeviceAndLevel() throws Exception {
        // adClick, adClickSuccess and adShow map to the level enter, level pass and game show
        // paths, and each report carries the level id passed in.
        SMGameAPI.getInstance().adClick(activity, "L-enter");
        SMGameAPI.getInstance().adClickSuccess(activity, "L-pass");
        SMGameAPI.getInstance().adShow(activity, "L-show");
        assertTrue(reported("/cps/level/enter", "\"level_id\":\"L-enter\"", "\"gid\":\"1001\"", device));
        assertTrue(reported("/cps/level/pass", "\"level_id\":\"L-pass\"", "\"gid\":\"1001\"", device));
        assertTrue(reported("/cps/game/show", "\"level_id\":\"L-show\"", "\"gid\":\"1001\"", device));
    }
}
