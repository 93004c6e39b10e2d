/*
 * Binder-facing mirror of DownloadTask, so another process can read a task over IPC. Each handler
 * comes back as its Aidl counterpart, and every call may throw RemoteException. Collections become
 * a count plus index lookups. Listener calls take an int priority where DownloadTask takes a
 * ListenerType, so an implementation has to map one onto the other.
 */
package com.lorradex.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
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

/** The binder form of a DownloadTask, for the download service process. */
public interface DownloadTaskAidl extends IInterface {
    DownloadInfo getDownloadInfo() throws RemoteException;

    RetryDelayTimeCalculatorAidl getRetryDelayTimeCalculator() throws RemoteException;

    DownloadDependAidl getDepend() throws RemoteException;

    FileUriProviderAidl getFileUriProvider() throws RemoteException;

    DownloadInterceptorAidl getInterceptor() throws RemoteException;

    NotificationClickCallbackAidl getNotificationClickCallback() throws RemoteException;

    ForbiddenHandlerAidl getForbiddenHandler() throws RemoteException;

    DiskSpaceHandlerAidl getDiskSpaceHandler() throws RemoteException;

    MonitorDependAidl getMonitorDepend() throws RemoteException;

    ChunkStrategyAidl getChunkStrategy() throws RemoteException;

    NotificationEventListenerAidl getNotificationEventListener() throws RemoteException;

    /**
     * Gives the bound for getDownloadCompleteHandlerByIndex. Read it first, then ask for indices 0
     * to count minus 1, because no list is returned through this interface.
     */
    int getDownloadCompleteHandlerCount() throws RemoteException;

    /**
     * Counts listeners for the priority that stands in for a ListenerType; use it as the bound for
     * getDownloadListenerByIndex.
     */
    int getDownloadListenerSize(int priority) throws RemoteException;

    DownloadListenerAidl getSingleDownloadListener(int priority) throws RemoteException;

    DownloadCompleteHandlerAidl getDownloadCompleteHandlerByIndex(int index) throws RemoteException;

    DownloadListenerAidl getDownloadListenerByIndex(int priority, int index) throws RemoteException;

    /**
     * Base class for the local side. It is its own binder, so asBinder returns the object itself,
     * and subclasses still supply every getter.
     */
    abstract class Stub extends Binder implements DownloadTaskAidl {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
