/*
 * Dialog that inflates an optional layout resource as its content and times each lifecycle and
 * visibility call, printing the duration only when it passes a threshold. The content view is kept
 * in contentView whether it comes from inflation in onCreate or from setContentView. show and
 * dismiss swallow exceptions from the base dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class LayoutDialog extends Dialog {
    public View contentView;
    public int layoutResId;
    public static final String decodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public LayoutDialog(Context context, int layoutResId) {
        // The context is cast to Activity, so any other Context type fails here with
        // ClassCastException.
        super(context, 2131755323);
        Activity a = (Activity) context;
        this.layoutResId = layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime;

        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Only positive layout ids are inflated; with zero or less no content is set here and
        // contentView keeps whatever it held.
        if (this.layoutResId > 0) {
            // The view is assigned to contentView first, and the overridden setContentView below
            // stores it again and times the call.
            setContentView(this.contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutResId, null));
        }
        long endTime = System.currentTimeMillis();
        // Timing uses wall-clock milliseconds; the log runs only when the span exceeds the
        // threshold.
        if (endTime - startTime > 1793199080333L) {
            PerfLogger.log(endTime - startTime, "", System.out);
        }
    }

    @Override
    public void onStart() {
        long startTime;

        startTime = System.currentTimeMillis();
        super.onStart();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1793199080333L) {
            PerfLogger.log(endTime - startTime, "", System.out);
        }
    }

    @Override
    public void onStop() {
        long startTime;

        startTime = System.currentTimeMillis();
        super.onStop();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1793199080333L) {
            PerfLogger.log(endTime - startTime, "", System.out);
        }
    }

    @Override
    public void setContentView(View contentView) {
        long startTime;

        startTime = System.currentTimeMillis();
        super.setContentView(contentView);
        this.contentView = contentView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1793199080333L) {
            PerfLogger.log(endTime - startTime, "", System.out);
        }
    }

    @Override
    public void show() {
        long startTime;
        long endTime;

        startTime = System.currentTimeMillis();
        // Any exception from the base show is caught and dropped, so a failed show returns
        // normally and is still timed.
        try {
            super.show();
        } catch (Exception e) {
            e.getMessage();
        }
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1793199080333L) {
            PerfLogger.log(endTime - startTime, "", System.out);
        }
    }

    @Override
    public void dismiss() {
        long startTime;
        long endTime;

        startTime = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            // dismissing a dialog whose window is already gone is ignored
        }
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1793199080333L) {
            PerfLogger.log(endTime - startTime, "", System.out);
        }
    }
}
