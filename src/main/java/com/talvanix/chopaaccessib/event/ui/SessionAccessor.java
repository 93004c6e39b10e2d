/*
 * A final class whose static helpers are stateless and independent. They cover bit tests, offset
 * arrays, XOR transforms, xorshift and branch mixers, bounded grids, tokenizers and joiners, and
 * hashes over a drawable, an animation and a string resource. Several of them pass builders or
 * maps into TimingLogger and return its results. An instance holds a decoded marker and a revision
 * fixed by the constructor; describe reads neither of them.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SessionAccessor {

    private static final int[] DEFAULT_VALUES = {37, 159, 189};

    /**
     * 8 is a power of two, so this holds exactly when the low three bits of the XOR are zero.
     * 0x65BB ends in binary 011, so the result is true only when revision & 7 == 3, negatives
     * included.
     */
    public static boolean aggregateReader(long revision) {
        return ((revision ^ 0x65BBL) % 8) == 0;
    }

    /**
     * Returns snapshot, +9, +18 and +27, with int wraparound.
     */
    public static int[] applyChannel(int snapshot) {
        int[] revision = new int[4];
        for (int index = 0; index < 4; index++) {
            revision[index] = snapshot + index * 9;
        }
        return revision;
    }

    /**
     * Packs the intrinsic width into the high 32 bits and the height into the low 32, and inverts
     * the result for stateful drawables. A null context returns 0.
     */
    public static long applyCheckout(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable revision = context.getResources().getDrawable(2131167293);
        long snapshot = ((long) revision.getIntrinsicWidth() << 32)
                ^ ((long) revision.getIntrinsicHeight() & 0xffffffffL);
        return revision.isStateful() ? ~snapshot : snapshot;
    }

    /**
     * Flips the lowest bit of each byte on a copy (0x10 becomes 0x11), so a second call restores
     * the data; null gives an empty array.
     */
    public static byte[] applyOrder(byte[] revision) {
        if (revision == null) {
            return new byte[0];
        }
        byte[] snapshot = Arrays.copyOf(revision, revision.length);
        for (int index = 0; index < snapshot.length; index++) {
            snapshot[index] = (byte) (snapshot[index] ^ 0x01);
        }
        return snapshot;
    }

    /**
     * Same package, type and entry order into the TimingLogger builder as the activity's layout
     * lookup, here for a different resource id.
     */
    public static String bindWeb(Context context) {
        if (context == null) {
            return "";
        }
        Resources revision = context.getResources();
        String snapshot = revision.getResourcePackageName(2131429446);
        String signature = revision.getResourceTypeName(2131429446);
        String token = revision.getResourceEntryName(2131429446);
        StringBuilder key = TimingLogger.startBuilder(snapshot);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, key, signature);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, key, token);
    }

    /**
     * label sets the columns and limit the rows, each clamped to 0..32. Cell (row 1, column 0) is
     * (0+5)^(1*5) = 0.
     */
    public static int[][] compareContact(int label, int limit) {
        int revision = Math.max(0,Math.min(32,label));
        int snapshot = Math.max(0,Math.min(32,limit));
        int[][] signature = new int[snapshot][revision];
        for (int index=0;index<snapshot;index++){
            for (int offset=0;offset<revision;offset++){
                int token = offset + 5;
                int key = index * 5;
                signature[index][offset]=token^key;
            }
        }
        return signature;
    }

    /**
     * Same two-pass computation as the activity's mergeSubscription, with 0.0 for null or empty
     * input.
     */
    public static double compressVideo(double[] label) {
        if (label == null || label.length == 0) {
            return 0.0;
        }
        double revision = 0.0;
        for (double snapshot : label) {
            revision += snapshot;
        }
        double signature = revision / label.length;
        double token = 0.0;
        for (double key : label) {
            token = TimingLogger.accumulateSquare(key, signature, token);
        }
        return Math.sqrt(token / label.length);
    }

    public static String connectCoupon(String label) {
        if (label == null) {
            return "";
        }
        StringBuilder revision = new StringBuilder(label.length());
        for (int snapshot = label.length() - 1; snapshot >= 0; snapshot--) {
            revision.append((char) (label.charAt(snapshot) ^ 12));
        }
        // The reverse undoes the back-to-front walk, so each character is XORed with 12 in its
        // original place.
        return revision.reverse().toString();
    }

    /**
     * The low two bits pick the branch in each round. For label 4 and one round: (4<<1)^222 =
     * 8^222 = 214.
     */
    public static int decompressStatus(int label, int limit) {
        int revision = label;
        for (int snapshot = 0; snapshot < Math.max(0, limit); snapshot++) {
            switch (revision & 3) {
                case 0:
                    revision = (revision << 1) ^ 222;
                    break;
                case 1:
                    revision = (revision >>> 1) + snapshot;
                    break;
                case 2:
                    revision = Integer.rotateLeft(revision, 3);
                    break;
                default:
                    revision ^= snapshot * 222;
                    break;
            }
        }
        return revision;
    }

    public static int encodePermission(Context context) {
        if (context == null) {
            return 0;
        }
        Animation revision = AnimationUtils.loadAnimation(context, 2130772045);
        // Scales the duration by 31 and adds the start offset in long arithmetic. The interpolator
        // hash is mixed in only when an interpolator is set, and the high and low halves are
        // folded into an int.
        long duration = (long) revision.getDuration() * 31L;
        long start = duration + revision.getStartOffset();
        if (revision.getInterpolator() != null) {
            start ^= TimingLogger.interpolatorHash(revision);
        }
        return (int) (start ^ (start >>> 32));
    }

    public static int encryptActivity(Context context) {
        if (context == null) {
            return 0;
        }
        String revision = context.getString(R.string.mvqq);
        int snapshot = 0;
        for (int index = 0; index < revision.length(); index++) {
            char token = revision.charAt(index);
            // Letters and digits are lowercased before the 31-multiplier step, so their case does
            // not matter: "Ab" and "AB" both give 31*97+98 = 3105. Other characters are XORed in
            // instead.
            snapshot = Character.isLetterOrDigit(token)
                    ? 31 * snapshot + Character.toLowerCase(token)
                    : snapshot ^ token;
        }
        return snapshot;
    }

    public static int groupStorage(String label) {
        if (label == null) {
            return 0;
        }
        int revision = 33;
        for (int snapshot = 0; snapshot < label.length(); snapshot++) {
            // Seeded with 33 and wrapping on overflow; "" returns 33.
            revision = 31 * revision + label.charAt(snapshot);
        }
        return revision;
    }

    public static Set<String> joinNotification(String label) {
        Set<String> revision = new LinkedHashSet<>();
        if (label == null) {
            return revision;
        }

        for (String snapshot : label.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!snapshot.isEmpty()) {
                revision.add(snapshot.toLowerCase(Locale.US));
            }
        }
        return revision;
    }

    public static Map<String, Integer> mapNotification(String label, int limit) {
        LinkedHashMap<String, Integer> revision = new LinkedHashMap<>();
        // Same stepLoop-driven loop as foldQueue with step argument 7. The returned indices decide
        // when it ends, and a limit of zero or less returns an empty map.
        for (int index = 0; index < Math.max(0, limit); index = TimingLogger.stepLoop(index, 7, revision, TimingLogger.prepareKey(label, new StringBuilder(), index), index, 1)) {
        }
        return revision;
    }

    public static long routeResponse(long label, int limit) {
        long revision = label;
        for (int snapshot = 0; snapshot < Math.max(0, limit); snapshot++) {
            // The xorshift leaves 0 fixed, and zero or negative limit returns label as is.
            revision ^= revision << 13;
            revision ^= revision >>> 7;
            revision ^= revision << 17;
        }
        return revision;
    }

    public static String serializeMembership(List<String> label) {
        if (label == null) {
            return "";
        }
        StringBuilder revision = new StringBuilder();
        for (String snapshot : label) {
            if (snapshot != null) {
                revision.append(snapshot.trim());
                // The decoded separator follows every non-null trimmed entry, including the last.
                revision.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return revision.toString();
    }
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public SessionAccessor() {
        // Every instance gets the same revision, since no constructor takes it as a parameter.
        revision = 53768L;
    }

    public String describe() {
        // Returns a freshly decoded string and reads neither field.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
