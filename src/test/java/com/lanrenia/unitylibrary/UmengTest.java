/*
 * Tests WeChat login and share, each first without and then with com.tencent.mm faked as
 * installed. Outcomes are read from the log and from a recording ShareCallback, polled with
 * TestApps.await since they may come after the call returns.
 */
package com.lanrenia.unitylibrary;

import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.ShareCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** WeChat login and share through Umeng share. */
@RunWith(RobolectricTestRunner.class)
public class UmengTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void wechatLoginSendsTheUserToUnityOnlyOnSuccess() throws Exception {
        activity.wechatLogin();
        // Without the package, login must log loginError under unity-android and nothing about
        // bindWXSuccess under Unity.
        assertTrue(TestApps.await(() -> TestApps.logged("unity-android", "loginError")));
        assertFalse(TestApps.logged("Unity", "bindWXSuccess"));
        TestApps.install(activity, "com.tencent.mm");
        activity.wechatLogin();
        assertTrue(TestApps.await(() -> TestApps.logged("Unity",
                "AndroidCallUnityObject.bindWXSuccess({", "\"appid\":\"wx1234567890abcdef\"")));
    }

    @Test
    public void wechatShareReportsItsOutcome() throws Exception {
        List<String> results = new ArrayList<>();
        ShareCallback callback = TestApps.recorder(ShareCallback.class, results);
        SMGameAPI.getInstance().wechatShareWithUmeng(activity, "T", "D", "https://example.org/", "https://example.org/i.png", callback);
        // Waiting for the first outcome before installing keeps the first share's error apart from
        // the second share's result.
        assertTrue(TestApps.await(() -> results.size() == 1));
        TestApps.install(activity, "com.tencent.mm");
        SMGameAPI.getInstance().wechatShareWithUmeng(activity, "T", "D", "https://example.org/", "https://example.org/i.png", callback);
        assertTrue(TestApps.await(() -> results.size() == 2));
        assertEquals("[shareError, shareSuccess]", results.toString());
        // Link, title, description and thumbnail must all appear in one UMShare log message.
        assertTrue(TestApps.logged("UMShare", "url=https://example.org/ title=T description=D thumb=https://example.org/i.png"));
    }
}
