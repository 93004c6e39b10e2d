/*
 * Adapts the downloader's local handler objects to their AIDL stub types so they can be passed
 * across a binder. Each wrap method returns null for null input, so a missing handler stays
 * missing on the other side. Methods whose argument is already an AIDL type return it unchanged.
 * The nested stubs keep a reference to the local handler and forward every binder call to it on
 * the calling thread.
 */
package com.lorradex.download2;

import android.os.RemoteException;
import com.lorradex.api.RetryDelayTimeCalculator;
import com.lorradex.depend.ChunkStrategyAidl;
import com.lorradex.depend.DiskSpaceCallbackAidl;
import com.lorradex.depend.DiskSpaceHandler;
import com.lorradex.depend.DiskSpaceHandlerAidl;
import com.lorradex.depend.DownloadCompleteHandler;
import com.lorradex.depend.DownloadCompleteHandlerAidl;
import com.lorradex.depend.DownloadDepend;
import com.lorradex.depend.DownloadDependAidl;
import com.lorradex.depend.DownloadInterceptorAidl;
import com.lorradex.depend.DownloadListener;
import com.lorradex.depend.DownloadListenerAidl;
import com.lorradex.depend.FileUriProviderAidl;
import com.lorradex.depend.ForbiddenHandlerAidl;
import com.lorradex.depend.IDownloadInterceptor;
import com.lorradex.depend.MonitorDependAidl;
import com.lorradex.depend.NotificationClickCallback;
import com.lorradex.depend.NotificationClickCallbackAidl;
import com.lorradex.depend.NotificationEventListener;
import com.lorradex.depend.NotificationEventListenerAidl;
import com.lorradex.depend.RetryDelayTimeCalculatorAidl;
import com.lorradex.exception.BaseException;
import com.lorradex.model.DownloadInfo;

/** Turns the downloader's local handlers into their binder forms, for the download service process. */
public final class AidlWrapper {
    public static RetryDelayTimeCalculatorAidl wrapRetryDelayTimeCalculator(RetryDelayTimeCalculator calculator) {
        return calculator == null ? null : new AidlWrapper$27(calculator);
    }

    public static DownloadDependAidl wrapDepend(DownloadDepend depend) {
        return depend == null ? null : new DependStub(depend);
    }

    /**
     * The argument is already an AIDL type, so it is returned as is; the other one-line identity
     * methods below work the same way.
     */
    public static FileUriProviderAidl wrapFileUriProvider(FileUriProviderAidl provider) {
        return provider;
    }

    public static DownloadInterceptorAidl wrapInterceptor(IDownloadInterceptor interceptor) {
        return interceptor == null ? null : new InterceptorStub(interceptor);
    }

    public static NotificationClickCallbackAidl wrapNotificationClickCallback(NotificationClickCallback callback) {
        return callback == null ? null : new AidlWrapper$26(callback);
    }

    public static ForbiddenHandlerAidl wrapForbiddenHandler(ForbiddenHandlerAidl handler) {
        return handler;
    }

    public static DiskSpaceHandlerAidl wrapDiskSpaceHandler(DiskSpaceHandler handler) {
        return handler == null ? null : new AidlWrapper$31(handler);
    }

    public static DiskSpaceCallbackAidl unwrapDiskSpaceCallback(DiskSpaceCallbackAidl callback) {
        return callback;
    }

    public static MonitorDependAidl wrapMonitorDepend(MonitorDependAidl depend) {
        return depend;
    }

    public static ChunkStrategyAidl wrapChunkStrategy(ChunkStrategyAidl strategy) {
        return strategy;
    }

    public static NotificationEventListenerAidl wrapNotificationEventListener(NotificationEventListener listener) {
        return listener == null ? null : new AidlWrapper$23(listener);
    }

    /**
     * onMainThread decides whether the wrapper posts events to the main looper when they arrive on
     * another thread.
     */
    public static DownloadListenerAidl wrapDownloadListener(DownloadListener listener, boolean onMainThread) {
        return listener == null ? null : new AidlWrapper$12(listener, onMainThread);
    }

    public static DownloadCompleteHandlerAidl wrapDownloadCompleteHandler(DownloadCompleteHandler handler) {
        return handler == null ? null : new CompleteHandlerStub(handler);
    }

    /**
     * Forwards each download error, with its int time argument unchanged, straight to the local
     * depend.
     */
    static final class DependStub extends DownloadDependAidl.Stub {
        private final DownloadDepend depend;

        DependStub(DownloadDepend depend) {
            this.depend = depend;
        }

        @Override
        public void onDownloadError(DownloadInfo info, BaseException cause, int time) {
            depend.onDownloadError(info, cause, time);
        }
    }

    static final class InterceptorStub extends DownloadInterceptorAidl.Stub {
        private final IDownloadInterceptor interceptor;

        InterceptorStub(IDownloadInterceptor interceptor) {
            this.interceptor = interceptor;
        }

        /**
         * Returns the local interceptor's answer, and the binder carries that boolean back to the
         * caller.
         */
        @Override
        public boolean intercept() {
            return interceptor.intercepte();
        }
    }

    static final class CompleteHandlerStub extends DownloadCompleteHandlerAidl.Stub {
        private final DownloadCompleteHandler handler;

        CompleteHandlerStub(DownloadCompleteHandler handler) {
            this.handler = handler;
        }

        /**
         * The stub method may throw only RemoteException, so a BaseException is rethrown as one
         * that keeps just the message; the error code does not reach the caller.
         */
        @Override
        public void handle(DownloadInfo info) throws RemoteException {
            try {
                handler.handle(info);
            } catch (BaseException e) {
                throw new RemoteException(e.getMessage());
            }
        }

        @Override
        public boolean shouldHandle(DownloadInfo info) {
            return handler.shouldHandle(info);
        }
    }
}
