/*
 * A Dialog whose content is built in code: a vertical LinearLayout holding the message text, then
 * the primary button, then the secondary button. The three views are public, so callers can set
 * click listeners on them and change them after construction.
 */
package com.lorradex.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The SDK's dialog: a message and two buttons. */
public class CommonDialog extends Dialog {
    public final TextView message;
    public final Button primary;
    public final Button secondary;

    public CommonDialog(Context context, String text, String primaryText, String secondaryText) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        message = new TextView(context);
        message.setText(text);
        primary = new Button(context);
        primary.setText(primaryText);
        secondary = new Button(context);
        secondary.setText(secondaryText);
        layout.addView(message);
        layout.addView(primary);
        layout.addView(secondary);
        // The content is set in the constructor, so the dialog can be shown as soon as it is
        // built.
        setContentView(layout);
    }
}
