/*
 * A runnable that calls the loader's onActivityAttached again with the stored activity, so the
 * show attempt is repeated whenever this task is posted.
 */
package unnamed;

import android.app.Activity;

/** Tries the show of a full-screen video again, once it may be ready. */
public final class DelayedShowTask implements Runnable {

    public final FullScreenAdLoader loader;
    public final Activity activity;

    public DelayedShowTask(FullScreenAdLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void run() {
        loader.onActivityAttached(activity);
    }
}
