/*
 * Immutable HTTP-style status code and body.
 */
package com.lorradex.response;

/** The answer of a network request: its code and body. */
public class NetResponse {
    private final int code;
    private final String body;

    public NetResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        // Any 2xx counts as success: 204 passes, while 199 and 300 do not.
        return code >= 200 && code < 300;
    }

    public String getBody() {
        return body;
    }
}
