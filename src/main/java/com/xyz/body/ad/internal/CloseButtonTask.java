/*
 * A Runnable that, when run, shows the activity's iv_close view unless the shared PlaybackState
 * completed flag is set. A video already played to its end therefore leaves the button hidden.
 */
package com.xyz.body.ad.internal;

import android.view.View;

import com.talvanix.chopaaccessib.R;

import unnamed.PlaybackState;

/**
 * Shows the close button of a house reward video while the video has not played to its end.
 */
public class CloseButtonTask implements Runnable {

    private final RewardAdStyle2Activity activity;

    public CloseButtonTask(RewardAdStyle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!PlaybackState.isCompleted()) {
            activity.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        }
    }
}
