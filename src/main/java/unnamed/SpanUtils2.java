/*
 * Static helpers for density conversion, screen width, span appending and Base64 text coding.
 * Context-based methods go through resolveContext, so a null context falls back to the
 * application's; dpToPx always uses the system resources instead. decrypt is decode under another
 * name. decode reverses encrypt, while decompress expects Base64 of gzip-compressed bytes.
 */
package unnamed;

import android.content.Context;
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
        // Uses the system display density, not an app context's. At density 2.75, 16 dp gives 44
        // px after rounding.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Pixels of that context as dp. */
    public static int scale(Context context, int px) {
        // Dividing by density turns px into dp: 44 px at density 2.75 gives 16, with Math.round
        // taking the nearest whole dp.
        return Math.round(px / resolveContext(context).getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return resolveContext(context).getResources().getDisplayMetrics().widthPixels;
    }

    /** The context itself, or the app's when there is none. */
    public static Context resolveContext(Context context) {
        // A non-null context comes back untouched, so an activity keeps its own configuration.
        return context != null ? context : AppHelper.getApplication();
    }

    /** Appends the text with the span over it. */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, Object span, CharSequence text) {
        // start is taken before the append, so the span covers exactly the new text: appending
        // "ab" to a 3-character builder spans 3 to 5.
        int start = builder.length();
        builder.append(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Encodes a text for a request field (Base64 of its UTF-8 bytes). */
    public static String encrypt(String text) {
        // NO_WRAP leaves out line breaks, so the result fits one field; "hi" encodes to "aGk=".
        return android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    public static String decrypt(String text) {
        return decode(text);
    }

    /** Reads a Base64 field back as text; a field that isn't Base64 stays as it is. */
    public static String decode(String text) {
        try {
            // DEFAULT accepts line breaks, so both wrapped and NO_WRAP input decode. The bytes are
            // always read as UTF-8.
            return new String(android.util.Base64.decode(text, android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Base64.decode throws IllegalArgumentException on bad input, which comes back
            // unchanged. A plain word that happens to be valid Base64 is decoded into other bytes
            // instead.
            return text;
        }
    }

    /** Reads a Base64 gzipped field back as text. */
    public static String decompress(String text) throws java.io.IOException {
        byte[] data = android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        // try-with-resources closes the gzip stream even on failure. Bytes that are not gzip make
        // the constructor throw an IOException, and bad Base64 throws IllegalArgumentException
        // before that.
        try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(data))) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, so the loop copies 4096-byte chunks until then.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
