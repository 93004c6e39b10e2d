/*
 * Sends the request held in the params over HttpURLConnection and makes at most three attempts,
 * reporting results through the optional callback. Each attempt writes the body and turns the
 * reply into an HttpResponse. A 2xx reply is read from the stream, another code keeps the server
 * message, and an exception becomes status -1. A 2xx reply whose errorCode is not 500 ends the
 * loop with onSuccess, and a missing request or URL ends it with an error.
 */
package unnamed;

import android.text.TextUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Request fetching task using {@link HttpURLConnection}.
 */
public class HttpFetchTask implements Runnable {

    public final RequestParams2 requestParams;
    public final HttpCallback callback;

    public HttpFetchTask(RequestParams2 RequestParams2, HttpCallback callback) {
        this.requestParams = RequestParams2;
        this.callback = callback;
    }

    @Override
    public void run() {

        String message = "";
        int statusCode = -1;

        // Only an unsuccessful response increments this counter, so the loop sends three requests
        // at most.
        int retryCnt = 0;
        while (retryCnt < 3) {

            HttpResponse httpResponse = null;
            HttpRequest httpRequest = requestParams.request;
            // With a null request or empty URL httpResponse stays null, which the check below ends
            // with an error instead of retrying.
            if (httpRequest != null && !TextUtils.isEmpty(httpRequest.url)) {
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(httpRequest.url).openConnection();

                    httpURLConnection.setConnectTimeout(httpRequest.timeout);
                    httpURLConnection.setDoInput(true);
                    // Output must be enabled for every method because the body is written
                    // unconditionally below.
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setRequestMethod(httpRequest.method);
                    httpURLConnection.setUseCaches(false);

                    BufferUtils.applyHeaders(httpURLConnection, httpRequest.headers);

                    OutputStream os = httpURLConnection.getOutputStream();
                    os.write(httpRequest.body);

                    int code = httpURLConnection.getResponseCode();
                    // Integer division groups codes by class: 204 / 100 == 2 is read as success,
                    // while 302 / 100 == 3 keeps only the message.
                    if (code / 100 == 2) {
                        InputStream is = httpURLConnection.getInputStream();
                        httpResponse = BufferUtils.readResponse(is, code);
                    } else {
                        message = httpURLConnection.getResponseMessage();
                        httpResponse = new HttpResponse(code);
                        httpResponse.message = message;
                    }
                } catch (Exception e) {
                    DebugLog.trace(e.getMessage());
                    message = e.getMessage();
                    // -1 / 100 is 0, so a transport failure never counts as 2xx and the attempt is
                    // retried.
                    httpResponse = new HttpResponse(-1);
                    httpResponse.message = message;
                } finally {
                    // the connection is released on success, failure and rethrown errors alike
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }

            if (httpResponse == null) {
                if (callback != null) {
                    callback.onError(new Throwable("response is null"));
                }
                break;
            }

            statusCode = httpResponse.statusCode;
            message = httpResponse.message;
            // A 2xx reply whose parsed errorCode is 500 is still retried.
            if (httpResponse.statusCode / 100 == 2 && (httpResponse.errorCode != 500)) {
                if (callback != null) {
                    callback.onSuccess(httpResponse);
                }
                break;
            }
            retryCnt++;
        }

        // statusCode holds the last attempt's status; three 503 replies, for example, produce
        // "Http response: 503, msg: " followed by the last message.
        if (statusCode == 0 || statusCode / 100 != 2) {
            if (callback != null) {
                callback.onError(new Throwable("Http response: " + statusCode + ", msg: " + message));
            }
        }

    }
}
