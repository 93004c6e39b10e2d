/*
 * Opens the saved-track list screen through its start method, with tracks seeded in
 * AdCacheHolder.INSTANCE. It checks how the rows are ordered, the track count, and that tapping a
 * row or its play button reaches the player. A second test seeds an empty list and checks the
 * empty state.
 */
package com.z.a3.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvanix.chopaaccessib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCacheHolder;
import unnamed.HeaderItem;
import unnamed.ListItem5;
import unnamed.SearchItem;

@RunWith(RobolectricTestRunner.class)
public class ItemListActivityTest {

    /**
     * Builds a track whose key is derived from its id, so every track gets a distinct key.
     */
    private static SearchItem track(long id, String title, String description) {
        SearchItem item = new SearchItem();
        item.setId(id);
        item.setKey("track-" + id);
        item.setTitle(title);
        item.setDescription(description);
        return item;
    }

    /**
     * The width is fixed at 1080 and the height is capped at 4000, tall enough to lay out every
     * row. findViewHolderForAdapterPosition returns null for positions that are not laid out, and
     * the caller would then fail on itemView.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theListOpensSortedWithItsHeaderAndCountAndAClickPlays() {
        List<ListItem5> saved = new ArrayList<>();
        saved.add(track(1, "Delta", "b"));
        saved.add(track(2, "Alpha", "b"));
        saved.add(track(3, "Omega", "a"));
        saved.add(track(4, "Beta", "c"));
        // Seeded before the screen is built, so the screen reads these four tracks when it opens.
        AdCacheHolder.INSTANCE.setAds(saved);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ItemListActivity.start(host, "");
        // start launches through the host, so the shadow captures the intent instead of running
        // it; the screen is then built from that intent.
        Intent open = shadowOf(host).getNextStartedActivity();
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<ListItem5> rows = list.getAdapterItems();
        // Four tracks and one header give five rows. The expected order is Omega (description a),
        // then Alpha and Delta (description b, by title), then a header, then Beta (description
        // c).
        assertEquals(5, rows.size());
        assertEquals("Omega", ((SearchItem) rows.get(0)).getTitle());
        assertEquals("Alpha", ((SearchItem) rows.get(1)).getTitle());
        assertEquals("Delta", ((SearchItem) rows.get(2)).getTitle());
        assertTrue(rows.get(3) instanceof HeaderItem);
        assertEquals("Beta", ((SearchItem) rows.get(4)).getTitle());
        // The count text is expected to show 4, the number of tracks, not the 5 rows that include
        // the header.
        assertTrue(list.binding.tvCount.getText().toString().contains("4"));
        assertEquals(View.VISIBLE, list.binding.layout2.getVisibility());

        // Row 1 holds Alpha, and tapping the row itself is expected to open SearchActivity.
        row(list.binding.rv, 1).performClick();
        Intent player = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), player.getComponent().getClassName());

        // Row 2 holds Delta, so its play button should make Delta the player's current track.
        row(list.binding.rv, 2).findViewById(R.id.play_button).performClick();
        assertEquals("Delta", unnamed.PlaylistPlayer.INSTANCE.getPlaylist()
                .get(unnamed.PlaylistPlayer.INSTANCE.getCurrentIndex()).getTitle());
    }

    @Test
    public void anEmptyListShowsItsEmptyState() {
        AdCacheHolder.INSTANCE.setAds(new ArrayList<>());
        // Built without an intent, after the shared store is emptied, so the empty-state layout
        // should show and the list layout should be gone.
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.binding.layout.getVisibility());
        assertEquals(View.GONE, list.binding.layout2.getVisibility());
    }
}
