/*
 * Toggles the reward-ad video's mute state on click, swapping the mute icon and flipping the
 * activity's canPlay flag, then reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.xyz.body.ad.internal.RewardAdStyle2Activity;

public final class MuteToggleClickListener implements View.OnClickListener {
    public final RewardAdStyle2Activity activity;

    public MuteToggleClickListener(final RewardAdStyle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The current canPlay value is applied before it is flipped: with canPlay true the player
        // is muted and the volume-up icon is shown.
        this.activity.videoPlayView.setIsMute(activity.canPlay);
        final ImageView iv = (ImageView) activity.findViewById(R.id.iv_mute);
        iv.setImageResource(activity.canPlay ? R.drawable.baseline_volume_up_black_36 : R.drawable.baseline_volume_off_black_36);
        activity.canPlay = !activity.canPlay;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
