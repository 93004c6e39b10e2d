/*
 * Volley response listener bound to a KsBidLoader. It casts the response to String, requires a
 * non-null owner, decodes a key and logs the elapsed time only above a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

public final class ResponseHandler4
        implements Response.Listener {

    public final KsBidLoader owner;

    public ResponseHandler4(KsBidLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        KsBidLoader owner = this.owner;
        String body = (String) response;
        // A null owner throws NullPointerException before timing starts.
        Objects.requireNonNull(owner);
        long startTime = System.currentTimeMillis();
        byte[] keyBytes = {};
        byte[] keyData = {};
        StringDecoder.decode(keyBytes, keyData);
        long lActualTime = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, startTime);
        if (lActualTime > 1793199079252L) {
            TimingLogger.log(lActualTime, "", System.out);
        }
    }
}
