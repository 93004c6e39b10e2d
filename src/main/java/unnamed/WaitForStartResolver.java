/*
 * Bridges CallbackToFutureAdapter to WaitForRepeatingRequestStart by handing the future's
 * completer to the request.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class WaitForStartResolver implements CallbackToFutureAdapter.Resolver {
    public final WaitForRepeatingRequestStart startRequest;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        WaitForRepeatingRequestStart request = startRequest;
        request.mStartStreamingCompleter = completer;
        return "WaitForRepeatingRequestStart[" + request + "]";
    }

    public WaitForStartResolver(WaitForRepeatingRequestStart waitForRepeatingRequestStart) {
        startRequest = waitForRepeatingRequestStart;
    }
}
