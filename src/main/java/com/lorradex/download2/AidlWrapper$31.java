/*
 * Binder stub exposing a local DiskSpaceHandler. The byte counts pass through unchanged, the AIDL
 * callback is first converted by AidlWrapper.unwrapDiskSpaceCallback into the type the handler
 * takes, and the handler's boolean is returned.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.DiskSpaceCallbackAidl;
import com.lorradex.depend.DiskSpaceHandler;
import com.lorradex.depend.DiskSpaceHandlerAidl;

@ExtraMeta(value={0,1,800,1114})
public final class AidlWrapper$31 extends DiskSpaceHandlerAidl.Stub
{
    public final DiskSpaceHandler handler;

    public AidlWrapper$31(DiskSpaceHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public boolean handleDiskSpace(long curBytes, long totalBytes, DiskSpaceCallbackAidl info)
            throws RemoteException
    {
        return this.handler.handleDiskSpace(curBytes, totalBytes, AidlWrapper.unwrapDiskSpaceCallback(info));
    }
}
