/*
 * Adapts a remote NotificationEventListenerAidl to the local NotificationEventListener. Each
 * method forwards its arguments, logs any RemoteException instead of throwing, and then falls back
 * to a default result.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.NotificationEventListener;
import com.lorradex.depend.NotificationEventListenerAidl;
import com.lorradex.log.ErrorLogger;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(value={0,1,800,1138})
public final class AidlWrapper$7
        implements NotificationEventListener
{
    public final NotificationEventListenerAidl listener;

    public AidlWrapper$7(NotificationEventListenerAidl listener)
    {
        this.listener = listener;
    }

    @Override
    public void onNotificationEvent(int apiVersion, DownloadInfo task, String downloadUrl, String status)
    {
        try
        {
            this.listener.onNotificationEvent(apiVersion, task, downloadUrl, status);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public boolean shouldContinue(boolean continueState)
    {
        try
        {
            return this.listener.shouldContinue(continueState);
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
        // Fallback after a failed remote call: the caller sees false, the same as a remote answer
        // of false.
        return false;
    }

    @Override
    public String getMessage()
    {
        try
        {
            return this.listener.getMessage();
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
        // The fallback after a failed remote call is null, so callers of getMessage must allow for
        // a null message.
        return null;
    }
}
