/*
 * Uses the login manager found through ServiceLocator. With no known user, two quick login calls
 * give one failure and no id. Once user info is stored with a current fetch time, a login answers
 * the stored id at once. A second test points the auth flow at a loopback server that returns a
 * fixed JSON body, and checks the status code the callback receives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Records what the login reports to the page, so tests count calls instead of awaiting them.
     */
    public static class Page implements WebBridge {
        public final List<String> userIds = new ArrayList<>();
        public final List<String> failures = new ArrayList<>();

        @Override
        public void sendUserId(UserIdRequest request) {
            userIds.add(request.getUserId());
        }

        @Override
        public void onFailure(String message) {
            failures.add(message);
        }
    }

    private Activity activity;

    @Before
    public void start() {
        Host.createProviders();
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    /**
     * Polls up to 100 times at 20 ms, about two seconds, idling the main looper each round; on
     * timeout it returns quietly and leaves the assertions to fail.
     */
    private static void waitFor(List<?> list) throws Exception {
        for (int i = 0; i < 100 && list.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void loginAsksTheServerOnceASecondUntilTheUserIsKnown() throws Exception {
        ServiceTarget login = ServiceLocator.get(ServiceTarget.class);
        assertTrue(login instanceof LoginManager);
        Page page = new Page();

        login.startLogin(activity, false, page);
        // The second call comes within the same second; the single failure asserted below shows it
        // gave no second answer.
        login.startLogin(activity, false, page);
        waitFor(page.failures);
        // The extra 200 ms and idle leave time for a second failure to arrive if one had been
        // sent.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(1, page.failures.size());
        assertTrue(page.userIds.isEmpty());

        // the user info that an earlier session fetched
        KeyValueStore.open(UserInfoStore.STORE_ID).encode(UserInfoStore.KEY_USER_INFO, new JSONObject().put("", "2088").toString());
        KeyValueStore.open(UserInfoStore.STORE_ID).encode(UserInfoStore.KEY_LAST_FETCH_TIME, System.currentTimeMillis());
        // Nothing is awaited after this fetch or the login that follows, and the id is asserted at
        // once, so both must finish synchronously from the stored data.
        ServiceLocator.get(UserAccountApi.class).fetchUserInfo(info -> { }, error -> { });
        login.startLogin(activity, false, page);
        assertEquals(1, page.userIds.size());
        assertEquals("2088", page.userIds.get(0));
    }

    @Test
    public void alipaySignInThatTheUserCancelsAnswersItsStatus() throws Exception {
        // Port 0 picks a free loopback port; the handler answers every path with the same JSON
        // body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"\":\"app_id=2021&method=alipay.user.info.auth\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        List<ErrorResult> results = new ArrayList<>();
        try {
            LoginManager login = (LoginManager) ServiceLocator.get(ServiceTarget.class);
            login.startAuthFlow(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/auth", "app",
                    result -> {
                        results.add(result);
                        return Unit.INSTANCE;
                    });
            waitFor(results);
        } finally {
            // The server is stopped even if waiting throws; the results are checked only after
            // that.
            server.stop(0);
        }
        assertEquals(1, results.size());
        // The single result must carry code 6001.
        assertEquals(6001, results.get(0).code);
    }
}
