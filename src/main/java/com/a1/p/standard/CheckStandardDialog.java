/*
 * Non-cancelable dialog that shows an optional message and closes only through two buttons in its
 * layout. The message field must be set before onCreate runs, because it is read there once. The
 * back key does nothing because onBackPressed skips the superclass call. onCreate sizes and dims
 * the window and wires both buttons to this listener, and onClick dismisses for either button id.
 */
package com.a1.p.standard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.AdLoadHelper;
import unnamed.LayoutDialog;

public class CheckStandardDialog extends LayoutDialog implements View.OnClickListener {
    public String message;

    /**
     * The superclass is not called, so pressing back leaves the dialog open; together with
     * setCancelable(false) in onCreate, the two buttons are the only way to close it.
     */
    @Override
    public void onBackPressed() {
        long t0 = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - t0;
        if (durationMs > 1793199080447L) {
            TimingLogger.logDuration(durationMs, "", System.out);
        }
    }

    @Override
    public void onClick(View view) {
        long t0 = System.currentTimeMillis();
        // Both ids lead to dismiss; a click from any other view falls through and is still
        // reported to the tracker.
        int id = view.getId();
        if (id == 2131232039) {
            dismiss();
        } else if (id == R.id.close_btn) {
            dismiss();
        }
        long durationMs = System.currentTimeMillis() - t0;
        if (durationMs > 1793199080447L) {
            TimingLogger.logDuration(durationMs, "", System.out);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        long t0 = System.currentTimeMillis();
        super.onCreate(bundle);
        long t1 = System.currentTimeMillis();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is AdLoadHelper.floatToInt applied to 305, and a dimAmount of 0.8 strongly
        // darkens what lies behind the dialog; setAttributes is needed for the window to apply the
        // changed values.
        attributes.width = AdLoadHelper.floatToInt(305.0f);
        attributes.dimAmount = 0.8f;
        window.setAttributes(attributes);
        long durationMs = System.currentTimeMillis() - t1;
        if (durationMs > 1793199080447L) {
            TimingLogger.logDuration(durationMs, "", System.out);
        }
        // Both lookups assume the layout contains these ids; a missing view would make
        // setOnClickListener throw a NullPointerException.
        findViewById(2131232039).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
        // A null message leaves the layout's own text in place.
        if (this.message != null) {
            ((TextView) findViewById(2131232109)).setText(this.message);
        }
        setCancelable(false);
        long durationMs2 = System.currentTimeMillis() - t0;
        if (durationMs2 > 1793199080447L) {
            TimingLogger.logDuration(durationMs2, "", System.out);
        }
    }

    public CheckStandardDialog(Context context) {
        super(context, 2131427802);
    }
}
