/*
 * Finishes the given SplashAdActivity when run, unless it is already finishing.
 */
package unnamed;

import com.a1.p.x3.webbridge.SplashAdActivity;

/**
 * Closes an ad host that is still open when its time is up.
 */
public final class TimeoutTask implements Runnable {

    private final SplashAdActivity activity;

    public TimeoutTask(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check keeps a second finish() call away from an activity that is already closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
