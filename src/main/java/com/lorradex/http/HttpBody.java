/*
 * Holds only the body's content length, fixed at construction.
 */
package com.lorradex.http;

/** The body of an answer. */
public class HttpBody {
    private final long contentLength;

    public HttpBody(long contentLength) {
        this.contentLength = contentLength;
    }

    public long contentLength() {
        return contentLength;
    }
}
