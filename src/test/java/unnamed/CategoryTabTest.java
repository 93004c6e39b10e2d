/*
 * Launches the app from its launcher intent against a local HTTP server to check the category tab.
 * The server answers every path with a two-item JSON page; the tab's list must show both items
 * through ChoiceAdapter, and tapping the second must make PlaylistPlayer play it. The configured
 * server address is swapped for the local one and restored in finally, where the server is also
 * stopped, so a failing run leaves neither behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.m1.d.WebPageHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    @Test
    public void theCategoryTabListsThePageThatTheServerAnswersAndATapPlays() throws Exception {
        // Robolectric's media player knows only the sources registered with it, so both track URLs
        // from the page are registered with a duration of 180000 ms.
        for (int id = 21; id <= 22; id++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:///music/" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        }
        byte[] page = ("{\"items\":[{\"id\":21,\"name\":\"First\",\"url\":\"file:///music/21.mp3\"},"
                + "{\"id\":22,\"name\":\"Second\",\"url\":\"file:///music/22.mp3\"}]}").getBytes(StandardCharsets.UTF_8);
        // The app's server, at the address that the app's configuration gives.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request path gets the same page, with its exact length sent in the headers.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        // The old base URL is kept for the finally block. Port 0 let the system choose a free
        // port, which is read back to build the new URL.
        String host = AppHelper.getConfig().urlValue;
        AppHelper.getConfig().urlValue = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            ConfigHolder5.getStore().setAgreed(true);
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Built from the real launcher intent, so the app starts as it would on a device.
            WebPageHandler tabs = Robolectric.buildActivity(WebPageHandler.class, launcher).setup().get();
            int tab = 0;
            // Finds the tab by the type of its fragment rather than by a fixed index.
            while (!(tabs.getFragmentList().get(tab) instanceof ListFragment)) {
                tab++;
            }
            tabs.binding.tabLayout.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
            ListFragment category = (ListFragment) tabs.getFragmentList().get(tab);
            RecyclerView list = FragmentListBinding.bind(category.rootView).getRecyclerView();
            // Up to 300 rounds of 10 ms, about three seconds, for the background fetch to fill the
            // adapter.
            for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ChoiceAdapter adapter = (ChoiceAdapter) list.getAdapter();
            assertEquals(2, adapter.getItemCount());
            assertEquals("Second", adapter.getData().get(1).getTitle());

            // Robolectric does not lay views out by itself, so the list is measured and laid out
            // at 1080x1920 to create the view holder that the tap needs.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PlaylistPlayer.INSTANCE.isPlaying());
            // Playback must start at the tapped item, so the player's current index points to
            // "Second".
            assertEquals("Second", PlaylistPlayer.INSTANCE.getPlaylist().get(PlaylistPlayer.INSTANCE.getCurrentIndex()).getTitle());
        } finally {
            AppHelper.getConfig().urlValue = host;
            server.stop(0);
        }
    }
}
