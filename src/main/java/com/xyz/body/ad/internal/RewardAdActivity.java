/*
 * Plays a house ad video full screen from a NativeAdData extra and shows its app name and
 * description. Once the video is prepared, it starts playback and schedules two tasks one second
 * later.
 */
package com.xyz.body.ad.internal;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.talvanix.chopaaccessib.R;

import unnamed.AdLoadHelper;
import unnamed.NativeAdData;
import unnamed.ThreadUtils;

/**
 * The first style of the house reward video: the video with the seconds left, the close button once it may
 * close.
 */
public class RewardAdActivity extends Activity {

    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLoadHelper.setFullScreen(this, true);
        NativeAdData data = (NativeAdData) getIntent().getSerializableExtra("data");
        // Without the data extra, the screen closes before any layout is set.
        if (data == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_reward_ad_style2);
        videoView = new VideoView(this);
        ViewGroup frame = findViewById(R.id.frame_layout);
        // The frame is emptied so the new VideoView is its only child.
        frame.removeAllViews();
        frame.addView(videoView);
        ((TextView) findViewById(R.id.tv_title)).setText(data.appName);
        ((TextView) findViewById(R.id.tv_desc)).setText(data.appDesc);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        // The listener is set before setVideoURI starts loading the video.
        videoView.setOnPreparedListener(mp -> {
            videoView.start();
            // Both tasks are posted to the main thread one second after playback starts.
            ThreadUtils.postMainDelayed(new RewardAdActivity$CountdownTask(this), 1000);
            ThreadUtils.postMainDelayed(new RewardAdActivity$CloseButtonTask(this), 1000);
        });
        videoView.setVideoURI(Uri.parse(data.video));
    }

    /**
     * Back presses are swallowed, leaving the close button as the screen's way out.
     */
    @Override
    public void onBackPressed() {
    }
}
