/*
 * Receives download events as a binder stub and forwards each one to a local DownloadListener
 * through deliver, which either runs the call at once or posts it to the main looper. Every event
 * method wraps its call in a Runnable and hands it to deliver, so all events follow the same
 * thread rule. Events posted to the main looper share one Handler and run in the order they were
 * posted.
 */
package com.lorradex.download2;

import android.os.Handler;
import android.os.Looper;
import com.lorradex.depend.DownloadListener;
import com.lorradex.depend.DownloadListenerAidl;
import com.lorradex.exception.BaseException;
import com.lorradex.model.DownloadInfo;

/** The binder form of a local download listener: each step reaches the listener, on the main thread when asked. */
public class AidlWrapper$12 extends DownloadListenerAidl.Stub {
    /**
     * One Handler serves all instances; it is bound to the main looper once, when the class loads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final DownloadListener listener;
    private final boolean onMainThread;

    public AidlWrapper$12(DownloadListener listener, boolean onMainThread) {
        this.listener = listener;
        this.onMainThread = onMainThread;
    }

    private void deliver(Runnable r) {
        // Posts only when main-thread delivery is wanted and the caller is off the main thread;
        // Looper.myLooper() is null on a thread without a looper, and that also counts as off the
        // main thread. Otherwise the call runs inline, so with onMainThread false the listener
        // runs on whatever thread called the stub.
        if (onMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(r);
        } else {
            r.run();
        }
    }

    @Override
    public void onPending(DownloadInfo info) {
        deliver(() -> listener.onPending(info));
    }

    @Override
    public void onPrepare(DownloadInfo info) {
        deliver(() -> listener.onPrepare(info));
    }

    @Override
    public void onStart(DownloadInfo info) {
        // A few events use named Runnable classes built from this wrapper and the info; they still
        // pass through deliver like the rest.
        deliver(new AidlWrapper$12$5(this, info));
    }

    @Override
    public void onFirstStart(DownloadInfo info) {
        deliver(new AidlWrapper$12$11(this, info));
    }

    @Override
    public void onProgress(DownloadInfo info) {
        deliver(() -> listener.onProgress(info));
    }

    @Override
    public void onPause(DownloadInfo info) {
        deliver(() -> listener.onPause(info));
    }

    @Override
    public void onRetry(DownloadInfo info, BaseException e) {
        deliver(() -> listener.onRetry(info, e));
    }

    @Override
    public void onRetryDelay(DownloadInfo info, BaseException e) {
        deliver(() -> listener.onRetryDelay(info, e));
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException e) {
        deliver(new AidlWrapper$12$9(this, info, e));
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        deliver(new AidlWrapper$12$10(this, info));
    }

    @Override
    public void onFirstSuccess(DownloadInfo info) {
        deliver(() -> listener.onFirstSuccess(info));
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
        deliver(() -> listener.onSuccessed(info));
    }
}
