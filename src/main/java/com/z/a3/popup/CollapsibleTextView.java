/*
 * Caps a text view at COLLAPSED_LINES lines or lifts the cap, and each toggle call switches
 * between the two. Both constructors apply the cap, so a new view matches expandState's default of
 * 0.
 */
package com.z.a3.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines while collapsed and all of them while expanded; {@link ExpandableSpan} toggles it.
 */
public class CollapsibleTextView extends AppCompatTextView {
    /** The classes whose fields hold a view's click listener. */
    public static final String VIEW_CLASS_NAME = "android.view.View";
    public static final String LISTENER_HOLDER_CLASS_NAME = "android.view.View$ListenerInfo";

    public static final int COLLAPSED_LINES = 3;

    /** A click listener of the view that toggles it itself. */
    public interface ExpandableClickListener extends View.OnClickListener {
    }

    /** 0 collapsed, 1 expanded. */
    public int expandState;
    /**
     * These are ARGB ints. Each background color repeats its text color's RGB with an alpha byte
     * of 0x33, which is 51 of 255.
     */
    public int collapsedTextColor = 0xFF1565C0;
    public int collapsedBgColor = 0x331565C0;
    public int expandedTextColor = 0xFF2E7D32;
    public int expandedBgColor = 0x332E7D32;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
    }

    public void toggle() {
        expandState = expandState == 0 ? 1 : 0;
        // From state 0 the state becomes 1 and the cap becomes Integer.MAX_VALUE; from state 1 it
        // goes back to 0 and three lines.
        setMaxLines(expandState == 0 ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
