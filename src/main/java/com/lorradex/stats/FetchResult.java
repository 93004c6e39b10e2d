/*
 * Immutable wrapper around the fetched data string.
 */
package com.lorradex.stats;

/** What a fetch brought. */
public class FetchResult {
    private final String data;

    public FetchResult(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
