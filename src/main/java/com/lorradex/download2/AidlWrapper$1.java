/*
 * Exposes a local DownloadTask through the DownloadTaskAidl Binder stub, so code holding only the
 * AIDL interface can read the task's info, dependencies and listeners. Each getter reads the
 * wrapped task at call time, and dependency objects pass through the matching AidlWrapper wrap
 * helper so the caller receives an AIDL-typed object. Listeners and completion handlers are
 * reached as a count plus an index, and an int priority is converted to a listener type on every
 * call.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.constants.ListenerType;
import com.lorradex.depend.ChunkStrategyAidl;
import com.lorradex.depend.DiskSpaceHandlerAidl;
import com.lorradex.depend.DownloadCompleteHandlerAidl;
import com.lorradex.depend.DownloadDependAidl;
import com.lorradex.depend.DownloadInterceptorAidl;
import com.lorradex.depend.DownloadListenerAidl;
import com.lorradex.depend.FileUriProviderAidl;
import com.lorradex.depend.ForbiddenHandlerAidl;
import com.lorradex.depend.MonitorDependAidl;
import com.lorradex.depend.NotificationClickCallbackAidl;
import com.lorradex.depend.NotificationEventListenerAidl;
import com.lorradex.depend.RetryDelayTimeCalculatorAidl;
import com.lorradex.model.DownloadInfo;
import com.lorradex.model.DownloadTask;
import com.lorradex.model.DownloadTaskAidl;

@ExtraMeta(value={0,1,800,142})
public final class AidlWrapper$1 extends DownloadTaskAidl.Stub
{
    // The stub's only state; every call reads this task afresh, so answers follow its current
    // state rather than a snapshot.
    public final DownloadTask task;

    public AidlWrapper$1(DownloadTask task)
    {
        this.task = task;
    }

    public DownloadInfo getDownloadInfo()
            throws RemoteException
    {
        // Returned as the task holds it, whereas every other object-returning getter here goes
        // through an AidlWrapper wrap helper.
        return this.task.getDownloadInfo();
    }

    public RetryDelayTimeCalculatorAidl getRetryDelayTimeCalculator()
            throws RemoteException
    {
        return AidlWrapper.wrapRetryDelayTimeCalculator(this.task.getRetryDelayTimeCalculator());
    }

    public DownloadDependAidl getDepend()
            throws RemoteException
    {
        return AidlWrapper.wrapDepend(this.task.getDepend());
    }

    public FileUriProviderAidl getFileUriProvider()
            throws RemoteException
    {
        return AidlWrapper.wrapFileUriProvider(this.task.getFileUriProvider());
    }

    public DownloadInterceptorAidl getInterceptor()
            throws RemoteException
    {
        return AidlWrapper.wrapInterceptor(this.task.getInterceptor());
    }

    public NotificationClickCallbackAidl getNotificationClickCallback()
            throws RemoteException
    {
        return AidlWrapper.wrapNotificationClickCallback(this.task.getNotificationClickCallback());
    }

    public ForbiddenHandlerAidl getForbiddenHandler()
            throws RemoteException
    {
        return AidlWrapper.wrapForbiddenHandler(this.task.getForbiddenHandler());
    }

    public DiskSpaceHandlerAidl getDiskSpaceHandler()
            throws RemoteException
    {
        return AidlWrapper.wrapDiskSpaceHandler(this.task.getDiskSpaceHandler());
    }

    public MonitorDependAidl getMonitorDepend()
            throws RemoteException
    {
        return AidlWrapper.wrapMonitorDepend(this.task.getMonitorDepend());
    }

    public ChunkStrategyAidl getChunkStrategy()
            throws RemoteException
    {
        return AidlWrapper.wrapChunkStrategy(this.task.getChunkStrategy());
    }

    public NotificationEventListenerAidl getNotificationEventListener()
            throws RemoteException
    {
        return AidlWrapper.wrapNotificationEventListener(this.task.getNotificationEventListener());
    }

    public int getDownloadCompleteHandlerCount()
            throws RemoteException
    {
        // Size of the task's handler list; together with getDownloadCompleteHandlerByIndex it lets
        // a caller walk handlers at indexes 0 to count minus 1.
        return this.task.getDownloadCompleteHandlers().size();
    }

    public int getDownloadListenerSize(int priority)
            throws RemoteException
    {
        // The priority crosses the interface as a plain int, and DownloadUtils.toListenerType
        // turns it into the listener type the task's lookup takes.
        return this.task.getDownloadListenerSize(DownloadUtils.toListenerType(priority));
    }

    public DownloadListenerAidl getSingleDownloadListener(int priority)
            throws RemoteException
    {
        // The second argument is false only when priority equals ListenerType.SUB.ordinal(), and
        // true for every other value.
        return AidlWrapper.wrapDownloadListener(this.task.getSingleDownloadListener(DownloadUtils.toListenerType(priority)), priority != ListenerType.SUB.ordinal());
    }

    public DownloadCompleteHandlerAidl getDownloadCompleteHandlerByIndex(int index)
            throws RemoteException
    {
        return AidlWrapper.wrapDownloadCompleteHandler(this.task.getDownloadCompleteHandlerByIndex(index));
    }

    public DownloadListenerAidl getDownloadListenerByIndex(int priority, int index)
            throws RemoteException
    {
        // Same priority conversion and SUB flag as getSingleDownloadListener, applied to the
        // listener at the given index within that type.
        return AidlWrapper.wrapDownloadListener(this.task.getDownloadListenerByIndex(DownloadUtils.toListenerType(priority), index), priority != ListenerType.SUB.ordinal());
    }
}
