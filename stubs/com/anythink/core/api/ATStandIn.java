package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

/** Part of the TopOn stand-in, not TopOn's API: the AD block, and no ad for an empty id. */
public final class ATStandIn {

    /** The error for a load without a placement id, or null when the placement may load. */
    public static AdError check(String placementId) {
        return placementId == null || placementId.isEmpty() ? new AdError("3001", "placement id is empty") : null;
    }

    /** A solid block with the word AD, at least 50dp high; a tap runs onTap. */
    public static TextView view(Context context, Runnable onTap) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF1565C0);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(v -> onTap.run());
        return view;
    }

    /**
     * Covers the activity with the ad, as wide as the local extra's AD_WIDTH when given; a tap
     * removes it, then runs onTap. Returns the ad.
     */
    public static TextView cover(Activity activity, Map<String, Object> localExtra, Runnable onTap) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        Object width = localExtra == null ? null : localExtra.get(ATAdConst.KEY.AD_WIDTH);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                width instanceof Integer ? (Integer) width : FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView[] shown = new TextView[1];
        shown[0] = view(activity, () -> {
            content.removeView(shown[0]);
            onTap.run();
        });
        content.addView(shown[0], params);
        return shown[0];
    }
}
