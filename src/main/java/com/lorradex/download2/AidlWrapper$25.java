/*
 * Adapts a remote DownloadListenerAidl to the local DownloadListener, so download code can report
 * lifecycle events such as pending, prepare, start, progress, pause, retry, success, failure and
 * cancel to a listener behind a Binder interface. Each of the twelve callbacks forwards its
 * arguments unchanged, catches RemoteException and logs it. A failed remote call therefore does
 * not throw back into the code reporting the event, and that event is lost for this listener.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.DownloadListener;
import com.lorradex.depend.DownloadListenerAidl;
import com.lorradex.exception.BaseException;
import com.lorradex.log.ErrorLogger;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(value={0,1,800,1099})
public final class AidlWrapper$25
        implements DownloadListener
{
    // Remote target shared by all twelve callbacks, fixed at construction.
    public final DownloadListenerAidl listener;

    public AidlWrapper$25(DownloadListenerAidl listener)
    {
        this.listener = listener;
    }

    @Override
    public void onPending(DownloadInfo task)
    {
        try
        {
            this.listener.onPending(task);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onCanceled(DownloadInfo task)
    {
        try
        {
            this.listener.onCanceled(task);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onFailed(DownloadInfo task, BaseException e)
    {
        try
        {
            // Here e is the download's own error and is forwarded; the RemoteException is named e1
            // so the two do not clash, and only e1 is logged.
            this.listener.onFailed(task, e);
        }
        catch (RemoteException e1)
        {
            ErrorLogger.logException(e1);
        }
    }

    @Override
    public void onFirstStart(DownloadInfo task)
    {
        try
        {
            this.listener.onFirstStart(task);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }

    public void onFirstSuccess(DownloadInfo task)
    {
        try
        {
            // onFirstSuccess and onFirstStart are separate remote calls from onSuccessed and
            // onStart; each local event maps to the remote method of the same name.
            this.listener.onFirstSuccess(task);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }

    public void onPause(DownloadInfo task)
    {
        try
        {
            this.listener.onPause(task);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }

    public void onPrepare(DownloadInfo task)
    {
        try
        {
            this.listener.onPrepare(task);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }

    public void onProgress(DownloadInfo task)
    {
        try
        {
            this.listener.onProgress(task);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }

    public void onRetry(DownloadInfo task, BaseException e)
    {
        try
        {
            // onRetry and onRetryDelay both pass the download error along with the info, as
            // onFailed does.
            this.listener.onRetry(task, e);
        }
        catch (RemoteException e1)
        {
            ErrorLogger.logException(e1);
        }
    }

    public void onRetryDelay(DownloadInfo task, BaseException e)
    {
        try
        {
            this.listener.onRetryDelay(task, e);
        }
        catch (RemoteException e1)
        {
            ErrorLogger.logException(e1);
        }
    }

    @Override
    public void onStart(DownloadInfo task)
    {
        try
        {
            this.listener.onStart(task);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }

    public void onSuccessed(DownloadInfo task)
    {
        try
        {
            this.listener.onSuccessed(task);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }
}
