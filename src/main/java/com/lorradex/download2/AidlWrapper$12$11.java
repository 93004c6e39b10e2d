/*
 * Runnable that reports a first start for one DownloadInfo to the enclosing object's listener,
 * which is looked up through outer only when run executes.
 */
package com.lorradex.download2;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(value={0,1,800,802})
public class AidlWrapper$12$11
        implements Runnable
{
    public final AidlWrapper$12 outer;
    public final DownloadInfo info;

    public AidlWrapper$12$11(AidlWrapper$12 outer, DownloadInfo info)
    {
        this.outer = outer;
        this.info = info;
    }

    @Override
    public void run()
    {
        this.outer.listener.onFirstStart(this.info);
    }
}
