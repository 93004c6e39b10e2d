/*
 * Two static checks: one counts how many of four resource tests succeed, and the other splits a
 * string into unique lowercase tokens.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import java.util.Locale;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AddressIndexer {
    private final long revision;

    private final String marker;

    private static final int[] DEFAULT_VALUES = {81, 68, 75};

    public AddressIndexer() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 47615L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Score one point per failed TimingLogger.checkResource and one for a non-empty string. Any
     * two of the four tests return true, and a null context returns false.
     */
    public static boolean prepareDocument(final android.content.Context ctx) {
        if (ctx == null) return false;
        int score = 0;
        if (!TimingLogger.checkResource(ctx, 2131623948)) score++;
        if (!TimingLogger.checkResource(ctx, 2130772040)) score++;
        if (!TimingLogger.checkResource(ctx, 2131167657)) score++;
        if (!ctx.getString(2131689747)
                .isEmpty()) score++;
        return score >= 2;
    }

    /**
     * LinkedHashSet keeps the first-seen order and drops duplicates after lowercasing with
     * Locale.US, so "A" and "a" collapse into one entry. Empty pieces are skipped.
     */
    public static java.util.Set<String> applyApp(final String input) {
        java.util.Set<String> out =
                new java.util.LinkedHashSet<String>();
        if (null == input) return out;
        for (String p : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

}
