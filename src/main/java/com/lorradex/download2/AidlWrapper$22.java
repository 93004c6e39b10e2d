/*
 * Adapts a remote DownloadInterceptorAidl to the local IDownloadInterceptor, mapping the local
 * intercepte call onto the remote intercept call. A RemoteException is logged and the answer
 * becomes false.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.DownloadInterceptorAidl;
import com.lorradex.depend.IDownloadInterceptor;
import com.lorradex.log.ErrorLogger;

@ExtraMeta(value={0,1,800,1098})
public final class AidlWrapper$22
        implements IDownloadInterceptor
{
    public final DownloadInterceptorAidl interceptor;

    public AidlWrapper$22(DownloadInterceptorAidl interceptor)
    {
        this.interceptor = interceptor;
    }

    @Override
    public boolean intercepte()
    {
        try
        {
            return this.interceptor.intercept();
        }
        catch (RemoteException e)
        {
            ErrorLogger.logException(e);
        }
        return false;
    }
}
