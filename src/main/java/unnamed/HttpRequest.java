/*
 * Holds an outgoing request built by a nested Builder. The Builder validates header names and
 * values and adds JSON content headers for a body. The constructor sets method POST and timeout
 * 3000.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    public String url;

    public String method;

    public Map<String, String> headers;

    public byte[] body;

    public int timeout;

    /**
     * putAll copies the builder's headers into a new map, so later builder calls leave this
     * request unchanged. The body array is shared, not copied.
     */
    public HttpRequest(Builder builder) {
        this.method = "POST";
        this.headers = new HashMap<>();
        this.timeout = 3 * 1000;
        this.url = builder.url;


        this.headers.putAll(builder.headers);
        this.body = builder.body;
    }

    public static class Builder {
        public String url;
        public byte[] body;
        public Map<String, String> headers = new HashMap<>();

        public Builder header(final String name, final String value) {

            if (name.isEmpty()) throw new IllegalArgumentException("name is empty");

            final int nameLength = name.length();
            for (int i = 0; i < nameLength; i++) {
                char c = name.charAt(i);
                // Rejects control chars below 0x20 and anything from 0x7f up, so DEL or a
                // non-ASCII char such as é throws.
                if (c <= '\u001f' || c >= '\u007f') {
                    throw new IllegalArgumentException(StringUtil.format(
                            "Unexpected char %#04x at %d in header name: %s",
                            new Object[]{Character.valueOf(c), Integer.valueOf(i), name}));

                }
            }

            if (value == null) throw new IllegalArgumentException("value == null");

            final int valueLength = value.length();
            for (int i = 0; i < valueLength; i++) {
                char c = value.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    throw new IllegalArgumentException(StringUtil.format(
                            "Unexpected char %#04x at %d in %s value: %s",
                            new Object[]{Character.valueOf(c), Integer.valueOf(i), name, value}));
                }
            }

            // A repeated name replaces the earlier value, and names are compared case-sensitively.
            headers.put(name, value);
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            // A non-null body adds Content-Type application/json and Content-Length as its byte
            // count, so 42 bytes gives "42". A null body leaves the headers unchanged.
            if (body != null) {
                header("Content-Type", "application/json");
                header("Content-Length", String.valueOf(body.length));
            }
            return this;
        }
    }
}
