/*
 * A download's connection: its response code and headers can be read, and it can be cancelled.
 */
package com.lorradex.connection;

import java.io.IOException;

/** A download's open connection. */
public interface DownloadConnection {
    String getResponseHeader(String name);

    int getResponseCode() throws IOException;

    void cancel();
}
