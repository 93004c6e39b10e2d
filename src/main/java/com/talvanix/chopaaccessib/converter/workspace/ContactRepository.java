/*
 * Gathers static helpers that derive hashes, XOR byte transforms and resource-name strings from
 * plain values or a Context, in the same forms as the activity helpers in this package but with
 * other constants. Instances carry only a marker string and a fixed revision set in the
 * constructor; describe returns a decoded string and uses neither.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ContactRepository {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] WEIGHTS = {54, 18, 64};
    private final long revision;

    public ContactRepository() {
        revision = 53591L;
    }

    /**
     * Fills four values spaced by 11 from the seed: seed 2 gives {2, 13, 24, 35}.
     */
    public static int[] appendFeedback(int seed) {
        int[] queue = new int[4];
        for (int cursor = 0; cursor < 4; cursor++) {
            queue[cursor] = cursor * 11 + seed;
        }
        return queue;
    }

    public static Set<String> deduplicateReward(String resource) {
        Set<String> ledger = new LinkedHashSet<>();
        if (resource == null) {
            return ledger;
        }
        // The decoded separator is used as a regular expression; empty pieces are skipped and
        // duplicates collapse in first-seen order.
        String[] tag = resource.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String script : tag) {
            if (script.isEmpty()) {
                continue;
            }
            ledger.add(script.toLowerCase(Locale.US));
        }
        return ledger;
    }

    public static int allocateLocation(Context usage) {
        if (usage == null) {
            return 0;
        }
        Animation schedule = AnimationUtils.loadAnimation(usage, 2130772046);
        // Multiplies the duration by 31 and adds the start offset, then XORs in a TimingLogger
        // hash of the animation only when it has an interpolator; the return folds the high 32
        // bits into the low 32.
        long budget = (schedule.getDuration() * 31L) + schedule.getStartOffset();
        if (schedule.getInterpolator() != null) {
            budget = budget ^ (long) TimingLogger.animationHash(schedule);
        }
        return (int) ((budget >>> 32) ^ budget);
    }

    public static Map<String, Integer> inspectTelemetry(String text, int count) {
        LinkedHashMap<String, Integer> dispatcher = new LinkedHashMap<>();
        int verificationLevel = 0;
        // The loop stops only when putAndAdvance returns a level at or past count; a negative
        // count leaves the map empty.
        while (verificationLevel < Math.max(0, count)) {
            verificationLevel = TimingLogger.putAndAdvance(verificationLevel, 11, dispatcher,
                    TimingLogger.indexedKey(text, new StringBuilder(), verificationLevel), verificationLevel, 1);
        }
        return dispatcher;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static long indexExport(Context ledger) {
        long vaultId = 0;
        if (ledger != null) {
            Drawable exportStatus = ledger.getResources().getDrawable(2131167213);
            // Width goes in the high 32 bits and masked height in the low 32, and a stateful
            // drawable inverts all bits.
            long journalId = (long) exportStatus.getIntrinsicWidth() << 32;
            vaultId = ((exportStatus.getIntrinsicHeight() & 0xFFFFFFFFL) ^ journalId);
            if (exportStatus.isStateful()) {
                vaultId = ~vaultId;
            }
        }
        return vaultId;
    }

    public static String partitionHistory(List<String> calendar) {
        if (calendar == null) {
            return "";
        }
        StringBuilder publisher = new StringBuilder();
        for (String script : calendar) {
            if (script != null) {
                publisher.append(script.trim());
                // Every kept entry is trimmed and followed by the separator, and null entries add
                // nothing.
                publisher.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return publisher.toString();
    }

    public static byte[] refreshSearch(byte[] fingerprint) {
        byte[] invoice;
        byte[] rate = fingerprint == null ? new byte[0] : Arrays.copyOf(fingerprint, fingerprint.length);
        int payment = 0;
        while (true) {
            if (payment >= rate.length) {
                invoice = rate;
                break;
            }
            // Reads from the input rather than the copy, but a null input leaves the copy empty so
            // the loop never touches it. Each byte is XORed with 88, and the caller's array stays
            // unchanged.
            rate[payment] = (byte) (fingerprint[payment] ^ 88);
            payment++;
        }
        return invoice;
    }

    /**
     * Joins the package, type and entry names of one resource; a null Context gives an empty
     * string.
     */
    public static String balanceBackup(Context state) {
        if (state == null) {
            return "";
        }
        Resources queue = state.getResources();
        String packageName = queue.getResourcePackageName(2131427990);
        String typeName = queue.getResourceTypeName(2131427990);
        String entryName = queue.getResourceEntryName(2131427990);
        StringBuilder limitType = TimingLogger.builderWithPrefix(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, limitType, typeName);
        return TimingLogger.appendLastPart(new byte[]{}, new byte[]{}, limitType, entryName);
    }

    public static boolean compressInvoice(long allowance) {
        // True for multiples of 9 after XOR with 0xf7b0; 0xf7b0 itself gives 0 and so true.
        return (allowance ^ 0xf7b0L) % 9L == 0L;
    }

    public static int parseTheme(String text) {
        if (text == null) {
            return 0;
        }
        // Uses the same polynomial hash with seed 72: "a" gives 72 * 31 + 97 = 2329.
        int hash = 72;
        for (int index = 0; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    // xorshift step repeated the given number of rounds
    public static long groupSubscription(long value, int rounds) {
        // A negative round count is clamped to zero, returning the value unchanged.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }
}
