/*
 * Wraps an OkHttp Response and its Call as a DownloadConnection, so download code can read headers
 * and the status code and cancel the request without handling OkHttp types. Headers and code are
 * read straight from the response, and cancel acts on the call.
 */
package com.lorradex.download;

import java.io.IOException;

import com.lorradex.connection.DownloadConnection;
import com.lorradex.meta.ExtraMeta;
import okhttp3.Call;
import okhttp3.Response;

@ExtraMeta({0, 1, 83, 32})
public class ResponseWrapper implements DownloadConnection {

    public final DownloadFetcher owner;
    public final Response response;
    public final Call call;

    public ResponseWrapper(DownloadFetcher fetcher, Response response, Call call) {
        this.owner = fetcher;
        this.response = response;
        this.call = call;
    }


    @Override
    public String getResponseHeader(String name) {
        // OkHttp returns null for a missing header and the last value when the header repeats.
        return response.header(name);
    }

    @Override
    public int getResponseCode() throws IOException {
        return response.code();
    }


    @Override
    public void cancel() {
        // A null call or a call already canceled makes this a no-op, so cancel can be called more
        // than once.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
