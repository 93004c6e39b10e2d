/*
 * Custom View that fills an anti-aliased circle centred in its bounds, with a radius of one third
 * of the shorter side. It carries a large set of independent static helpers. These include seeded
 * polynomial string hashes, byte and character XOR transforms, a root-mean-square spread over
 * doubles, and clamped int tables. There are also bit mixers and fingerprints built from
 * resources, raw streams and animations reached through a Context. The Paint field is used only by
 * onDraw, and the helpers touch no instance state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AlertBannerLayout extends View {

    private static final int[] DEFAULT_VALUES = new int[]{24, 77, 216};

    private final Paint paint;

    public AlertBannerLayout(Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Both constructors must create the Paint because the
        // field is final and onDraw needs it.
        this.paint = new Paint(1);
    }

    public static String aggregateTheme(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            // Null elements are skipped. Every kept element is trimmed and followed by the
            // separator, so a non-empty result ends with it.
            if (str != null) {
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int collectBookmark(String str) {
        if (str == null) {
            return 0;
        }
        int i = 22;
        int i2 = 0;
        while (i2 < str.length()) {
            // Polynomial hash with seed 22 and multiplier 31 that wraps on int overflow. "a" gives
            // 22*31+97 = 779, and an empty string returns the seed 22.
            i = (i * 31) + str.charAt(i2);
            i2++;
        }
        return i;
    }

    public static double combineNetwork(double[] dArr) {
        double d = 0.0d;
        if (dArr != null) {
            // Both a null and an empty array give 0, which avoids dividing by a zero length.
            if (dArr.length == 0) {
                return 0.0d;
            }
            double dLength = 0.0d;
            for (double d2 : dArr) {
                dLength += d2;
            }
            // The mean must be known before the second pass, because each element's term is
            // combined with it.
            double length = dLength / dArr.length;
            for (double d3 : dArr) {
                d = TimingLogger.addSquaredDeviation(d3, length, d);
            }
            // Divides by n rather than n-1 before taking the square root.
            return Math.sqrt(d / dArr.length);
        }
        return 0.0d;
    }

    public static byte[] compareInvoice(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        // Copies first so the input is untouched. XOR 21 undoes itself when applied again.
        byte[] bArrCopyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < bArrCopyOf.length; i++) {
            bArrCopyOf[i] = (byte) (bArrCopyOf[i] ^ 21);
        }
        return bArrCopyOf;
    }

    public static int[] enqueueCertificate(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // Builds an arithmetic run with step 11, so i = 5 gives [5, 16, 27, 38].
            iArr[i2] = (i2 * 11) + i;
        }
        return iArr;
    }

    public static int enqueueLibrary(int i, int i2) {
        int i3 = i;
        int i4 = 0;
        while (i4 < Math.max(0, i2)) {
            // Each round branches on the low two bits of the current value. Trace with i = 1 and
            // two rounds: bits 01 give 0 + (1 >>> 1) = 0, then bits 00 give (0 << 1) ^ 64 = 64.
            int i5 = i3 & 3;
            if (i5 != 0) {
                if (i5 == 1) {
                    i3 = i4 + (i3 >>> 1);
                } else if (i5 == 2) {
                    i3 = Integer.rotateLeft(i3, 3);
                } else {
                    i3 ^= i4 * 64;
                }
            } else {
                i3 = (i3 << 1) ^ 64;
            }
            i4++;
        }
        return i3;
    }

    public static int extractAuth(Context context) {
        int hash;
        if (context != null) {
            String string = context.getString(2131690584);
            hash = string.hashCode() ^ (string.length() + 1427546265);
        } else {
            // With no Context the seed is a fixed constant and both resource lookups are skipped,
            // so the result is always rotateLeft of that constant by 3.
            hash = -508139449;
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(2131166273);
            // Mixes in only the length of the entry name, so two names of equal length contribute
            // alike.
            hash = Integer.rotateLeft(hash, 5) ^ resourceEntryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static long formatDatabase(long j, int i) {
        long j2 = j;
        int i2 = 0;
        // xorshift rounds
        while (i2 < Math.max(0, i)) {
            // Same 13, 7, 17 xorshift rounds as in AccountResolver. A non-positive count returns j
            // unchanged.
            long j3 = j2 ^ (j2 << 13);
            j2 = j3 ^ (j3 >>> 7);
            j2 = j2 ^ (j2 << 17);
            i2++;
        }
        return j2;
    }

    public static String groupProfile(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three lookups use the same id. An id missing from the resources makes Resources
        // throw NotFoundException.
        String resourcePackageName = resources.getResourcePackageName(2131428516);
        String resourceTypeName = resources.getResourceTypeName(2131428516);
        String resourceEntryName = resources.getResourceEntryName(2131428516);
        StringBuilder sb = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendWithSeparator(new byte[]{}, new byte[]{}, sb, resourceTypeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, resourceEntryName);
    }

    public static Bundle groupTimeline(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166194);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691441);
        // This default is stored when no Context is given, so the key set is the same with or
        // without one.
        int i = -737470347;
        if (context != null) {
            String string = context.getString(2131691441);
            i = 0xd40b1875 ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, string);
        }
        // Written only after the hash step has run, so it holds the computed value rather than the
        // default.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        return bundle;
    }

    public static int[] inspectBackup(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // Arithmetic run with step 3, so i = 2 gives [2, 5, 8, 11].
            iArr[i2] = (i2 * 3) + i;
        }
        return iArr;
    }

    public static String inspectBookmark(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        int length = str.length() - 1;
        while (length >= 0) {
            // Reversing twice cancels out, leaving each char XOR 22 in order, so 'A' (65) becomes
            // 'W' (87).
            sb.append((char) (str.charAt(length) ^ 22));
            length--;
        }
        return sb.reverse().toString();
    }

    public static int inspectCalendar(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animationLoadAnimation = AnimationUtils.loadAnimation(context, 2130772044);
        // Same fingerprint as AccountResolver.registerCatalog for a different animation. A missing
        // interpolator XORs in 0.
        long j = ((animationLoadAnimation.getDuration() * 31) + animationLoadAnimation.getStartOffset()) ^ (animationLoadAnimation.getInterpolator() != null ? TimingLogger.interpolatorHash(animationLoadAnimation) : 0L);
        return (int) ((j >>> 32) ^ j);
    }

    public static int readStorage(String str) {
        if (str == null) {
            return 0;
        }
        int i = 18;
        int i2 = 0;
        while (i2 < str.length()) {
            // Same polynomial hash as collectBookmark but seeded with 18, so "a" gives 18*31+97 =
            // 655.
            i = (i * 31) + str.charAt(i2);
            i2++;
        }
        return i;
    }

    public static int scanFeedback(Context context) {
        int i = 456;
        if (context == null) {
            // A null Context returns the seed directly and skips the final mixing rounds.
            return 456;
        }
        Resources resources = context.getResources();
        // try-with-resources closes the raw stream on every path. Reading in 256-byte chunks keeps
        // memory fixed for any resource size.
        try (InputStream stream = resources.openRawResource(2131623952)) {
            byte[] buffer = new byte[256];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                for (int i2 = 0; i2 < read; i2++) {
                    // Masking with 0xff keeps bytes unsigned, so 0x80 adds 128 instead of -128.
                    i = (buffer[i2] & 0xff) ^ (i * 33);
                }
            }
        } catch (IOException e) {
            // On a read error the bytes hashed so far are kept and flipped by a fixed mask, so the
            // method still returns a value.
            i ^= 0x7f0e0010;
        }
        // Three rotate-then-XOR rounds spread the accumulated bits before returning.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(i, 3) ^ 0x7f01004e, 5) ^ 0x7f07057b, 7)
                ^ 0x7f0f06b9;
    }

    public static Map<String, Integer> selectRequest(String str, int i) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i2 = 0;
        while (i2 < Math.max(0, i)) {
            // Same builder as AccountResolver.applyDelivery with 15 as the second argument. A
            // count of zero or less returns an empty map.
            i2 = TimingLogger.putAndStep(i2, 15, linkedHashMap, TimingLogger.buildKey(str, new StringBuilder(), i2), i2, 1);
        }
        return linkedHashMap;
    }

    public static boolean selectSubscription(long j) {
        // Holds when the XOR is a multiple of 3. For j = 0, 41082 has digit sum 15, so the result
        // is true.
        return (j ^ 41082) % 3 == 0;
    }

    public static int[][] serializeIdentity(int i, int i2) {
        // Both sizes are clamped to 0..32, so negative inputs give empty dimensions and large ones
        // cap at 32. Rows come from i2 and columns from i.
        int length = Math.max(0, Math.min(32, i));
        int length2 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[length2][length];
        for (int i3 = 0; i3 < length2; i3++) {
            for (int i4 = 0; i4 < length; i4++) {
                // Row 1, column 0 gives 42 ^ 42 = 0, and row 0, column 1 gives 0 ^ 43 = 43.
                iArr[i3][i4] = (i3 * 42) ^ (i4 + 42);
            }
        }
        return iArr;
    }

    public static Set<String> syncPreference(String str) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        String[] strArrSplit = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int length = strArrSplit.length;
        int i = 0;
        while (i < length) {
            String str2 = strArrSplit[i];
            if (!str2.isEmpty()) {
                // As in measureSession, empty tokens are dropped, case is folded with Locale.US,
                // and the first occurrence of each token wins.
                linkedHashSet.add(str2.toLowerCase(Locale.US));
            }
            i++;
        }
        return linkedHashSet;
    }

    public static String updateResponse(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                // Same join as aggregateTheme: trimmed non-null items, each followed by the
                // separator.
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static double uploadImport(double[] dArr) {
        double d = 0.0d;
        if (dArr != null) {
            if (dArr.length == 0) {
                return 0.0d;
            }
            double length = 0.0d;
            for (double d2 : dArr) {
                length += d2;
            }
            // Mean first, then the root of the accumulated total over n, matching combineNetwork.
            double length2 = length / dArr.length;
            for (double d3 : dArr) {
                d = TimingLogger.addSquaredDeviation(d3, length2, d);
            }
            return Math.sqrt(d / dArr.length);
        }
        return 0.0d;
    }

    public static String weaveApp(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // Starts with the resource type name, then the helpers append more pieces in this fixed
        // order.
        sb.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623945);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131166431);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690310);
    }

    public static Map<String, Integer> weaveCache(String str, int i) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i2 = 0;
        while (i2 < Math.max(0, i)) {
            // Same map builder with 4 as the second argument.
            i2 = TimingLogger.putAndStep(i2, 4, linkedHashMap, TimingLogger.buildKey(str, new StringBuilder(), i2), i2, 1);
        }
        return linkedHashMap;
    }

    public static int[][] weaveMessage(int i, int i2) {
        int length = Math.max(0, Math.min(32, i));
        int length2 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[length2][length];
        for (int i3 = 0; i3 < length2; i3++) {
            int i4 = 0;
            while (i4 < length) {
                // Row 1, column 0 gives 23 ^ 23 = 0, and row 0, column 1 gives 0 ^ 24 = 24.
                iArr[i3][i4] = (i3 * 23) ^ (i4 + 23);
                i4++;
            }
        }
        return iArr;
    }

    public static int weaveMetadata(int i, int i2) {
        int i3 = i;
        int i4 = 0;
        while (i4 < Math.max(0, i2)) {
            // Same four-way round as enqueueLibrary with 251 in place of 64. Starting from 1 with
            // two rounds gives 0 and then 251.
            int i5 = i3 & 3;
            if (i5 != 0) {
                if (i5 != 1) {
                    if (i5 != 2) {
                        i3 ^= i4 * 251;
                    } else {
                        i3 = Integer.rotateLeft(i3, 3);
                    }
                } else {
                    i3 = (i3 >>> 1) + i4;
                }
            } else {
                i3 = (i3 << 1) ^ 251;
            }
            i4++;
        }
        return i3;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // The view's width and height are read on each draw, so the circle follows size changes. A
        // 300x150 view gets centre (150, 75) and radius 50.
        super.onDraw(canvas);
        this.paint.setColor(-11721567);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, Math.min(getWidth(), getHeight()) / 3.0f, this.paint);
    }

    /**
     * This two-argument constructor is the one Android calls when inflating the view from XML.
     */
    public AlertBannerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint(1);
    }
}
