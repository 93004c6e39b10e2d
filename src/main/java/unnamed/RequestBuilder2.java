/*
 * Sends protobuf bytes over OkHttp and reports the result through Volley listener types. The
 * Builder collects the URL, the body and the listeners. executeAsync posts the body and moves
 * every outcome to the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A bidding request whose body is protobuf bytes: where it goes, and who hears its answer or its error. */
public class RequestBuilder2 {

    public final Builder builder;
    public final Response.ErrorListener errorListener;

    public RequestBuilder2(Builder builder) {
        this.builder = builder;
        // This copy is taken at construction. executeAsync itself reads the listeners from the
        // builder.
        this.errorListener = builder.errorListener;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    /** Posts the body; the answer's bytes or the error reach the listeners on the main thread. */
    public void executeAsync() {
        // A new main-looper handler is made on each call. The callbacks below run on OkHttp
        // threads and post from there.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // Building the request can throw, for example on a malformed URL. The catch below
            // turns that into an error callback.
            Request request = new Request.Builder().url(builder.url)
                    .post(RequestBody.create(MediaType.parse("application/x-protobuf"), builder.body.toByteArray()))
                    .build();
            RequestUtils.getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> builder.errorListener.onErrorResponse(new VolleyError(e)));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    // The body is read in full before the status is checked, so an error body is
                    // consumed too.
                    ByteString answer = ByteString.copyFrom(response.body().bytes());
                    if (!response.isSuccessful()) {
                        // A non-success status becomes a VolleyError with text such as "HTTP 404".
                        main.post(() -> builder.errorListener.onErrorResponse(new VolleyError("HTTP " + response.code())));
                        return;
                    }
                    // Only a successful answer reaches the response listener, as a ByteString.
                    main.post(() -> builder.responseListener.onResponse(answer));
                }
            });
        } catch (RuntimeException e) {
            main.post(() -> builder.errorListener.onErrorResponse(new VolleyError(e)));
        }
    }

    public static class Builder {
        public final Context context;
        public String url;
        public int method;
        /**
         * An unset body defaults to empty, so zero bytes are posted.
         */
        public ByteString body = ByteString.EMPTY;
        public Response.Listener responseListener;
        public Response.ErrorListener errorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setBody(ByteString body) {
            this.body = body;
            return this;
        }

        public Builder setResponseListener(Response.Listener listener) {
            this.responseListener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public RequestBuilder2 build() {
            return new RequestBuilder2(this);
        }
    }
}
