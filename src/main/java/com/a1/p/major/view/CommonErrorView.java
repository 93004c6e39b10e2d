/*
 * A vertical, centered error layout holding one refresh button with the cpl_refresh text;
 * setRefrshBtClickListner hands the button's taps to the caller.
 */
package com.a1.p.major.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talvanix.chopaaccessib.R;

public class CommonErrorView extends LinearLayout {
    private final Button refreshButton;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        refreshButton = new Button(context);
        refreshButton.setText(R.string.cpl_refresh);
        addView(refreshButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefrshBtClickListner(View.OnClickListener listener) {
        // Replaces any earlier listener; passing null removes the handler.
        refreshButton.setOnClickListener(listener);
    }
}
