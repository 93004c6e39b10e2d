package unnamed;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Small text and size helpers.
 */
public final class SpanUtils2 {

    private SpanUtils2() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Appends the text with the span over it. */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, Object span, CharSequence text) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
