/*
 * Handles a Volley request failure for a KsBidLoader by checking that its holder is present and
 * timing the handling, then reporting the duration when it passes a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final KsBidLoader holder;

    public VolleyErrorListener(KsBidLoader holder) {
        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Throws NullPointerException when built with a null holder, before any timing starts.
        Objects.requireNonNull(this.holder);
        long startedAt = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long durationMs = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, startedAt);
        if (durationMs > 1793199079252L) {
            TimingLogger.report(durationMs, "", System.out);
        }
    }
}
