/*
 * Keeps one shared set of allowed hosts in insertion order and picks the host for config requests,
 * preferring the host UrlHelper reports.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The server hosts that the app may use, and the one in use. */
public class ConfigManager2 {
    private static final ConfigManager2 instance = new ConfigManager2();
    /**
     * A LinkedHashSet drops duplicate hosts and keeps insertion order, so the first host added
     * becomes the fallback.
     */
    public final Set<String> validHosts = new LinkedHashSet<>();

    public interface ResultCallback {
        void onResult(String result);
    }

    public static ConfigManager2 getInstance() {
        return instance;
    }

    public static ConfigManager2 AdRequestParams2() {
        return instance;
    }

    public String getSelectedHost() {
        String host = UrlHelper.getHost();
        // A non-empty UrlHelper host wins; if it is empty, the first valid host is used; if both
        // are empty, the empty host comes back.
        return host.isEmpty() && !validHosts.isEmpty() ? validHosts.iterator().next() : host;
    }

    /** Picks the host for the config requests and tells the callback. */
    public void load(android.content.Context context, ResultCallback callback) {
        // The callback runs on the calling thread before load returns.
        callback.onResult(getSelectedHost());
    }
}
