/*
 * Runnable that, when run, completes its held CallbackToFutureAdapter completer with a null value,
 * resolving the linked future.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterTask2 implements Runnable {
    public final CallbackToFutureAdapter.Completer completer;

    public CompleterTask2(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void run() {
        this.completer.set(null);
    }
}
