/*
 * Shows a held dialog on an activity, but only when it is still sensible to do so.
 */
package unnamed;

import android.app.Activity;

public class ShowDialogRunnable implements Runnable {
    public final Activity activity;
    public final DialogHolder dialog;

    public ShowDialogRunnable(DialogHolder dialogHolder, Activity activity) {
        this.dialog = dialogHolder;
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogHolder holder = this.dialog;
        Activity activity = this.activity;
        // Nothing happens when the holder has no dialog, the activity is null, or the activity is
        // finishing. A null holder throws NullPointerException.
        if (holder.dialog != null && activity != null && !activity.isFinishing()) {
            holder.dialog.show(activity);
        }
    }
}
