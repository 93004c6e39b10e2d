/*
 * Shows a toast when run: the message is joined with the string from StringCipher.decrypt and
 * displayed in the context obtained from the owning DownloadTaskManager. The run is timed, and its
 * span is reported only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

/**
 * Toast 提示 Runnable
 */
public class ToastRunnable implements Runnable {
    
    public final DownloadTaskManager context;
    public final String message;
    
    public ToastRunnable(DownloadTaskManager context, String message) {
        this.context = context;
        this.message = message;
    }
    
    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // The context is looked up when run executes, not when the runnable is built.
        Context appContext = DownloadTaskManager.getAppContext(context);
        
        String content = message + StringCipher.decrypt(new byte[]{}, new byte[]{});
        
        ToastHelper.makeText(appContext, content, 0).show();
        
        // 耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080327L) {
            TimingReporter.report(elapsed, "", System.out);
        }
    }
}
