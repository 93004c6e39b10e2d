/*
 * Builds and shows an AlertDialog on the stored activity, with the given title and message and the
 * two listeners on standard OK and Cancel buttons.
 */
package com.a1.p.major.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The tip shown when a permission stays refused: its confirm button leads to the app's settings.
 */
public class PermissionTipDialog {

    public final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        // Nothing is shown for a finishing activity, whose window may already be going away.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, confirmListener)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .show();
    }
}
