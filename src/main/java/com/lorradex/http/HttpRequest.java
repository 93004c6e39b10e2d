/*
 * An immutable request that holds just an HTTP method name and a URL string.
 */
package com.lorradex.http;

/** A request of the SDK HTTP client. */
public class HttpRequest {
    private final String method;
    private final String url;

    public HttpRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public String method() {
        return method;
    }

    public String url() {
        return url;
    }
}
