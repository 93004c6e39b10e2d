/*
 * Handles the cancel button of the permission tip dialog by closing the dialog, then calling
 * cancelPending on the shared PermissionManager.
 */
package unnamed;

import android.content.DialogInterface;

/** The permission tip's cancel. */
public class TipCancelListener implements DialogInterface.OnClickListener {
    public final PermissionManager manager;

    public TipCancelListener(PermissionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.cancelPending();
    }
}
