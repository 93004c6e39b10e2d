/*
 * Starts the launcher activity with consent already stored and switches to the home tab. It then
 * checks how the tab's list grows: first while both server requests fail, then when a page is fed
 * straight into the list callback. A row click then plays a track, and the profile button opens
 * the search page. Each track's file URL is registered with ShadowMediaPlayer so the player can
 * prepare it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.m1.d.WebPageHandler;
import com.z.a3.search.SearchActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Gives the result's file URL a 180,000 ms duration in ShadowMediaPlayer, so preparing that
     * source succeeds when the track is played.
     */
    private static SearchResult track(long id, String name) {
        SearchResult result = new SearchResult();
        result.setId(id);
        result.setName(name);
        result.setUrl("file:///music/" + id + ".mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(result.getUrl()), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        return result;
    }

    @Test
    public void theHomeTabListsTheServersTracksPlaysOneAndOpensTheSearch() throws InterruptedException {
        // Consent is stored before the activity is built, so its setup runs in the agreed state.
        ConfigHolder5.getStore().setAgreed(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WebPageHandler tabs = Robolectric.buildActivity(WebPageHandler.class, launcher).setup().get();
        int tab = 0;
        // The home tab's index is found by fragment type rather than fixed; the loop assumes such
        // a fragment exists and would run past the list otherwise.
        while (!(tabs.getFragmentList().get(tab) instanceof BannerFragment)) {
            tab++;
        }
        tabs.binding.tabLayout.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        BannerFragment home = (BannerFragment) tabs.getFragmentList().get(tab);
        MediaListViewModel model = home.getViewModel();

        // The page's two requests go to the server's address, a hidden string (empty here): both fail.
        for (int i = 0; i < 300 && (model.liveData.getValue() == null || model.displayList.getValue() == null); i++) {
            // Polls up to 300 times at 10 ms, about three seconds, idling the main looper so
            // results posted back to it are applied.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(model.liveData.getValue().isEmpty());
        // With no tracks the list holds a single row.
        assertEquals(1, home.getItemList().size());

        ListResponse page = new ListResponse();
        page.setItems(Arrays.asList(track(11, "First"), track(12, "Second")));
        // The callback is given the page directly, so no network request is involved.
        new MediaListCallback(model).onSuccess(page);
        shadowOf(Looper.getMainLooper()).idle();
        // The tracks, an ad row after the first, and the trailing blank row.
        assertEquals(4, home.getItemList().size());
        // Index 1 is the ad row, so the second track sits at index 2, which is also the position
        // passed to the click listener.
        assertTrue(home.getItemList().get(1) instanceof HeaderItem);
        assertEquals("Second", ((SearchItem) home.getItemList().get(2)).getTitle());

        SearchItem second = (SearchItem) home.getItemList().get(2);
        home.getAdapter().getClickListener().invoke(second, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlaylistPlayer.INSTANCE.isPlaying());
        assertEquals("Second", PlaylistPlayer.INSTANCE.getPlaylist().get(PlaylistPlayer.INSTANCE.getCurrentIndex()).getTitle());

        // The click starts the search activity on the tabs activity, which is read from its
        // started-activity queue.
        home.binding.getBtnProfileG04().performClick();
        assertEquals(SearchActivity2.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }
}
