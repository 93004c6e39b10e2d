/*
 * Volley listener tied to one TTAdExpressLoader: each response is cast to String and the loader is
 * required non-null. A StringDecoder.decode call is then timed, and TimingLogger prints the
 * elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

public final class ConfigResponseListener implements Response.Listener {
    public final TTAdExpressLoader callback;

    public ConfigResponseListener(TTAdExpressLoader loader) {
        this.callback = loader;
    }

    @Override
    public final void onResponse(Object obj) {
        TTAdExpressLoader loader = this.callback;
        String str = (String) obj;
        Objects.requireNonNull(loader);
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = TimingLogger.computeElapsed(new byte[]{}, new byte[]{}, startTime);
        if (elapsed > 1793199074589L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }
}
