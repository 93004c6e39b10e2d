/*
 * Reads the server host from AppHelper's config and joins host, path and endpoint into one
 * address; getBaseUrl returns the same host.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The server's addresses: the host comes from the app's config (ConfigHolder4's url).
 */
public final class UrlHelper {

    private UrlHelper() {
    }

    public static String getHost() {
        ConfigHolder4 config = AppHelper.getConfig();
        // A missing config or a missing url yields an empty host rather than null.
        return config == null || config.getUrlValue() == null ? "" : config.getUrlValue();
    }

    public static String getBaseUrl() {
        return getHost();
    }

    public static String buildUrl(String host, String path, String endpoint) {
        // A null host counts as empty, and null or empty parts are skipped.
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        for (String part : new String[]{path, endpoint}) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            // Each seam gets exactly one slash. "h/" plus "/user" drops one slash, "h" plus "user"
            // adds one, and an empty builder takes "user" as is. So "h", "user" and "info" give
            // "h/user/info".
            boolean slash = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            if (slash && part.startsWith("/")) {
                url.append(part.substring(1));
            } else if (!slash && !part.startsWith("/") && url.length() > 0) {
                url.append('/').append(part);
            } else {
                url.append(part);
            }
        }
        return url.toString();
    }
}
