/*
 * Drives the player screen and its home-screen widget together. Two fake three-minute tracks are
 * handed to SearchActivity.start. The test then steps through next, previous, a seek, the
 * automatic move to the next track, pause and resume, and shuffle. After each step it checks
 * PlaylistPlayer.INSTANCE, the screen's views and the widget views that ShadowAppWidgetManager
 * rendered. The widget is created before playback starts, so every update reaches it.
 */
package com.z.a3.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvanix.chopaaccessib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

import unnamed.PlayerWidget;
import unnamed.PlaylistPlayer;
import unnamed.SearchItem;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static SearchItem track(long id, String title) {
        String url = "file:///music/" + id + ".mp3";
        // Each track gets a 180 000 ms (3:00) fake duration with no preparation delay, under the
        // same URL used as its key and url.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        SearchItem item = new SearchItem();
        item.setId(id);
        item.setKey(url);
        item.setTitle(title);
        item.setUrl(url);
        return item;
    }

    private static String widgetTitle(ShadowAppWidgetManager widgets, int widgetId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.tv_widget_title)).getText().toString();
    }

    @Test
    public void playsPausesSkipsShufflesSeeksAndShowsProgressOnTheWidget() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creates a widget with the player layout, so its views can be read back after each player
        // update.
        int widgetId = widgets.createWidget(PlayerWidget.class, R.layout.widget_player);

        ArrayList<SearchItem> tracks = new ArrayList<>();
        tracks.add(track(1, "First"));
        tracks.add(track(2, "Second"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Starts playback at index 0 of the two-track list; the started intent is captured and
        // used to build the screen.
        SearchActivity.start(host, tracks.get(0), tracks, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        SearchActivity player = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PlaylistPlayer.INSTANCE.isPlaying());
        assertEquals("First", player.binding.trackTitle.getText().toString());
        assertEquals("First", widgetTitle(widgets, widgetId));

        player.binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PlaylistPlayer.INSTANCE.getCurrentIndex());
        assertEquals("Second", player.binding.trackTitle.getText().toString());
        // While a track plays, the play button is expected to show the stop_button drawable, on
        // the screen and on the widget alike.
        assertEquals(R.drawable.stop_button, shadowOf(player.binding.playButton.getDrawable()).getCreatedFromResId());
        assertEquals("Second", widgetTitle(widgets, widgetId));
        ImageView widgetPlay = widgets.getViewFor(widgetId).findViewById(R.id.iv_widget_play);
        assertEquals(R.drawable.stop_button, shadowOf(widgetPlay.getDrawable()).getCreatedFromResId());
        player.binding.previousButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, PlaylistPlayer.INSTANCE.getCurrentIndex());

        // Calls the seek bar listener directly with fromUser true, seeking to 60 000 ms.
        shadowOf(player.binding.seekBar).getOnSeekBarChangeListener()
                .onProgressChanged(player.binding.seekBar, 60_000, true);
        // One second later the elapsed text should read 01:00 or 01:01, and the total should read
        // 03:00, which is 180 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(player.binding.titleText.getText().toString().startsWith("01:0"));
        assertEquals("03:00", player.binding.subtitleText.getText().toString());
        ProgressBar widgetProgress = widgets.getViewFor(widgetId).findViewById(R.id.pBar);
        // The widget's progress bar uses milliseconds: its max equals the 180 000 ms duration, and
        // its progress is at least the 60 000 ms seek target.
        assertEquals(180_000, widgetProgress.getMax());
        assertTrue(widgetProgress.getProgress() >= 60_000);
        assertEquals("03:00", ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.tv_qq)).getText().toString());

        // 121 s from about 61 s reaches about 182 s, past the 180 s end of the first track, so
        // playback is expected to move on to index 1.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        assertEquals(1, PlaylistPlayer.INSTANCE.getCurrentIndex());
        assertEquals("Second", player.binding.trackTitle.getText().toString());

        // The first click pauses and the second resumes; the idle lets the resumed playback settle
        // before the check.
        player.binding.playButton.performClick();
        assertFalse(PlaylistPlayer.INSTANCE.isPlaying());
        player.binding.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlaylistPlayer.INSTANCE.isPlaying());

        player.binding.shuffleButton.performClick();
        assertTrue(player.binding.shuffleButton.isSelected());
        // With shuffle on, only continued playback is checked, not which index comes next.
        player.binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlaylistPlayer.INSTANCE.isPlaying());
    }
}
