/*
 * Main-thread countdown that shows the whole seconds left in the activity's video and posts itself
 * again every second; once no time remains it hides the right-hand content and shows the close
 * button.
 */
package com.xyz.body.ad.internal;

import android.view.View;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

import unnamed.ThreadUtils;

public class RewardAdActivity$CountdownTask implements Runnable {
    public final RewardAdActivity activity;

    public RewardAdActivity$CountdownTask(RewardAdActivity rewardAdActivity) {
        this.activity = rewardAdActivity;
    }

    @Override
    public void run() {
        // Integer division truncates, so a duration of 30500 ms at position 29800 ms gives 700 /
        // 1000 = 0 and ends the countdown during the last partial second.
        long leftSec = (activity.videoView.getDuration() - activity.videoView.getCurrentPosition()) / 1000;
        if (leftSec <= 0) {
            activity.findViewById(R.id.ll_right_content).setVisibility(View.GONE);
            activity.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            return;
        }
        activity.videoView.getCurrentPosition();
        ((TextView) activity.findViewById(R.id.tv_left_sec)).setText(leftSec + "");
        // The task stops rescheduling only through the early return above.
        ThreadUtils.postMainDelayed(this, 1000);
    }
}
