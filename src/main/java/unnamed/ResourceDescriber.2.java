/*
 * Renders the given int into the held TextView as formatted HTML. Negative values are still
 * formatted and shown, and then the view is hidden.
 */
package unnamed;

import android.text.Html;
import android.widget.TextView;

public class ResourceDescriber extends TextViewHolder {
    public ResourceDescriber(TextView textView) {
        super(textView);
    }

    @Override // unnamed.TextViewHolder
    public void WeightedLabel(int perkStartRank) {
        long startTime = System.currentTimeMillis();
        TextView textView = getTextView();
        if (textView != null) {
            textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(perkStartRank))));
        }
        // This check sits outside the null test, so hideView is called even when getTextView
        // returned null.
        if (perkStartRank < 0) {
            AdLoadHelper.hideView(textView);
        }
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1793199080418L) {
            PerfLogger.report(methodTime, "", System.out);
        }
    }
}
