/*
 * Builds a CommonDialog from the message and the two button labels, wires both buttons, shows the
 * dialog and returns it so the caller can dismiss it later.
 */
package com.lorradex.dialog;

import android.content.Context;
import com.lorradex.widget.CommonDialog;

/** Shows the SDK's dialog and reports its buttons. */
public class DialogHelper {
    public CommonDialog show(Context context, String text, String primaryText, String secondaryText, DialogCallback callback) {
        CommonDialog dialog = new CommonDialog(context, text, primaryText, secondaryText);
        // The dialog is dismissed before the callback runs; a null callback is allowed, and then a
        // click only dismisses.
        dialog.primary.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onPrimaryClick();
            }
        });
        dialog.secondary.setOnClickListener(new DialogHelper$2(this, dialog, callback));
        dialog.show();
        return dialog;
    }
}
