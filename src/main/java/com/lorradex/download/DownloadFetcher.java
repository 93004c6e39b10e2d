/*
 * Runs one blocking OkHttp GET for each call on a client owned by this instance, and returns the
 * response and call wrapped as a DownloadConnection.
 */
package com.lorradex.download;

import com.lorradex.connection.DownloadConnection;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Opens a download's connection with OkHttp. */
public class DownloadFetcher {
    private final OkHttpClient client = new OkHttpClient();

    public DownloadConnection open(String url) throws IOException {
        // execute() blocks until the response arrives, so open must not run on the main thread;
        // network errors surface as IOException.
        Call call = client.newCall(new Request.Builder().url(url).build());
        return new ResponseWrapper(this, call.execute(), call);
    }
}
