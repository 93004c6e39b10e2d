/*
 * Runnable that reports a cancel for one DownloadInfo to the enclosing object's listener; the
 * listener field is read when run executes, not at construction.
 */
package com.lorradex.download2;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(value={0,1,800,801})
public class AidlWrapper$12$10
        implements Runnable
{
    public final AidlWrapper$12 outer;
    public final DownloadInfo info;

    public AidlWrapper$12$10(AidlWrapper$12 outer, DownloadInfo info)
    {
        this.outer = outer;
        this.info = info;
    }

    @Override
    public void run()
    {
        this.outer.listener.onCanceled(this.info);
    }
}
