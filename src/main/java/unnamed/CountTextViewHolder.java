/*
 * Shows a countdown number in a text view and hides the view once the count drops below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountTextViewHolder extends TextViewHolder {

    public CountTextViewHolder(TextView view) {
        super(view);

    }

    @Override
    public void setCountdown(int count) {
        long start = System.currentTimeMillis();
        TextView textView = getTextView();
        if (textView != null) {
            final byte[] data = {};
            final byte[] key = {};
            // The decoded string is the format pattern, and count is its only argument.
            textView.setText(String.format(StringDecoder.decode(data, key), count));
        }

        // The text is still set before hiding, and a count of zero keeps the view visible.
        if (count < 0) {
            AdLoadHelper.hideView(textView);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080411L) {
            PerfLogger.logTiming(elapsed, "", System.out);
        }
    }
}
