/*
 * Runnable that logs a failure code and message on an AdLoader and then starts that loader
 * loading.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/** Ends a load that could not bid, with its code and message. */
public final class WorkerTask implements Runnable {

    public final AdLoader loader;
    public final String code;
    public final String message;

    public WorkerTask(AdLoader loader, String code, String message) {
        this.loader = loader;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The code must be a decimal integer, or parseInt throws NumberFormatException and
        // startLoading is never reached.
        loader.logMessage(Integer.parseInt(code), message);
        loader.startLoading();
    }
}
