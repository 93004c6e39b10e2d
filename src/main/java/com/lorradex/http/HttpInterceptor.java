/*
 * Chain contract: an interceptor reads chain.request(), may replace it, and calls proceed to get
 * the response.
 */
package com.lorradex.http;

import java.io.IOException;

/** Sees each request of the SDK HTTP client and its answer. */
public interface HttpInterceptor {
    HttpResponse intercept(Chain chain) throws IOException;

    interface Chain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;
    }
}
