/*
 * Sends a SurfaceOutput event with code 0 for a stored surface output to the Consumer held in an
 * AtomicReference. The consumer is read when run executes, so a consumer swapped in after
 * construction still receives the event.
 */
package unnamed;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.SurfaceOutputImpl;
import androidx.core.util.Consumer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceEventDispatcher implements Runnable {
    public final SurfaceOutputImpl surfaceOutput;
    public final AtomicReference consumerRef;

    public SurfaceEventDispatcher(SurfaceOutputImpl surfaceOutput, AtomicReference atomicReference) {
        this.surfaceOutput = surfaceOutput;
        this.consumerRef = atomicReference;
    }

    @Override
    public final void run() {
        SurfaceOutputImpl surfaceOutput = this.surfaceOutput;
        AtomicReference consumerRef = this.consumerRef;
        // Fails fast with NullPointerException if no surface output was given, before any consumer
        // is called. A null consumer in the reference also throws.
        Objects.requireNonNull(surfaceOutput);
        ((Consumer) consumerRef.get()).accept(SurfaceOutput.Event.of(0, surfaceOutput));
    }
}
