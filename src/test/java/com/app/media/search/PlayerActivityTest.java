/*
 * Robolectric test of PlayerActivity showing a playlist kept in the AdCacheHolder singleton. The
 * static currentItem is set before launch. The test checks the title, first track and item count,
 * then taps a row and the back button.
 */
package com.app.media.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.z.a3.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdCacheHolder;
import unnamed.ItemModels;
import unnamed.SearchItem;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private static SearchItem track(long id, String title) {
        SearchItem item = new SearchItem();
        item.setId(id);
        item.setKey("track-" + id);
        item.setTitle(title);
        return item;
    }

    @Test
    public void aPlaylistOpensWithItsTracksAndATrackOpensThePlayer() {
        ItemModels.BannerEntity playlist = AdCacheHolder.INSTANCE.create("Road trip");
        // Tracks are put in the order 2 then 1, while firstTrack must read "First", the track put
        // last.
        AdCacheHolder.INSTANCE.put(track(2, "Second"), playlist.getId(), playlist);
        AdCacheHolder.INSTANCE.put(track(1, "First"), playlist.getId(), playlist);
        // Set before buildActivity, since the screen reads it while being created.
        PlayerActivity.currentItem = playlist;

        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        assertEquals("Road trip", screen.binding.titleText.getText().toString());
        assertEquals("First", screen.binding.firstTrack.getText().toString());
        assertEquals(2, screen.getItems().size());

        RecyclerView list = screen.binding.recyclerView;
        // A RecyclerView has no rows until it is measured and laid out. This 1080-wide pass
        // creates the view holder that findViewHolderForAdapterPosition returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Tapping row 1 must start SearchActivity.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The back button must finish the screen.
        screen.binding.backButton.performClick();
        assertEquals(true, screen.isFinishing());
    }
}
