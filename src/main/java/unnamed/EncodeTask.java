/*
 * Serializes a SettingsStore's cache and writes it into that store's key-value store under
 * SettingsStore.TAG, printing the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.Objects;

public final class EncodeTask implements Runnable {
    public final SettingsStore target;

    @Override
    public final void run() {
        SettingsStore settings = this.target;
        // Throws NullPointerException for a null store before any timing or writing happens.
        Objects.requireNonNull(settings);
        long startTime = System.currentTimeMillis();

        // Store the serialized cache under the settings key
        settings.kv.encode(SettingsStore.TAG, Codec.serialize(settings.cache));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080066L) {
            PerfLogger.printElapsed(elapsedTime, "ms)", System.out);
        }
    }

    public EncodeTask(SettingsStore target) {
        this.target = target;
    }
}
