/*
 * Runs the reward-video ad activity under Robolectric against a fake media file and a recording
 * listener. The ad data is registered in BlacklistKeys.entries and also sent in the intent. The
 * test then advances the main looper clock to check the countdown panel and close icon, runs past
 * the video's length and clicks close. It expects the listener to hear rewarded and then closed,
 * and the activity to finish.
 */
package com.xyz.body.ad.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AdListener2;
import unnamed.BlacklistKeys;
import unnamed.CachedAd;
import unnamed.NativeAdData;

@RunWith(RobolectricTestRunner.class)
public class RewardAdStyle2ActivityTest {

    @Test
    public void theHouseRewardVideoCountsDownThenRewardsAndClosesOnClose() {
        NativeAdData data = new NativeAdData();
        data.video = "https://ads.example/house.mp4";
        data.appName = "House app";
        data.appDesc = "Plays a short video";
        data.downloadButton = "Get";
        // MediaInfo(5000, 100) gives the fake video a 5000 ms duration and a 100 ms preparation
        // delay; it is keyed by the exact URL in data.video, so the two strings must match.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(data.video), new ShadowMediaPlayer.MediaInfo(5000, 100));
        List<String> heard = new ArrayList<>();
        // The entry is stored under data.hashCode() before the activity is built, so it is in
        // place when the activity starts; its listener feeds the list that the last assertions
        // read.
        BlacklistKeys.entries.put(data.hashCode(), new CachedAd(data, new Heard(heard)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardAdStyle2Activity.class).putExtra("data", data);
        RewardAdStyle2Activity activity = Robolectric.buildActivity(RewardAdStyle2Activity.class, intent).setup().get();
        assertEquals("House app", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Get", ((TextView) activity.findViewById(R.id.btn_action)).getText().toString());

        // 1200 ms of looper time is well past the 100 ms preparation delay, so the player is
        // prepared before the panel, the time text and the close icon are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_right_content).getVisibility());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_video_time)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_close).getVisibility());

        // Another 6 s takes the clock to 7.2 s, beyond the 5000 ms duration, so the video has
        // ended before close is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        activity.findViewById(R.id.iv_close).performClick();
        // List equality checks order as well as content, and any recorded click would add
        // "clicked" and fail the test.
        assertEquals(List.of("rewarded", "closed"), heard);
        assertTrue(activity.isFinishing());
    }

    /**
     * Records only reward, close and click callbacks, appending to the caller's list; every other
     * callback is ignored.
     */
    private static final class Heard implements AdListener2 {
        private final List<String> heard;

        Heard(List<String> heard) {
            this.heard = heard;
        }

        @Override public void onAdRewarded() { heard.add("rewarded"); }
        @Override public void onAdClosed() { heard.add("closed"); }
        @Override public void onAdLoaded() { }
        @Override public void onAdFailed(String errMsg) { }
        @Override public void onAdRequested() { }
        @Override public void onAdClicked() { heard.add("clicked"); }
        @Override public void onAdPlayEnd() { }
        @Override public void onAdExposed() { }
        @Override public void onAdShown() { }
        @Override public void onSkippedVideo() { }
    }
}
