/*
 * Handles the close button of the reward ad screen: it tells the cached ad's listener, finishes
 * the activity, then records the click for analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.xyz.body.ad.internal.RewardAdStyle2Activity;

/**
 * Closes the house reward video: the ad's listener hears the reward when the video played to its end, then the
 * close.
 */
public final class CloseClickListener implements View.OnClickListener {

    private final RewardAdStyle2Activity activity;

    public CloseClickListener(RewardAdStyle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CachedAd ad = activity.getCachedAd();
        // With no cached ad or no listener the screen still closes, and only the callbacks are
        // skipped.
        if (ad != null && ad.listener != null) {
            // The rewarded call comes before the closed call, so the listener hears of the reward
            // before the close, and a video that did not play to its end gets only the close.
            if (PlaybackState.isCompleted()) {
                ad.listener.onAdRewarded();
            }
            ad.listener.onAdClosed();
        }
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
