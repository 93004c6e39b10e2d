/*
 * Receives the download-lifecycle callbacks of the TTAdSdk download listener (active, failed,
 * finished, paused, idle, installed) and does no work with their byte counts or names. Each
 * callback reads the clock twice in a row and passes the difference to TimingReporter with an
 * empty label and System.out, but only when that difference exceeds a fixed constant. No state is
 * kept between callbacks, so they may arrive in any order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 应用下载跟踪器
 */
public class AppDownloadTracker implements TTAppDownloadListener {
    
    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, 
            String fileName, String appName) {
        // The measured span covers only the gap between two consecutive clock reads, since nothing
        // runs between them.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074568L) {
            TimingReporter.report(elapsed, "", System.out);
        }
    }
    
    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, 
            String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074568L) {
            TimingReporter.report(elapsed, "", System.out);
        }
    }
    
    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074568L) {
            TimingReporter.report(elapsed, "", System.out);
        }
    }
    
    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, 
            String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074568L) {
            TimingReporter.report(elapsed, "", System.out);
        }
    }
    
    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        // onIdle compares against a constant one smaller than the other callbacks use, so it also
        // reports when the span equals the others' constant.
        if (elapsed > 1793199074567L) {
            TimingReporter.report(elapsed, "", System.out);
        }
    }
    
    @Override
    public void onInstalled(String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074568L) {
            TimingReporter.report(elapsed, "", System.out);
        }
    }
}
