/*
 * Collects stateless static helpers: list joining, spread of readings, character and byte XOR
 * transforms, a modulo-8 test, map and array builders, resource-presence counting, a drawable-size
 * fingerprint, bit-mixing loops and string hashes. Methods taking a Context return an empty, false
 * or 0 result when it is null, except mapShare, which still fills its map. No method reads the
 * instance fields, and describe is the only instance method.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class LinkBridge {
    private static final int[] DEFAULT_VALUES = {60, 11, 115};
    private final long revision = 60096L;
    private final String marker = StringDecoder.readText(new byte[]{}, new byte[]{});

    public static String formatNotification(List<String> steps) {
        // A null list gives an empty string. Null elements are skipped and the others are trimmed,
        // each followed by the decoded separator, so any non-empty result ends with that
        // separator.
        if (steps == null) return "";
        StringBuilder recommendations = new StringBuilder();
        for (String line : steps) {
            if (line != null) {
                recommendations.append(line.trim()).append(StringDecoder.readText(new byte[]{}, new byte[]{}));
            }
        }
        return recommendations.toString();
    }

    public static double routeDelivery(double[] matchupStart) {
        // Uses the same two-pass mean and helper accumulation as the activity's readings method.
        // Null or empty input returns 0.0 before dividing by the length.
        if (matchupStart == null || matchupStart.length == 0) return 0.0;
        double resultsOffset = 0.0;
        for (double pendingValue : matchupStart) resultsOffset += pendingValue;
        resultsOffset /= matchupStart.length;
        double reason = 0.0;
        for (double pendingValue : matchupStart) {
            reason = PerfLogger.addSquaredDeviation(pendingValue, resultsOffset, reason);
        }
        return Math.sqrt(reason / matchupStart.length);
    }

    public static String saveCache(String saveCache) {
        if (saveCache == null) {
            return "";
        }
        StringBuilder wire = new StringBuilder(saveCache.length());
        int bundleSize = 5;
        // Walks backwards XORing with 5 and then reverses, so every character keeps its position,
        // e.g. 'a' (0x61) becomes 'd' (0x64).
        for (int tracker = saveCache.length() - 1; tracker >= 0; tracker--) {
            char beginning = saveCache.charAt(tracker);
            beginning ^= bundleSize;
            wire.append(beginning);
        }
        return wire.reverse().toString();
    }

    public static boolean collectBackup(long request) {
        // Java's % keeps the dividend's sign, but zero is zero either way. So this is true exactly
        // when the low three bits of request ^ 0xF6ED are zero, e.g. request 0xF6ED returns true.
        return (request ^ 0xF6EDL) % 8 == 0;
    }

    /**
     * Fills a map entry by entry; the helper stores each key and returns the next index.
     */
    public static Map<String, Integer> processCollection(String startDate, int endDate) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty because the update expression does the work. The index moves only
        // by what putAndAdvance returns, so termination depends on that helper, and a non-positive
        // endDate leaves the map empty.
        for (int tracker = 0; tracker < Math.max(0, endDate); tracker = PerfLogger.putAndAdvance(tracker, 3,
                map,
                PerfLogger.buildIndexedKey(startDate, new StringBuilder(),
                tracker), tracker, 1)) {
        }
        return map;
    }

    public static boolean writeMembership(Context context) {
        if (context == null) {
            return false;
        }

        int appsCreated = 0;
        // Each failed check or non-empty string adds one, so two or more of the four conditions
        // give true.
        if (!PerfLogger.checkResource(context, 2131623949)) appsCreated++;
        if (!PerfLogger.checkResource(context, 2130772042)) appsCreated++;
        if (!PerfLogger.checkResource(context, R.drawable.gj1m)) appsCreated++;
        // getString throws for an unknown ID rather than returning an empty string.
        if (!context.getString(2131689802).isEmpty()) appsCreated++;
        return appsCreated >= 2;
    }

    public static long compareCart(long refundAmount, int petStart) {
        // Runs the same 13/7/17 xorshift rounds as in the activity. Non-positive counts return the
        // input unchanged.
        for (int locale = 0; locale < Math.max(0, petStart); locale++) {
            refundAmount ^= (refundAmount << 13);
            refundAmount ^= (refundAmount >>> 7);
            refundAmount ^= (refundAmount << 17);
        }
        return refundAmount;
    }

    public static Set<String> decryptMembership(String decryptMembership) {
        Set<String> cargo = new LinkedHashSet<>();
        if (decryptMembership == null) return cargo;
        // The decoded separator is used as a regular expression. Only unique, non-empty,
        // lowercased pieces are kept, in first-seen order.
        String[] parts = decryptMembership.split(StringDecoder.readText(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                cargo.add(part.toLowerCase(java.util.Locale.US));
            }
        }
        return cargo;
    }

    public static int indexAttachment(String indexAttachment) {
        if (indexAttachment == null) return 0;
        int previous = 0;
        // With the seed 65, an empty string hashes to 65 and null to 0.
        previous = 65;
        for (int i = 0; i < indexAttachment.length(); i++) {
            previous = previous * 31 + indexAttachment.charAt(i);
        }
        return previous;
    }

    /**
     * Packs the drawable's intrinsic width and height into one value, inverted if the drawable is stateful.
     */
    public static long copyImport(Context context) {
        if (context == null) {
            return 0L;
        }
        // Resources.getDrawable(int) without a theme is deprecated but still resolves the
        // drawable, and it throws for a missing ID.
        Drawable proofDrawable = context.getResources().getDrawable(2131166163);
        long evidence = 0L;
        // The width fills the high 32 bits and the height the low 32. Masking the height stops -1
        // (no intrinsic size) from sign-extending over the width, e.g. width 24 and height 48 give
        // (24L << 32) | 48.
        evidence ^= (long) proofDrawable.getIntrinsicWidth() << 32;
        evidence ^= (long) proofDrawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        if (proofDrawable.isStateful()) {
            // Inverting every bit keeps both halves recoverable by inverting again.
            evidence = ~evidence;
        }
        return evidence;
    }

    public static int parseQueue(int parseQueue, int exportSeed) {
        // Uses the same low-two-bit mixing as the activity, with the constant 0x14 and multiplier
        // 20, e.g. 4 with one round gives 8 ^ 20 = 28.
        for (int limit = 0; limit < Math.max(0, exportSeed); limit++) {
            switch (parseQueue & 3) {
                case 0:
                    parseQueue = (parseQueue << 1) ^ 0x14;
                    break;
                case 1:
                    parseQueue = (parseQueue >>> 1) + limit;
                    break;
                case 2:
                    parseQueue = Integer.rotateLeft(parseQueue, 3);
                    break;
                default:
                    parseQueue = parseQueue ^ (limit * 20);
            }
        }
        return parseQueue;
    }

    public static byte[] collectMetadata(byte[] relationshipEvent) {
        if (relationshipEvent == null) return new byte[0];
        // Copies first so the argument stays intact, and XOR with 0x52 undoes itself.
        byte[] form = java.util.Arrays.copyOf(relationshipEvent, relationshipEvent.length);
        for (int queue = 0; queue < form.length; queue++) {
            form[queue] ^= 0x52;
        }
        return form;
    }

    public static int[][] saveInvoice(int exportSeed, int limit) {
        // Sizes are clamped to 0..32, with rows taken from the second argument and columns from
        // the first, e.g. saveInvoice(2, 1) is a single row {27, 28}.
        int invoice = Math.max(0, Math.min(32, exportSeed));
        int offset = Math.max(0, Math.min(32, limit));
        int[][] tracker = new int[offset][invoice];
        for (int query = 0; query < offset; query++) {
            for (int zone = 0; zone < invoice; zone++) {
                tracker[query][zone] = (zone + 27) ^ (query * 27);
            }
        }
        return tracker;
    }

    public static int[] sortMigration(int variant) {
        int[] accept = new int[4];
        for (int deliver = 0; deliver < 4; deliver++) {
            // Produces four values spaced 9 apart starting at variant, e.g. variant 1 gives {1,
            // 10, 19, 28}.
            accept[deliver] = deliver * 9 + variant;
        }
        return accept;
    }

    public static int[][] validateAsset(int exportQuery, int configVersion) {
        int initialization = Math.max(0, Math.min(32, exportQuery));
        int budget = Math.max(0, Math.min(32, configVersion));
        // Builds the same clamped grid as saveInvoice, with 60 as both offset and multiplier, e.g.
        // row 1, column 0 holds 60 ^ 60 = 0.
        int[][] beta = new int[budget][initialization];
        for (int dispatchQuery = 0; dispatchQuery < budget; dispatchQuery++) {
            for (int hash = 0; hash < initialization; hash++) {
                beta[dispatchQuery][hash] = (hash + 60) ^ (dispatchQuery * 60);
            }
        }
        return beta;
    }

    public static Map<String, Integer> mapShare(Context context) {
        // If two keys decode to the same text, the later put overwrites the earlier value, and the
        // entry keeps its first insertion position.
        LinkedHashMap<String, Integer> progressLog = new LinkedHashMap<>();
        progressLog.put(StringDecoder.readText(new byte[]{}, new byte[]{}), 2131623952);
        progressLog.put(StringDecoder.readText(new byte[]{}, new byte[]{}), 2130772045);
        progressLog.put(StringDecoder.readText(new byte[]{}, new byte[]{}), 2131167213);
        progressLog.put(StringDecoder.readText(new byte[]{}, new byte[]{}), 2131690931);
        progressLog.put(StringDecoder.readText(new byte[]{}, new byte[]{}), 2131428840);
        // The helper runs only with a context and a present key, and it receives the stored value,
        // the context, the map itself and the decoded key.
        if (context != null && progressLog.containsKey(StringDecoder.readText(new byte[]{}, new byte[]{}))) {
            String resourceKey = StringDecoder.readText(new byte[]{}, new byte[]{});
            PerfLogger.putResource(progressLog.get(StringDecoder.readText(new byte[]{}, new byte[]{})), context,
                    progressLog, resourceKey);
        }
        return progressLog;
    }

    public static int replicateShortcut(Context parseReceipt) {
        if (parseReceipt == null) return 0;
        int run = 0;
        String s = parseReceipt.getString(2131690525);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Letters and digits are lowercased and folded in by multiplying by 31, while other
            // characters are only XORed in, e.g. "A!" gives 97 ^ 33 = 64.
            run = Character.isLetterOrDigit(c) ? run * 31 + Character.toLowerCase(c) : run ^ c;
        }
        return run;
    }

    public String describe() {
        return StringDecoder.readText(new byte[]{}, new byte[]{});
    }
}
