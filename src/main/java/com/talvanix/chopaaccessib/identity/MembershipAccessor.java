/*
 * A holder class with a fixed marker and revision, plus independent static helpers. The helpers
 * cover integer and long bit-mixers, statistics, string transforms, resource-derived fingerprints
 * and small generated arrays. Several repeat the logic of helpers in LinkFormatter,
 * MediaActionBroadcastReceiver or ImageTileLayout, some with different constants. The
 * context-based helpers return 0, 0L or an empty string when the context is null.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class MembershipAccessor {
    private static final int[] STATE_TABLE = {31, 102, 81};

    private final long revision;
    private final String marker;

    public MembershipAccessor() {
        marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        revision = 43040L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Uses the same four-way state machine as LinkFormatter.aggregateDevice, with 0x3A and 58 in
     * place of 0xDC and 220. Example with start=2, depth=1: 2&3 is 2, so rotating left by 3 gives
     * 16.
     */
    public static int inspectMembership(int start, int depth) {
        int state = start;
        for (int i = 0; i < Math.max(0, depth); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x3A;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 58;
                    break;
            }
        }
        return state;
    }

    /**
     * The loop body is empty. TimingLogger.advanceBinding in the update clause receives the map
     * and a key built from seed and i, and returns the next index, so the loop ends only if that
     * index grows past span. A span of zero or less returns an empty map.
     */
    public static Map<String, Integer> bindIdentity(String seed, int span) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, span); i = TimingLogger.advanceBinding(i, 8, out, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
            // the update expression fills the map and advances the index
        }
        return out;
    }

    /**
     * Uses the same two-pass mean-then-spread computation as LinkFormatter.compareSession, with
     * the same 0.0 result for null or empty input.
     */
    public static double decodeEditor(double[] sample) {
        if (sample == null || sample.length == 0) {
            return 0.0;
        }
        double avg = 0.0;
        for (double value : sample) {
            avg += value;
        }
        avg /= sample.length;
        double var = 0.0;
        for (double value : sample) {
            var = TimingLogger.accumulateSquare(value, avg, var);
        }
        var /= sample.length;
        return Math.sqrt(var);
    }

    /**
     * Walks the string backwards, XORing each char with 0x16, then reverses the builder, so the
     * output keeps the input's order. For example, "A" (0x41) becomes "W" (0x57), and applying the
     * method again restores the input.
     */
    public static String loadPlaylist(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            out.append((char) (input.charAt(i) ^ 0x16));
        }
        return out.reverse().toString();
    }

    /**
     * Returns four values stepping by 2 from start, so start 5 gives {5, 7, 9, 11}; values near
     * Integer.MAX_VALUE wrap.
     */
    public static int[] measureDelivery(int start) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = start + i * 2;
        }
        return out;
    }

    /**
     * loadAnimation throws Resources.NotFoundException for a missing id. The token is duration*31
     * plus start offset, XORed with TimingLogger's interpolator hash when one is set. Its high and
     * low 32 bits are then folded together, as Long.hashCode does. With duration 300, offset 0 and
     * no interpolator the result is 9300.
     */
    public static int evaluateMembership(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
        long token = animation.getDuration() * 31L;
        token += animation.getStartOffset();
        Interpolator interpolator = animation.getInterpolator();
        if (interpolator != null) {
            token ^= (long) TimingLogger.hashInterpolator(animation);
        }
        return (int) (token ^ (token >>> 32));
    }

    /**
     * Uses the same tokenizing as MediaActionBroadcastReceiver.encodeLink: split on the decoded
     * regex, skip empty tokens, lowercase, keep first-seen order.
     */
    public static Set<String> deduplicateWorkspace(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) {
            return out;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                out.add(token.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Uses the same xorshift rounds as MediaActionBroadcastReceiver.allocateEvent; a depth of zero
     * or less returns start.
     */
    public static long dispatchLocation(long start, int depth) {
        long state = start;
        for (int i = 0; i < Math.max(0, depth); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static long resolveToken(Context context) {
        if (context == null) {
            return 0L;
        }
        // Resources.getDrawable(int) loads without a theme and throws Resources.NotFoundException
        // when the id is missing.
        Drawable drawable = context.getResources().getDrawable(R.drawable.xg30hn);
        // Width fills the upper 32 bits, and height, masked as unsigned, fills the lower 32. An
        // intrinsic size of -1, meaning no size, sets the whole low half to ones. Stateful
        // drawables then have every bit inverted.
        long value = (((long) drawable.getIntrinsicWidth()) << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (drawable.isStateful()) {
            value = ~value;
        }
        return value;
    }

    public static String resolveAuth(Context context) {
        if (context == null) {
            return "";
        }
        // Each name lookup throws Resources.NotFoundException for an unknown id. The builder from
        // startBuilder is passed through both append calls, which keeps the package, type, entry
        // order.
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131428020);
        String type = resources.getResourceTypeName(2131428020);
        String name = resources.getResourceEntryName(2131428020);
        StringBuilder out = TimingLogger.startBuilder(pkg);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, out, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, out, name);
    }

    /**
     * Works like ImageTileLayout.routeArchive: each non-null note is trimmed and followed by the
     * separator, and a null list gives an empty string.
     */
    public static String extractActivity(List<String> notes) {
        if (notes == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String note : notes) {
            if (note != null) {
                out.append(note.trim());
                out.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    /**
     * Both sides are clamped to 0..32, so a negative size gives an empty array and 100 becomes 32.
     * Cell (y, x) holds (y*95) XOR (x+95); for y=1, x=0 that is 95 XOR 95 = 0.
     */
    public static int[][] restoreCache(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] cache = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                cache[y][x] = (y * 95) ^ (x + 95);
            }
        }
        return cache;
    }

    /**
     * Uses the String.hashCode recurrence seeded with 0x4E instead of 0, overflowing silently. The
     * empty string returns 78, and "a" returns 78*31+97 = 2515.
     */
    public static int assembleContact(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 0x4E;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }
}
