/*
 * An immutable response that wraps a single HttpBody.
 */
package com.lorradex.http;

/** An answer of the SDK HTTP client. */
public class HttpResponse {
    private final HttpBody body;

    public HttpResponse(HttpBody body) {
        this.body = body;
    }

    public HttpBody body() {
        return body;
    }
}
