/*
 * Detaches one observer adapter from the LiveData held by a LiveDataObservable when run, so the
 * removal can be posted to any executor; LiveData.removeObserver itself must run on the main
 * thread.
 */
package unnamed;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.lifecycle.LiveData;

public final class ObserverRemovalTask implements Runnable {
    public final LiveDataObservable observable;
    public final LiveDataObservable.LiveDataObserverAdapter adapter;

    public ObserverRemovalTask(LiveDataObservable liveDataObservable, LiveDataObservable.LiveDataObserverAdapter liveDataObserverAdapter) {
        this.observable = liveDataObservable;
        this.adapter = liveDataObserverAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((LiveData) this.observable.mLiveData).removeObserver(this.adapter);
    }
}
