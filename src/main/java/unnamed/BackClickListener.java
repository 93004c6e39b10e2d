/*
 * A click listener that closes the reward ad screen and then reports the click to the analytics
 * auto-track helper; finish only schedules the close, so the view is still valid to report.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.xyz.body.ad.internal.RewardAdStyle2Activity;

/**
 * Leaves the house reward video.
 */
public final class BackClickListener implements View.OnClickListener {

    private final RewardAdStyle2Activity activity;

    public BackClickListener(RewardAdStyle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
