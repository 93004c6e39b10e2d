/*
 * Runnable that makes the reward ad activity's close button visible, but only while PlaybackState
 * does not report completion.
 */
package com.xyz.body.ad.internal;

import android.view.View;

import com.talvanix.chopaaccessib.R;

import unnamed.PlaybackState;

public class RewardAdActivity$CloseButtonTask implements Runnable {
    public final RewardAdActivity activity;

    public RewardAdActivity$CloseButtonTask(RewardAdActivity rewardAdActivity) {
        this.activity = rewardAdActivity;
    }

    @Override
    public void run() {
        if (!PlaybackState.isCompleted()) {
            activity.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        }
    }
}
