/*
 * Resolver for CallbackToFutureAdapter that stores the future's completer in a shared
 * AtomicReference, so other code can complete the future later.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final AtomicReference completerRef;
    public final String surfaceName;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference reference = this.completerRef;
        String str = this.surfaceName;
        reference.set(completer);
        // The returned string labels the future for debugging; a surfaceName of "preview" gives
        // "preview-Surface".
        return str + "-Surface";
    }

    public SurfaceFutureResolver(AtomicReference atomicReference, String str) {
        this.completerRef = atomicReference;
        this.surfaceName = str;
    }
}
