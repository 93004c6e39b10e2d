/*
 * Holds header names mapped to lists of text sources and, on first request, turns them into a
 * cached map from each name to one comma-joined string. getHeaders builds that map once under
 * double-checked locking, while equality and hashing use only the source map, so the cache never
 * affects them.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements Headers {
    public final Map<String, List<TextSource>> headers;
    public volatile Map<String, String> headersCache;

    public LazyHeaders(Map<String, List<TextSource>> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The volatile field lets this unsynchronized check see a fully built map, and the second
        // check inside the lock stops two threads from both generating it.
        if (headersCache == null) {
            synchronized (this) {
                if (headersCache == null) {
                    headersCache = Collections.unmodifiableMap(generateHeaders());
                }
            }
        }
        return headersCache;
    }

    public final Map<String, String> generateHeaders() {
        Map<String, String> combinedHeaders = new HashMap<>();
        for (Map.Entry<String, List<TextSource>> entry : headers.entrySet()) {
            // Combine all values for duplicate headers
            List<TextSource> sourceValues = entry.getValue();
            StringBuilder valueBuilder = new StringBuilder();
            for (int i = 0, size = sourceValues.size(); i < size; i++) {
                TextSource source = sourceValues.get(i);
                String value = source.getText();
                if (!TextUtils.isEmpty(value)) {
                    valueBuilder.append(value);
                    // Values a and b give "a,b", and a null or empty text is not appended.
                    if (i != sourceValues.size() - 1) {
                        valueBuilder.append(',');
                    }
                }
            }
            String combinedValue = valueBuilder.toString();
            // A name whose list is empty, or whose values are all empty, is left out of the
            // result.
            if (!TextUtils.isEmpty(combinedValue)) {
                combinedHeaders.put(entry.getKey(), combinedValue);
            }
        }
        return combinedHeaders;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return PerfLogger.newBuilder("LazyHeaders{headers=").append(headers)
                .append('}').toString();
    }
}
