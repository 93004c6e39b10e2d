/*
 * Bridges a splash-ad close event back to its SplashAdLoader2. When the holder's showStarted flag
 * is still false at close time, onClose reports onSplashAdLoaded(null, -1). Otherwise the close
 * changes nothing beyond the timing check.
 */
package unnamed;

import com.a1.p.x3.webbridge.SplashAdActivity$CloseListener;

import java.util.Objects;

public final class CloseCallback implements SplashAdActivity$CloseListener {
    public final SplashAdLoader2 holder;

    @Override
    public final void onClose(String adCode) {
        SplashAdLoader2 holder = this.holder;
        // Throws NullPointerException here if the callback was built with a null holder, before
        // the flag is read.
        Objects.requireNonNull(holder);
        long start = System.currentTimeMillis();
        if (!holder.showStarted.get()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            holder.onSplashAdLoaded(null, -1);
        }
        long elapsed = System.currentTimeMillis() - start;
        // Timing check: logs only when the elapsed time exceeds the threshold
        if (elapsed > 1793199074625L) {
            DebugHelper.logSlow(elapsed, "", System.out);
        }
    }

    public CloseCallback(SplashAdLoader2 holder) {
        this.holder = holder;
    }
}
