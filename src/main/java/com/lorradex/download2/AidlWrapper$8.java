/*
 * Adapts a remote DownloadCompleteHandlerAidl to the local DownloadCompleteHandler interface.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.DownloadCompleteHandler;
import com.lorradex.depend.DownloadCompleteHandlerAidl;
import com.lorradex.exception.BaseException;
import com.lorradex.log.ErrorLogger;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(value={0,1,800,1140})
public final class AidlWrapper$8
        implements DownloadCompleteHandler
{
    public final DownloadCompleteHandlerAidl handler;

    public AidlWrapper$8(DownloadCompleteHandlerAidl handler)
    {
        this.handler = handler;
    }

    @Override
    public void handle(DownloadInfo downloadInfo)
            throws BaseException
    {
        try
        {
            this.handler.handle(downloadInfo);
        }
        catch (RemoteException e)
        {
            // Unlike shouldHandle, handle does not swallow a failed call: the RemoteException
            // becomes the cause of a BaseException with code 1008, so the caller's error path sees
            // the completion step fail.
            throw new BaseException(1008, e);
        }
    }

    @Override
    public boolean shouldHandle(DownloadInfo downloadInfo)
    {
        try
        {
            return this.handler.shouldHandle(downloadInfo);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
        // After a logged RemoteException the answer is false, as if the remote handler had
        // declined this download.
        return false;
    }
}
