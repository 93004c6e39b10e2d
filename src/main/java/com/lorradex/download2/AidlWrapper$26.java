/*
 * Binder stub exposing a local NotificationClickCallback to remote callers, the reverse of
 * AidlWrapper$10. Each click method passes the DownloadInfo through and returns the local answer
 * unchanged. Unlike AidlWrapper$10, it has no false fallback, so exceptions from the local
 * callback reach the Binder call.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.NotificationClickCallback;
import com.lorradex.depend.NotificationClickCallbackAidl;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(value={0,1,800,1104})
public final class AidlWrapper$26 extends NotificationClickCallbackAidl.Stub
{
    public final NotificationClickCallback callback;

    public AidlWrapper$26(NotificationClickCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public boolean onSuccessClick(DownloadInfo task)
            throws RemoteException
    {
        return this.callback.onSuccessClick(task);
    }

    @Override
    public boolean onFailedClick(DownloadInfo task)
            throws RemoteException
    {
        return this.callback.onFailedClick(task);
    }

    @Override
    public boolean onOtherClick(DownloadInfo task)
            throws RemoteException
    {
        return this.callback.onOtherClick(task);
    }
}
