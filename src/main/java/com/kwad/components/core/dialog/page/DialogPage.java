/*
 * Presenter holding a dialog fragment and its listener in public fields; its release method does
 * nothing.
 */
package com.kwad.components.core.dialog.page;

import android.app.DialogFragment;

import com.kwad.components.core.dialog.common.DialogHelper;
import com.kwad.sdk.mvp.BasePresenter;

public final class DialogPage extends BasePresenter {
    public DialogFragment dialog;
    public DialogHelper.DialogListener listener;

    public final void release() {
    }
}
