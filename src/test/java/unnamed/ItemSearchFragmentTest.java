/*
 * Serves two fixed tracks from a provider registered under the media store authority. The first
 * test hosts the search fragment in a bare activity, lists both rows, and filters them by title
 * with the search button and the keyboard's search action. The second opens tab 1 of the main
 * activity, clicks the first row, and checks that only that row shows the stop icon.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.m1.d.WebPageHandler;
import com.talvanix.chopaaccessib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ItemSearchFragmentTest {

    /** The device's audio files. */
    public static class Tracks extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns the same two rows whatever the uri, selection or order; each row
            // has six values, and MatrixCursor.addRow throws unless the projection also has six
            // columns, which must match the values' order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "Morning beat", "Ana", 180000L, 3000000L, "/music/beat.mp3"});
            cursor.addRow(new Object[]{2L, "Night song", "Bo", 200000L, 3500000L, "/music/song.mp3"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Nothing but query is supported: the type is null, and the write methods change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theLocalTracksPageListsTheDeviceTracksAndFiltersThem() {
        // The permission is granted before the provider is set up and the fragment is added.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Registering under MediaStore.AUTHORITY routes the media store's content URIs to Tracks.
        Robolectric.setupContentProvider(Tracks.class, MediaStore.AUTHORITY);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ItemSearchFragment fragment = new ItemSearchFragment();
        // commitNow attaches the fragment at once; the idle after it runs work posted during start
        // before the list is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView list = fragment.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        fragment.binding.searchEdit.setText("beat");
        fragment.binding.searchView.performClick();
        // Filtering matches by title: "beat" keeps only "Morning beat", so one row is left.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Morning beat", fragment.getFilteredItems().get(0).getTitle());

        fragment.binding.searchEdit.setText("nothing");
        // The keyboard's search action filters too; with no match for "nothing", the empty view is
        // shown.
        fragment.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, fragment.binding.emptyView.getVisibility());
    }

    @Test
    public void theLocalTabMarksOnlyThePlayingTrack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Robolectric.setupContentProvider(Tracks.class, MediaStore.AUTHORITY);
        // Only the first track's path is given a duration, and the first row is the one played
        // below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/beat.mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
        ConfigHolder5.getStore().setAgreed(true);
        WebPageHandler main = Robolectric.buildActivity(WebPageHandler.class).setup().get();
        main.binding.tabLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // Tab 1 must hold an AdListFragment, or this cast fails.
        AdListFragment page = (AdListFragment) main.getFragmentList().get(1);
        page.binding.closeIcon.performClick();
        ShadowLooper.idleMainLooper();

        RecyclerView list = page.binding.recyclerView;
        if (PlaylistPlayer.INSTANCE.isPlaying()) { // a track that an earlier test left playing
            // Stopping it first means only the row clicked below can be playing.
            PlaylistPlayer.INSTANCE.togglePlayback(false);
            ShadowLooper.idleMainLooper();
        }
        // Clicking row 0 starts its track; that row must then show the stop drawable while row 1
        // keeps the play drawable.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.stop_button, playIcon(list, 0));
        assertEquals(R.drawable.play_button, playIcon(list, 1));
    }

    /**
     * Returns the resource the row's play-button drawable was created from;
     * findViewHolderForAdapterPosition gives null for a row not laid out, which would throw here.
     */
    private static int playIcon(RecyclerView list, int row) {
        ImageView button = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.play_button);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
