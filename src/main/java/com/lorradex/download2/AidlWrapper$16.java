/*
 * Binder stub that lets a remote caller drive a local PathListHandler: the path list and the
 * enabled query go straight to the handler with nothing caught, so its exceptions reach the Binder
 * call.
 */
package com.lorradex.download2;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.PathListHandler;
import com.lorradex.depend.PathListHandlerAidl;

import java.util.List;

@ExtraMeta(value={0,1,800,1076})
public final class AidlWrapper$16 extends PathListHandlerAidl.Stub
{
    public final PathListHandler handler;

    public AidlWrapper$16(PathListHandler handler)
    {
        this.handler = handler;
    }

    public void handlePaths(List<String> paths)
    {
        this.handler.handlePaths(paths);
    }

    public boolean isEnabled()
    {
        return this.handler.isEnabled();
    }
}
