/*
 * Builder that holds a ByteString body and produces a RequestBuilder2 from itself. Before
 * building, build gives jsonBody an empty JSONObject if it is unset, and it throws
 * IllegalArgumentException when no url is set. Each method times itself and logs only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.google.protobuf.ByteString;

import org.json.JSONObject;

public class ProtoRequestBuilder<T extends ByteString>
        extends AbstractRequest.Builder<RequestBuilder2<T>, T> {
    public ByteString body;
    public boolean pending = false;

    public ProtoRequestBuilder(Context context, RequestQueue requestQueue,
                               RequestBuilder2.Builder builder) {
        // The requestQueue and builder arguments are not kept; only the context reaches the
        // superclass.
        super(context, null);
    }

    /**
     * This stores the reference as given and returns this, so calls can be chained.
     */
    public <M extends ByteString> ProtoRequestBuilder<T> setBody(M body) {
        long now = System.currentTimeMillis();
        try {
            this.body = body;
            return this;
        } finally {
            long d_now = System.currentTimeMillis() - now;
            if (d_now > 1793199086743L)
                PerfLogger.log(d_now, "", System.out);

        }
    }

    @Override
    public AbstractRequest build() {
        long now = System.currentTimeMillis();
        try {
            if (jsonBody == null) {
                jsonBody = new JSONObject();
            }
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The new request reads its state from this builder, so every field must be set before
            // build is called.
            return new RequestBuilder2<T>(this);
        } finally {
            long d_now = System.currentTimeMillis() - now;
            if (d_now > 1793199086743L)
                PerfLogger.log(d_now, "", System.out);

        }
    }
}
