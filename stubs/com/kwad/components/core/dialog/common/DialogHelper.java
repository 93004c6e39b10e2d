// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.dialog.common.DialogHelper: the listener of an SDK dialog.
package com.kwad.components.core.dialog.common;

public final class DialogHelper {
    public interface DialogListener {
        void onDismiss();
    }
}
