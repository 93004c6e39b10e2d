/*
 * Delivers one stored LiveDataObservable result to an observer adapter when run, usually on an
 * executor. A successful result goes to onNewData and a failed one to onError.
 */
package unnamed;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.core.util.Preconditions;

public final class ResultDispatcher2 implements Runnable {
    public final LiveDataObservable.LiveDataObserverAdapter observer;
    public final LiveDataObservable.Result result;

    public ResultDispatcher2(LiveDataObservable.LiveDataObserverAdapter adapter, LiveDataObservable.Result result) {
        this.observer = adapter;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveDataObservable.LiveDataObserverAdapter adapter = this.observer;
        LiveDataObservable.Result result = this.result;
        // If the adapter has been deactivated by the time this runs, the result is dropped and
        // nothing is delivered.
        if (adapter.mActive.get()) {
            if (result.completedSuccessfully()) {
                adapter.mObserver.onNewData(result.getValue());
            } else {
                // A failed result with a null error throws NullPointerException here, before
                // onError is called.
                Preconditions.checkNotNull(result.getError());
                adapter.mObserver.onError(result.getError());
            }
        }
    }
}
