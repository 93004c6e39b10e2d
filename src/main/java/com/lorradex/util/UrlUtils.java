/*
 * Parses a URL into a path and query parameters, and rebuilds it with the v parameter first.
 * normalizeUrl calls parseUrl, copies the parameters into an insertion-ordered map and passes that
 * map to buildUrl.
 */
package com.lorradex.util;

import com.lorradex.meta.ExtraMeta;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

 @ExtraMeta(value={0, 1, 722, 59}) public class UrlUtils {
    public static ParsedUrl parseUrl(String url) {
        ParsedUrl parsedUrl = new ParsedUrl();
        if (url == null) {
            return parsedUrl;
        }
        String trimmed = url.trim();
        if (trimmed.equals("")) {
            return parsedUrl;
        }
        // Only the text before the first question mark and the text between the first and second
        // question marks are used; anything after a second one is dropped.
        String[] parts = trimmed.split("\\?");
        parsedUrl.path = parts[0];
        if (parts.length == 1) {
            return parsedUrl;
        }
        String[] pairs = parts[1].split("&");
        parsedUrl.params = new HashMap();
        for (String pair : pairs) {
            String[] keyValue = pair.split("=");
            // Pairs without an equals sign are dropped, and only the text up to a second equals
            // sign is kept. For example, a?x=1&y&z=2=3 gives path a with x=1 and z=2.
            if (keyValue.length >= 2) {
                parsedUrl.params.put(keyValue[0], keyValue[1]);
            }
        }
        return parsedUrl;
    }

    // Rebuilds the URL with the "v" parameter moved to the front.
    public static String normalizeUrl(String url) {
        ParsedUrl parsedUrl = parseUrl(url);
        LinkedHashMap orderedParams = new LinkedHashMap();
        if (parsedUrl.params != null) {
            if (parsedUrl.params.containsKey("v")) {
                orderedParams.put("v", parsedUrl.params.get("v"));
                parsedUrl.params.remove("v");
            }
            // The remaining parameters follow in HashMap order, which is not the order they had in
            // the input.
            for (Map.Entry<String, String> entry : parsedUrl.params.entrySet()) {
                orderedParams.put(entry.getKey(), entry.getValue());
            }
        }
        return buildUrl(parsedUrl.path, orderedParams);
    }

    private static String buildUrl(String path, LinkedHashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (path == null) {
            return sb.toString();
        }
        sb.append(path);
        // If the path itself contains an ampersand, the first parameter is joined with & instead
        // of ?.
        boolean hasQuery = path.contains("?") || path.contains("&");
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                if (!hasQuery) {
                    sb.append("?");
                    hasQuery = true;
                } else {
                    sb.append("&");
                }
                sb.append(key);
                sb.append("=");
                sb.append(params.get(key));
            }
        }
        return sb.toString();
    }
}
