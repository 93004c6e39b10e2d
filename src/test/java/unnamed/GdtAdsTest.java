/*
 * Each test builds a loader around the shared, initialized source and a recorder, calls loadAd,
 * and spins through AdChainTest.runUntil until the recorder shows a fill or a failure. Setup
 * rebuilds the manifest's providers first, so the source initializes as in a fresh process. It
 * also replaces the config map every time, so no entries carry over between tests. The bidding
 * test swaps in a loopback HTTP server whose answer is a protobuf message written field by field.
 * It then restores the global host and scheduler mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * GDT, started with the app's configuration, fills an interstitial, a banner, a native ad and its splash form, and the
 * SDK's splash, of a position id, and fails an interstitial without one; a position that bids through the ad server
 * sends the SDK's buyer id and loads at the price that comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest {

    /**
     * Both fields are rebuilt in start before every test, so no loader sees another test's
     * activity or source.
     */
    private Activity activity;
    private AdSdkInitializer source;

    @Before
    public void start() {
        // Providers are created before the config is read and the source initialized, as a device
        // does before application code runs.
        Host.createProviders();
        ConfigHolder4 config = AppHelper.getConfig();
        config.mapValue = new HashMap<>();
        // The single app id put in this list reappears in the buyer id that the bid test finds in
        // the request.
        config.mapValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Collections.singletonList("gdt-app"));
        source = new AdSdkInitializer();
        source.initialize(AppHelper.getApplication(), config, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the same recorder after loadAd once it shows either outcome, so callers can assert
     * on whichever happened.
     */
    private AdChainTest.Recorder load(AdLoader loader, AdChainTest.Recorder recorder) {
        loader.loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        return recorder;
    }

    @Test
    public void anInterstitialOfAPositionFills() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        assertTrue(load(new InterstitialAdLoader2(activity, source, AdChainTest.unit("gdt-interstitial", 1, 3), recorder,
                new AdViewState(), "4001001"), recorder).loaded);
    }

    @Test
    public void anInterstitialWithoutAPositionIdFails() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        // An empty position id must end in a failure on the recorder rather than a fill.
        load(new InterstitialAdLoader2(activity, source, AdChainTest.unit("gdt-interstitial", 1, 3), recorder,
                new AdViewState(), ""), recorder);
        assertFalse(recorder.loaded);
        assertNotNull(recorder.failed);
    }

    @Test
    public void aBannerOfAPositionFillsAndShowsInItsContainer() {
        AdViewState viewState = new AdViewState();
        FrameLayout container = new FrameLayout(activity);
        viewState.setContainer(container);
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        BannerAdapter loader = new BannerAdapter(activity, source, AdChainTest.unit("gdt-banner", 1, 3), recorder,
                viewState, "4001002");
        assertTrue(load(loader, recorder).loaded);
        // The banner view is added to the container only after the loader is attached to an
        // activity, so the child count is checked after this call.
        loader.onActivityAttached(activity);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aNativeAdOfAPositionFills() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        NativeUnifiedAdLoader loader = new NativeUnifiedAdLoader(activity, source, AdChainTest.unit("gdt-native", 1, 3),
                recorder, new AdViewState(), "4001003");
        assertTrue(load(loader, recorder).loaded);
        // Besides the fill, the loader's listener must have become an AdDataHolder.
        assertTrue(loader.listener instanceof AdDataHolder);
    }

    @Test
    public void aSplashOfAPositionFills() {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        SplashAdLoader3 loader = new SplashAdLoader3(activity, source, AdChainTest.unit("gdt-splash", 1, 3), recorder,
                new AdViewState(), "4001004");
        assertTrue(load(loader, recorder).loaded);
        assertTrue(loader.listener instanceof AdDataHolder);
    }

    @Test
    public void theSdkSplashShowsInItsContainer() {
        AdViewState viewState = new AdViewState();
        FrameLayout container = new FrameLayout(activity);
        viewState.setContainer(container);
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        SplashAdController loader = new SplashAdController(activity, source, AdChainTest.unit("gdt-splash", 1, 3),
                recorder, viewState, "4001005");
        assertTrue(load(loader, recorder).loaded);
        loader.onActivityAttached(activity);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aServerBidSendsTheBuyerIdAndLoadsAtTheAnsweredPrice() throws Exception {
        String[] request = new String[1];
        // The ad server, at the address that the app's configuration gives.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Port 0 let the system pick a free port; the real one is read back so the win and loss
        // URLs inside the answer point at this server.
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        byte[] answer = answer("bid-token", host + "win", host + "loss", "250");
        server.createContext("/", exchange -> {
            // The binary request body is kept as ISO-8859-1 text, so every byte maps to one char
            // and the body can be searched for the buyer id.
            request[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        ConfigHolder4 config = AppHelper.getConfig();
        // The host and scheduler mode are global and shared with later tests, so both are changed
        // for this test only and restored in finally.
        String savedHost = config.urlValue;
        config.urlValue = host;
        // Mode 1 is set for the bid path this test drives; finally puts back 0.
        AdSchedulerHolder.getInstance().mode = 1;
        try {
            InterstitialAdLoader2 loader = new InterstitialAdLoader2(activity, source,
                    AdChainTest.unit("gdt-interstitial", 1, 3), new AdChainTest.Recorder(), new AdViewState(), "4001001");
            // The loader is put in state 5 and onInit is called directly instead of loadAd; the
            // wait then ends once the parsed answer has set a price.
            loader.state = 5;
            loader.onInit();
            AdChainTest.runUntil(() -> loader.price != null);

            assertTrue(request[0].contains("gdt-buyer-gdt-app"));
            assertEquals("bid-token", loader.placementId3);
            // The answer carries "250" as its price in cents, so the loader's price is 250 / 100 =
            // 2.5.
            assertEquals(2.5, loader.price, 0.0);
            assertEquals(host + "win", loader.trackingUrl);
        } finally {
            AdSchedulerHolder.getInstance().mode = 0;
            config.urlValue = savedHost;
            server.stop(0);
        }
    }

    /** The server's answer: the ad's token, and one seat with one bid (its win and loss notices and price in cents). */
    private static byte[] answer(String token, String win, String loss, String cents) throws IOException {
        // The message is built inside out: the bid's win, loss and price strings as fields 1 to 3,
        // then a seat holding the bid as field 1, then the top message with the token as field 1
        // and the seat as field 3.
        ByteString bid = message(out -> {
            out.writeString(1, win);
            out.writeString(2, loss);
            out.writeString(3, cents);
        });
        ByteString seat = message(out -> out.writeBytes(1, bid));
        return message(out -> {
            out.writeString(1, token);
            out.writeBytes(3, seat);
        }).toByteArray();
    }

    /**
     * Lets a lambda write fields that throw IOException, which a plain Consumer could not.
     */
    private interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    /**
     * Writes one message's fields into a fresh buffer; the flush is needed because
     * CodedOutputStream buffers internally and would otherwise leave bytes out of the array.
     */
    private static ByteString message(Writer writer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        out.flush();
        return ByteString.copyFrom(bytes.toByteArray());
    }
}
