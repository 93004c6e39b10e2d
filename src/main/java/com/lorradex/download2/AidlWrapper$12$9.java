/*
 * Runnable that holds a DownloadInfo and the BaseException describing its failure, and passes both
 * to the enclosing object's listener onFailed when run executes, so the failure can be reported
 * later.
 */
package com.lorradex.download2;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.exception.BaseException;
import com.lorradex.model.DownloadInfo;

@ExtraMeta(value={0,1,800,1091})
public class AidlWrapper$12$9
        implements Runnable
{
    public final AidlWrapper$12 outer;
    public final DownloadInfo info;
    public final BaseException exception;

    public AidlWrapper$12$9(AidlWrapper$12 outer, DownloadInfo info, BaseException exception)
    {
        this.outer = outer;
        this.info = info;
        this.exception = exception;
    }

    @Override
    public void run()
    {
        this.outer.listener.onFailed(this.info, this.exception);
    }
}
