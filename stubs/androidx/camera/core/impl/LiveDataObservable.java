// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core.impl;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveDataObservable<T> implements Observable<T> {
    public final MutableLiveData<Result<T>> mLiveData = new MutableLiveData<>();

    public static final class LiveDataObserverAdapter<T> implements androidx.lifecycle.Observer<Result<T>> {
        public final AtomicBoolean mActive = new AtomicBoolean(true);
        public final Observable.Observer<T> mObserver;

        public LiveDataObserverAdapter(Observable.Observer<T> observer) {
            this.mObserver = observer;
        }

        @Override
        public void onChanged(Result<T> result) {
            if (!mActive.get()) {
                return;
            }
            if (result.completedSuccessfully()) {
                mObserver.onNewData(result.getValue());
            } else {
                mObserver.onError(result.getError());
            }
        }
    }

    public static final class Result<T> {
        private final T value;
        private final Throwable error;

        private Result(T value, Throwable error) {
            this.value = value;
            this.error = error;
        }

        public boolean completedSuccessfully() {
            return error == null;
        }

        public T getValue() {
            return value;
        }

        public Throwable getError() {
            return error;
        }
    }
}
