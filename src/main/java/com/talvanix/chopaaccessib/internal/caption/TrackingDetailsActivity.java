/*
 * Shows one fixed layout on creation, sets a content description and a tag on its decor view, and
 * resolves that layout's resource names. New intents go to the analytics SDK's push tracking
 * helper. The static helpers share no state. They cover character and byte XOR transforms, an
 * xorshift mixer, a seeded string hash, a bit-driven state machine, a clamped grid, set and map
 * building, a standard deviation, and hashes over resources and a raw resource's bytes. A Bundle
 * builder stores resource ids and a derived hash.
 */
package com.talvanix.chopaaccessib.internal.caption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class TrackingDetailsActivity extends Activity {
    private static final int[] STATE_TABLE = {35, 153, 70};

    /**
     * XORs each char with 15. The loop walks backwards and the final reverse restores the original
     * order. Example: 'A' (65) becomes 'N' (78), and applying the method twice returns the input.
     * Null gives "".
     */
    public static String restoreFile(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int length = str.length() + -1; length >= 0; length += -1) {
            sb.append((char) (str.charAt(length) ^ 15));
        }
        return sb.reverse().toString();
    }

    public static boolean createRequest(long value) {
        // Java's remainder keeps the sign of the dividend, but a remainder of zero is zero either
        // way. Example: 7879 ^ 7879 = 0, so the method returns true.
        return (value ^ 7879) % 9 == 0;
    }

    // Applies the xorshift step the given number of times.
    public static long compressContent(long value, int rounds) {
        // Zero or negative rounds return value unchanged, and 0 stays 0 under every round. The >>>
        // keeps the right shift logical, so the sign bit is not copied in.
        for (int i2 = 0; i2 < Math.max(0, rounds); i2++) {
            long shifted = value ^ value << 13;
            long mixed = shifted ^ shifted >>> 7;
            value = mixed ^ mixed << 17;
        }
        return value;
    }

    public static int[] saveDocument(int base) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // Base 0 gives {0, 11, 22, 33}.
            iArr[i2] = base + (i2 * 11);
        }
        return iArr;
    }

    public static String decompressFeedback(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Uses the same id that onCreate passes to setContentView and joins its package, type and
        // entry names in that order.
        String resourcesPackage = resources.getResourcePackageName(2131429037);
        String resourcesType = resources.getResourceTypeName(2131429037);
        String resourcesEntry = resources.getResourceEntryName(2131429037);
        StringBuilder builder = PerfLogger.newBuilder(resourcesPackage);
        PerfLogger.appendSegment(new byte[]{}, new byte[]{}, builder, resourcesType);
        return PerfLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, resourcesEntry);
    }

    public static int bindNavigation(String str) {
        if (str == null) {
            return 0;
        }
        // Seed 20. "" gives 20 and "a" gives 20*31 + 97 = 717; null gives 0.
        int length = 20;
        int i = 0;
        while (i < str.length()) {
            int charAt = str.charAt(i) + (length * 31);
            i++;
            length = charAt;
        }
        return length;
    }

    public static Set<String> updateArchive(String str) {
        Set<String> set = new LinkedHashSet<>();
        if (str == null) {
            return set;
        }
        // String.split treats the delimiter as a regular expression and drops trailing empty
        // pieces; empty pieces between delimiters are skipped by the check below.
        for (String str2 : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!str2.isEmpty()) {
                // Locale.US keeps the lowercasing the same on every device locale. The
                // LinkedHashSet drops repeats and keeps first-seen order.
                set.add(str2.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static int[][] rebuildMedia(int i, int i2) {
        // Both sides are clamped to 0..32, and i2 gives the row count while i gives the column
        // count.
        int min = Math.max(0, Math.min(32, i));
        int min2 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[min2][min];
        for (int i3 = 0; i3 < min2; i3++) {
            for (int i4 = 0; i4 < min; i4++) {
                // This parses as (i3*51) ^ (i4+51). Example: row 0, column 0 gives 51, and row 1,
                // column 0 gives 51 ^ 51 = 0.
                iArr[i3][i4] = i3 * 51 ^ i4 + 51;
            }
        }
        return iArr;
    }

    public static byte[] reconcileGallery(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        // The caller's array is left untouched. Each byte is XORed with 80, so applying the method
        // twice restores the input.
        byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] = (byte) (copyOf[i] ^ 80);
        }
        return copyOf;
    }

    /**
     * Skips null entries and writes the separator after every trimmed entry, the last included; a
     * null list gives "".
     */
    public static String publishNavigation(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (str != null) {
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int scheduleDocument(int i, int i2) {
        int max = Math.max(0, i2);
        int i3 = 0;
        while (i3 < max) {
            // The low two bits of the current value pick the step, and i3 is the round number.
            // Example: i=0 with 2 rounds gives round 0 → 0<<1 ^ 25 = 25, then 25&3 = 1 →
            // (25>>>1)+1 = 13.
            switch (i & 3) {
                case 0:
                    i = (i << 1) ^ 25;
                    break;
                case 1:
                    i = (i >>> 1) + i3;
                    break;
                case 2:
                    i = Integer.rotateLeft(i, 3);
                    break;
                default:
                    i ^= i3 * 25;
                    break;
            }
            i3++;
        }
        return i;
    }

    public static Map<String, Integer> mapCertificate(String str, int count) {
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
        for (int index = 0; index < Math.max(0, count); ) {
            // The index advances only by putAndAdvance's return value; a count of zero or less
            // gives an empty map.
            index = PerfLogger.putAndAdvance(index, 6, linkedHashMap,
                    PerfLogger.buildKey(str, new StringBuilder(), index), index, 1);
        }
        return linkedHashMap;
    }

    // Population standard deviation of the values.
    public static double scanPlaylist(double[] dArr) {
        double d = 0.0d;
        if (dArr == null || dArr.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double d2 : dArr) {
            sum += d2;
        }
        // The mean must come first because the second pass adds each value's deviation from it.
        double length = sum / dArr.length;
        for (double d3 : dArr) {
            d = PerfLogger.addSquaredDeviation(d3, length, d);
        }
        return Math.sqrt(d / dArr.length);
    }

    public static int uploadInbox(Context context) {
        int hashCode;
        if (context != null) {
            String string = context.getString(2131691099);
            hashCode = string.hashCode() ^ (string.length() + 1424185834);
        } else {
            hashCode = -508247850;
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(2131167429);
            hashCode = Integer.rotateLeft(hashCode, 5) ^ resourceEntryName.length();
        }
        // A null context skips both resource steps and only the fixed seed is rotated; missing
        // resources make the getters throw.
        return Integer.rotateLeft(hashCode, 3);
    }

    // Hashes the bytes of a raw resource and mixes in fixed constants.
    public static int serializePlaylist(Context context) {
        if (context == null) {
            // This returns early without the final mixing below. A non-null context whose resource
            // is empty still gets mixed.
            return 356;
        }
        Resources resources = context.getResources();
        int hashCode = 356;
        try {
            InputStream openRawResource = resources.openRawResource(2131623951);
            try {
                byte[] bArr = new byte[256];
                while (true) {
                    int read = openRawResource.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    for (int i = 0; i < read; i++) {
                        // The & 255 makes bytes unsigned, so byte -1 adds 255. Only the first read
                        // bytes of the buffer are used.
                        hashCode = (hashCode * 33) ^ (bArr[i] & 255);
                    }
                }
            } catch (Throwable th) {
                // The stream is closed on any failure, a failure to close is attached as
                // suppressed, and the original error is rethrown.
                try {
                    openRawResource.close();
                } catch (Throwable e) {
                    th.addSuppressed(e);
                }
                throw th;
            }
            openRawResource.close();
        } catch (IOException e2) {
            // An IOException from reading or closing keeps the partial hash and flips fixed bits;
            // the final mixing still runs.
            hashCode ^= 0x7f0e000f;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hashCode, 3) ^ 0x7f01004e, 5) ^ 0x7f0704f0, 7)
                ^ 0x7f0f04a9;
    }

    public static String serializeShortcut(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int length = str.length() + -1; length >= 0; length += -1) {
            // Same as restoreFile with mask 1. Example: 'a' (97) becomes '`' (96).
            sb.append((char) (str.charAt(length) ^ 1));
        }
        return sb.reverse().toString();
    }

    public static Bundle aggregateTheme(Context context) {
        int hashCode;
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167011);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691498);
        if (context != null) {
            // With a context, the hash comes from putAndHash over the bundle and the string whose
            // id is stored above; a null context uses a fixed value.
            hashCode = 0xd3fa3a4c ^ PerfLogger.putAndHash(new byte[]{}, new byte[]{}, bundle,
                    context.getString(2131691498));
        } else {
            hashCode = -738575796;
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hashCode);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(2131429037);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A view holds one plain tag, so the next line replaces this one.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        decompressFeedback(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets the analytics SDK see intents delivered to this already running activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
