/*
 * Robolectric tests that drive MainActivity's ad calls and check the views they add, size and
 * remove. Each test gets a fresh activity. content is the activity's root content frame and unity
 * is its first child, which holds the flow container at index 0 and the banner at 1; splash and
 * floating layers are appended after them. Overlay ads go onto content itself, so a child count of
 * 1 there means only the unity view is left.
 */
package com.lanrenia.unitylibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.mediamain.android.view.FoxWallView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ads MainActivity shows. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);
    private final ViewGroup unity = (ViewGroup) content.getChildAt(0);

    /**
     * Returns the newest child, where appended layers end up; gives null for an empty group.
     */
    private View last(ViewGroup group) {
        return group.getChildAt(group.getChildCount() - 1);
    }

    @Test
    public void flowAdFillsTheFlowContainerUntilClosed() {
        activity.showAd(0);
        ViewGroup flow = (ViewGroup) unity.getChildAt(0);
        assertEquals(View.VISIBLE, flow.getVisibility());
        ViewGroup ad = (ViewGroup) flow.getChildAt(0);
        assertEquals(ScreenUtils.getAppScreenWidth(), ad.getLayoutParams().width);
        // The height is 270 dp in pixels, rounded: at density 1.5 that is 405.
        assertEquals(Math.round(activity.getResources().getDisplayMetrics().density * 270), ad.getLayoutParams().height);
        assertEquals("AD", ((TextView) ad.getChildAt(0)).getText().toString());
        activity.closeAd(0);
        assertEquals(View.GONE, flow.getVisibility());
    }

    @Test
    public void bannerShowsOnLoadUntilClosed() {
        activity.showAd(1);
        ViewGroup banner = (ViewGroup) unity.getChildAt(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(ScreenUtils.getAppScreenWidth(), banner.getChildAt(0).getLayoutParams().width);
        activity.closeAd(1);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialAndFullScreenVideoCoverTheActivityUntilTapped() {
        activity.showAd(2);
        // The interstitial is 85% of the device width, truncated: 720 px gives 612.
        assertEquals((int) (SMGameAPI.getInstance().getDeviceWidthPx() * 0.85), last(content).getLayoutParams().width);
        last(content).performClick();
        assertEquals(1, content.getChildCount());
        activity.showAd(3);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, last(content).getLayoutParams().width);
        last(content).performClick();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void rewardedTellsUnityOnCloseAndReportsAnEmptyCodeIdAsAnError() {
        activity.showAd(4);
        // A long click on the overlay leads to getAdstate(0) in the Unity log, and a plain click
        // leads to getAdstate(1).
        last(content).performLongClick();
        assertTrue(TestApps.logged("Unity", "AndroidCallUnityObject.getAdstate(0)"));
        activity.showAd(4);
        last(content).performClick();
        assertTrue(TestApps.logged("Unity", "AndroidCallUnityObject.getAdstate(1)"));

        List<String> calls = new ArrayList<>();
        // An empty CommonAdParams has no placement id, so the recorder gets one onError call with
        // "topon", the empty id, 3001 and the message.
        SMGameAPI.getInstance().showRewardedAd(activity, new CommonAdParams(), TestApps.recorder(AdCallback.class, calls));
        assertEquals("[onError[topon, , 3001, placement id is empty]]", calls.toString());
    }

    @Test
    public void splashLayerIsRemovedOnDismiss() {
        activity.loadSplash();
        // The two ad containers plus the splash layer make three.
        assertEquals(3, unity.getChildCount());
        ((ViewGroup) last(unity)).getChildAt(0).performClick();
        assertEquals(2, unity.getChildCount());
    }

    @Test
    public void dobberAdIsPlacedAndHiddenOnFailure() {
        // The arguments give x 10, y 20 and a 200 by 200 box.
        activity.showDobberAd(10, 20, 200, 200);
        ViewGroup dobber = (ViewGroup) last(unity);
        assertEquals(10f, dobber.getX(), 0);
        assertEquals(20f, dobber.getY(), 0);
        assertEquals(200, dobber.getLayoutParams().width);
        assertTrue(dobber.getChildAt(0) instanceof FoxWallView);
        // Id 0 hides and empties the layer; the next call with 100001 makes it visible again.
        SMGameAPI.getInstance().showDobberAd(activity, 0, dobber);
        assertEquals(View.INVISIBLE, dobber.getVisibility());
        assertEquals(0, dobber.getChildCount());
        SMGameAPI.getInstance().showDobberAd(activity, 100001, dobber);
        assertEquals(View.VISIBLE, dobber.getVisibility());
    }
}
