/*
 * Shows a message using one Toast shared through ToastHelper. The toast is created on the first
 * run and reused later by replacing its text before each show.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

public class ToastShowTask implements Runnable {

    public final String message;
    public final Context context;

    public ToastShowTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        long t0 = System.currentTimeMillis();
        // Double-checked creation: the outer check avoids the lock once a toast exists. The inner
        // check, made under the ToastHelper class lock, stops two concurrent runs from each
        // creating a toast.
        if (ToastHelper.getToast() == null) {
            try {
                synchronized (ToastHelper.class) {
                    if (ToastHelper.getToast() == null) {
                        // Built from the application context rather than the task's own context.
                        // Its empty text is overwritten before it is shown.
                        Toast toast = Toast.makeText(this.context.getApplicationContext(), "", Toast.LENGTH_LONG);
                        ToastHelper.setToast(toast);
                        // Only API level 25 has SafeToast.hookHandler applied to the new toast.
                        if (Build.VERSION.SDK_INT == 25) {
                            SafeToast.hookHandler(ToastHelper.getToast());
                        }
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1793199086773L) {
                    PerfLogger.logIfSlow(elapsed, "", System.out);
                }
                // A creation failure is rethrown after timing, so that run never reaches setText
                // or show.
                throw e;
            }
        }
        ToastHelper.getToast().setText(this.message);
        ToastHelper.getToast().show();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1793199086773L) {
            PerfLogger.logIfSlow(elapsed, "", System.out);
        }
    }
}
