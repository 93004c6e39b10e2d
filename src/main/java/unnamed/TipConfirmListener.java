/*
 * Handles the confirm button of the permission tip dialog: it closes the dialog and calls
 * cancelPending on the PermissionManager. It then starts the system's application-details settings
 * screen for this app.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The permission tip's confirm: opens the app's settings page, where the permission can be granted. */
public class TipConfirmListener implements DialogInterface.OnClickListener {
    public final PermissionManager manager;
    public final Activity activity;

    public TipConfirmListener(PermissionManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.cancelPending();
        // The package URI carries this app's package name, which the details-settings action uses
        // to pick the screen it opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
