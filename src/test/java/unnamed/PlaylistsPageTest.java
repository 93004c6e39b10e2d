/*
 * Saves a playlist through AdCacheHolder, opens the main screen with consent already given,
 * selects the tab at index 3 and finds the new playlist in the last row of that fragment's list.
 * Clicking that row must start PlayerActivity with the saved item as its current item.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.media.search.PlayerActivity;
import com.m1.d.WebPageHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's playlists tab lists the saved playlists; a playlist opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsPageTest {

    @Test
    public void aSavedPlaylistIsListedAndOpensItsPage() {
        // Consent is stored first, so the launch goes straight to the tabs.
        ConfigHolder5.getStore().setAgreed(true);
        ItemModels.BannerEntity saved = AdCacheHolder.INSTANCE.create("Night drive");
        WebPageHandler main = Robolectric.buildActivity(WebPageHandler.class).setup().get();
        main.binding.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();

        AdListFragment2 page = (AdListFragment2) main.getFragmentList().get(3);
        int row = page.getItems().size() - 1;
        assertEquals("Night drive", page.getItems().get(row).getTitle());
        RecyclerView list = page.binding.rv;
        // The list is measured and laid out at 1080x1920 by hand, scrolled to the row, then laid
        // out again so that row's view holder is bound; without this,
        // findViewHolderForAdapterPosition can return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(row);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(saved.getId(), PlayerActivity.currentItem.getId());
    }
}
