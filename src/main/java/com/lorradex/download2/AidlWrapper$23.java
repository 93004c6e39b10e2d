/*
 * Binder stub exposing a local NotificationEventListener to remote callers, the reverse of
 * AidlWrapper$7. All three methods forward their arguments unchanged and return the listener's
 * answer as is; nothing is caught, so exceptions from the listener reach the Binder call instead
 * of becoming false or null as they do in AidlWrapper$7.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.NotificationEventListener;
import com.lorradex.depend.NotificationEventListenerAidl;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(value={0,1,800,1097})
public final class AidlWrapper$23 extends NotificationEventListenerAidl.Stub
{
    public final NotificationEventListener listener;

    public AidlWrapper$23(NotificationEventListener listener)
    {
        this.listener = listener;
    }

    public void onNotificationEvent(int apiVersion, DownloadInfo task, String downloadUrl, String status)
            throws RemoteException
    {
        this.listener.onNotificationEvent(apiVersion, task, downloadUrl, status);
    }

    public boolean shouldContinue(boolean enable)
            throws RemoteException
    {
        return this.listener.shouldContinue(enable);
    }

    public String getMessage()
            throws RemoteException
    {
        return this.listener.getMessage();
    }
}
