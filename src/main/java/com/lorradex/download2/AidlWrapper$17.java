/*
 * Binder stub that hands each remote progress report, the percent and the everyPart value,
 * unchanged to a local ProgressStepListener, with nothing caught or transformed.
 */
package com.lorradex.download2;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.depend.ProgressStepListener;
import com.lorradex.depend.ProgressStepListenerAidl;

@ExtraMeta(value={0,1,800,1080})
public final class AidlWrapper$17 extends ProgressStepListenerAidl.Stub
{
    public final ProgressStepListener listener;

    public AidlWrapper$17(ProgressStepListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onProgressUpdate(int percent, int everyPart)
    {
        this.listener.onProgressUpdate(percent, everyPart);
    }
}
