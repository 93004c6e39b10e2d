/*
 * Subclasses decide how setCountdown writes the seconds into the text view, which is fixed at
 * construction.
 */
package unnamed;

import android.widget.TextView;

/** Shows a template's countdown in its text view. */
public abstract class TextViewHolder {
    private final TextView textView;

    public TextViewHolder(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }

    public abstract void setCountdown(int seconds);
}
