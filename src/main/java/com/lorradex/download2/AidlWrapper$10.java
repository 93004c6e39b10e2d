/*
 * Adapts a remote NotificationClickCallbackAidl to the local NotificationClickCallback interface,
 * so callers work with plain booleans and no checked exceptions. Each of the three click methods
 * forwards the DownloadInfo unchanged and returns the remote answer.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.NotificationClickCallback;
import com.lorradex.depend.NotificationClickCallbackAidl;
import com.lorradex.log.ErrorLogger;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(value={0,1,800,1074})
public final class AidlWrapper$10
        implements NotificationClickCallback
{
    public final NotificationClickCallbackAidl callback;

    public AidlWrapper$10(NotificationClickCallbackAidl callback)
    {
        this.callback = callback;
    }

    @Override
    public boolean onSuccessClick(DownloadInfo info)
    {
        try
        {
            return this.callback.onSuccessClick(info);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
        // Reached only after a RemoteException has been logged, so a failed remote call reads as
        // false to the caller; the other two methods use the same fallback.
        return false;
    }

    @Override
    public boolean onFailedClick(DownloadInfo info)
    {
        try
        {
            return this.callback.onFailedClick(info);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
        return false;
    }

    @Override
    public boolean onOtherClick(DownloadInfo info)
    {
        try
        {
            return this.callback.onOtherClick(info);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
        return false;
    }
}
