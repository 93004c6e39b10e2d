/*
 * Adapts a remote DownloadDependAidl to the local DownloadDepend interface, forwarding each
 * download error with its cause and the time value. A RemoteException is logged and dropped, so a
 * failed remote call does not throw back into the caller.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.DownloadDepend;
import com.lorradex.depend.DownloadDependAidl;
import com.lorradex.exception.BaseException;
import com.lorradex.log.ErrorLogger;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(value={0,1,800,1073})
public final class AidlWrapper$13
        implements DownloadDepend
{
    public final DownloadDependAidl depend;

    public AidlWrapper$13(DownloadDependAidl depend)
    {
        this.depend = depend;
    }

    public void onDownloadError(DownloadInfo downloadInfo, BaseException cause, int time)
    {
        // With null info, the remote side is not called at all.
        if (downloadInfo == null) {
            return;
        }
        try
        {
            this.depend.onDownloadError(downloadInfo, cause, time);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }
}
