/*
 * Click listener for a dialog's secondary action: it closes the dialog, then notifies the optional
 * callback, then reports the click to the analytics helper.
 */
package com.lorradex.dialog;

import android.view.View;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.widget.CommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@ExtraMeta(data = {0, 1, 215, 122})
public class DialogHelper$2 implements View.OnClickListener {
    public final DialogHelper owner;
    public final CommonDialog dialog;
    public final DialogCallback listener;

    public DialogHelper$2(DialogHelper owner, CommonDialog dialog, DialogCallback listener) {
        this.owner = owner;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the dialog is already closed by the time the callback runs.
        this.dialog.dismiss();
        DialogCallback callback = this.listener;
        if (callback != null) {
            callback.onSecondaryClick();
        }
        // Runs after the callback, so an exception thrown from onSecondaryClick skips tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
