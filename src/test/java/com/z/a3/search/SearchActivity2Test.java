/*
 * Exercises the search screen through its view model. Every real request from the screen fails,
 * and the test then injects the matching callback by hand: HotListCallback for the hot list,
 * SearchCallback for result pages, ResultCallback for a track's play URL. The flow covers the hot
 * list, the search history tags, paging forward and rolling back a failed page, and marking the
 * playing row. A second screen instance shows that the history is kept.
 */
package com.z.a3.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import unnamed.HotListCallback;
import unnamed.HotListResponse;
import unnamed.ListResponse;
import unnamed.PlaylistPlayer;
import unnamed.SearchCallback;
import unnamed.SearchResult;

@RunWith(RobolectricTestRunner.class)
public class SearchActivity2Test {

    private static SearchResult track(long id, String name) {
        SearchResult result = new SearchResult();
        result.setId(id);
        result.setName(name);
        return result;
    }

    /**
     * Builds one result page; more controls whether the screen should offer load more.
     */
    private static ListResponse page(boolean more, SearchResult... items) {
        ListResponse response = new ListResponse();
        response.setItems(Arrays.asList(items));
        response.setHasMore(more);
        return response;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's request goes to the server's address, a hidden string (empty here): it fails. */
    private static void awaitFailedRequest(SearchActivity2 screen) throws InterruptedException {
        // Waits at most 300 × 10 ms = 3 s of real time for the view model to report an error.
        for (int i = 0; i < 300 && screen.getViewModel().getError().getValue() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(screen.getViewModel().getError().getValue() != null);
        // Clears the error so the next wait sees only a fresh failure and does not return at once
        // on the old value.
        screen.getViewModel().getError().setValue(null);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void hotListHistoryPagesAndThePlayingTrackMarked() throws InterruptedException {
        SearchActivity2 screen = Robolectric.buildActivity(SearchActivity2.class).setup().get();
        // The screen's own first request fails before the hot list is injected.
        awaitFailedRequest(screen);
        HotListResponse hot = new HotListResponse();
        hot.setItems(Arrays.asList(track(1, "Hot one"), track(2, "Hot two")));
        new HotListCallback(screen.getViewModel()).onSuccess(hot);
        idle();
        assertEquals(2, screen.getResultAdapter().getItemCount());

        screen.binding.editText.setText("jazz");
        screen.binding.textView.performClick();
        // A new search resets the page counter to 1.
        assertEquals(1, screen.getViewModel().getPage());
        awaitFailedRequest(screen);
        // The typed query is expected to be the first tag in the history.
        assertEquals("jazz", ((TextView) screen.binding.tagLayout.getChildAt(0)).getText().toString());

        // With false, the page stands as the first page. Its two results and hasMore true should
        // turn load more on.
        new SearchCallback(screen.getViewModel(), false).onSuccess(page(true, track(10, "Jazz a"), track(11, "Jazz b")));
        idle();
        assertEquals(2, screen.getResultAdapter().getItemCount());
        assertTrue(screen.binding.refreshLayout.enableLoadMore);
        screen.binding.refreshLayout.loadMoreListener.onLoadMore(screen.binding.refreshLayout);
        // Loading more moves the counter to page 2 before the request goes out.
        assertEquals(2, screen.getViewModel().getPage());
        awaitFailedRequest(screen);
        // After the failed request the counter drops back to 1, so the next load more asks for
        // page 2 again.
        assertEquals(1, screen.getViewModel().getPage());
        // With true, the page is appended: 2 + 1 = 3 results. hasMore false should then turn load
        // more off.
        new SearchCallback(screen.getViewModel(), true).onSuccess(page(false, track(12, "Jazz c")));
        idle();
        assertEquals(3, screen.getResultAdapter().getItemCount());
        assertFalse(screen.binding.refreshLayout.enableLoadMore);

        SearchResult second = screen.getResultAdapter().getItems().get(1);
        String url = "file:///music/jazz-b.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        SearchResult answer = new SearchResult();
        answer.setUrl(url);
        // The list item's url is cleared so the URL that plays can only come from the answer
        // passed to ResultCallback.
        second.setUrl(null);
        new ResultCallback(screen.getViewModel(), second).onSuccess(answer);
        idle();
        assertTrue(PlaylistPlayer.INSTANCE.isPlaying());
        // Only the row of the playing track, row 1, should have its title selected.
        assertTrue(row(screen.binding.recyclerView, 1).findViewById(com.talvanix.chopaaccessib.R.id.tv_result_title).isSelected());
        assertFalse(row(screen.binding.recyclerView, 0).findViewById(com.talvanix.chopaaccessib.R.id.tv_result_title).isSelected());
        assertTrue(screen.containsItem(second.toSearchItem()));

        // A fresh instance still shows "jazz" as its first tag, so the history outlives the first
        // screen.
        ActivityController<SearchActivity2> again = Robolectric.buildActivity(SearchActivity2.class).setup();
        assertEquals("jazz", ((TextView) again.get().binding.tagLayout.getChildAt(0)).getText().toString());
    }
}
