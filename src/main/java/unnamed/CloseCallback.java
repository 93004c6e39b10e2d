package unnamed;

import com.app.core.adsource.AdCloseListener;

import java.util.Objects;

public final class CloseCallback implements AdCloseListener {
    public final AdRequestHolder holder;

    @Override
    public final void onClosed(String adCode) {
        AdRequestHolder holder = this.holder;
        Objects.requireNonNull(holder);
        long start = System.currentTimeMillis();
        if (!holder.ready.get()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            holder.load(null, -1);
        }
        long elapsed = System.currentTimeMillis() - start;
        // Timing check: logs only when the elapsed time exceeds the threshold
        if (elapsed > 1793199074625L) {
            DebugHelper.logSlow(elapsed, "", System.out);
        }
    }

    public CloseCallback(AdRequestHolder holder) {
        this.holder = holder;
    }
}
