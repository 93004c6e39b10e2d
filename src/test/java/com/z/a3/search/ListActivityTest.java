/*
 * Follows the path from the launcher activity's home tab into the track list, then into a
 * playlist. The test creates a playlist, finds the tab whose fragment is a BannerFragment, taps
 * its entry and builds ListActivity from the intent that tap started. It waits for the screen's
 * own request to settle, then feeds a two-track page through MediaListCallback. It selects one
 * track, confirms, and picks the playlist in the ItemPickerPopup. The track is expected to become
 * the first item stored under that playlist in AdCacheHolder.
 */
package com.z.a3.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.m1.d.WebPageHandler;
import com.talvanix.chopaaccessib.R;
import com.z.a3.popup.ItemPickerPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.AdCacheHolder;
import unnamed.BannerFragment;
import unnamed.ConfigHolder5;
import unnamed.Host;
import unnamed.ItemModels;
import unnamed.ListResponse;
import unnamed.MediaListCallback;
import unnamed.SearchResult;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    private static SearchResult track(long id, String name) {
        SearchResult result = new SearchResult();
        result.setId(id);
        result.setName(name);
        return result;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Plain ints are passed as measure specs; with no mode bits set they read as UNSPECIFIED
        // with sizes 1080 and 1920.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theTrackListOpensFromTheHomeTabAndItsPickedTracksGoIntoAPlaylist() throws InterruptedException {
        // Providers are created and agreement is stored before the launcher activity is built,
        // because that activity's setup reads them.
        Host.createProviders();
        ConfigHolder5.getStore().setAgreed(true);
        // The playlist is created before the flow starts, so it already exists when the picker
        // lists playlists.
        ItemModels.BannerEntity trip = AdCacheHolder.INSTANCE.create("Road trip");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WebPageHandler tabs = Robolectric.buildActivity(WebPageHandler.class, launcher).setup().get();
        int tab = 0;
        // Walks the fragment list until it finds the BannerFragment; if there is none, get throws
        // and the test fails.
        while (!(tabs.getFragmentList().get(tab) instanceof BannerFragment)) {
            tab++;
        }
        tabs.binding.tabLayout.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        BannerFragment home = (BannerFragment) tabs.getFragmentList().get(tab);
        home.binding.getGlgLayout().performClick();
        // The list screen is built from the intent the home entry started, not from one the test
        // makes up.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();

        // The request goes to the server's address, a hidden string (empty here): it fails, then the answer comes.
        for (int i = 0; i < 300 && list.viewModel.displayList.getValue() == null; i++) {
            // Waits at most 300 × 10 ms = 3 s of real time. Sleeping gives the background request
            // time to finish, and idling delivers its posted result on the main thread.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListResponse page = new ListResponse();
        page.setItems(Arrays.asList(track(1, "First"), track(2, "Second")));
        // Hands the page to the view model directly, as a successful response would.
        new MediaListCallback(list.viewModel).onSuccess(page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.items.size());
        // No track is selected yet, so the action button is expected to be disabled.
        assertFalse(list.binding.getTvAction().isEnabled());

        // Ticking the check box in row 1 is expected to select exactly items[1] and enable the
        // action.
        row(list.binding.getRv(), 1).itemView.findViewById(R.id.cb_select).performClick();
        assertEquals(Arrays.asList(list.items.get(1)), list.adapter.getSelectedItems());
        assertTrue(list.binding.getTvAction().isEnabled());

        list.binding.getTvAction().performClick();
        ViewGroup content = list.findViewById(android.R.id.content);
        // The picker is expected to be the last child added to the activity's content view.
        ItemPickerPopup picker = (ItemPickerPopup) content.getChildAt(content.getChildCount() - 1);
        int position = 0;
        // Finds the picker row of the playlist made above; if it is missing, get throws once the
        // list runs out.
        while (picker.getItems().get(position).getId() != trip.getId()) {
            position++;
        }
        row(picker.findViewById(R.id.rv), position).itemView.performClick();
        assertFalse(picker.isShow());
        // Only "Second" was selected, so it should be the first track stored under the playlist.
        assertEquals("Second", AdCacheHolder.INSTANCE.getItems(trip.getId()).get(0).getTitle());
    }
}
