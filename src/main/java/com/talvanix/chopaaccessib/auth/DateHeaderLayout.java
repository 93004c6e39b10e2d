/*
 * Custom View that fills a circle of one fixed colour, centred in its bounds, with a radius of one
 * third of the smaller side. It draws with an anti-aliased Paint created in each constructor. The
 * static helpers are standalone computations on their arguments or on resources read through a
 * Context. Neither onDraw nor the constructors call them, and they share no mutable state.
 */
package com.talvanix.chopaaccessib.auth;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DateHeaderLayout extends android.view.View {
    private static final int[] DEFAULT_VALUES = {75, 151, 196};
    /**
     * Final and built in both constructors, so onDraw reuses it instead of allocating; flag 1 is
     * Paint.ANTI_ALIAS_FLAG.
     */
    private final android.graphics.Paint paint;

    public DateHeaderLayout(android.content.Context context) {
        super(context);
        this.paint = new android.graphics.Paint(1);
    }

    /**
     * The loop has no body: TimingLogger.advance receives a key from buildKey, the map, the index
     * and 4, and returns the next index, so advance decides what is stored and when the loop
     * stops. If i <= 0, an empty map is returned.
     */
    public static java.util.Map<String, Integer> checkCart(String str, int i) {
        java.util.LinkedHashMap linkedHashMap = new java.util.LinkedHashMap();
        for (int i2 = 0; i2 < Math.max(0, i); i2 = TimingLogger.advance(i2, 4, linkedHashMap, TimingLogger.buildKey(str, new StringBuilder(), i2), i2, 1)) {
        }
        return linkedHashMap;
    }

    /**
     * Trims each non-null element and appends StringDecoder.decode's output after every element,
     * including the last; null gives an empty string.
     */
    public static String createShare(java.util.List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Repeats i2 times, choosing a step by the low two bits of i (0 doubles then XORs 153, 1
     * shifts right and adds the round, 2 rotates by 3, 3 XORs round*153). Example: i = 4, i2 = 1
     * gives 8 ^ 153 = 145.
     */
    public static int createTracking(int i, int i2) {
        for (int i3 = 0; i3 < Math.max(0, i2); i3++) {
            int i4 = i & 3;
            if (i4 == 0) {
                i = 153 ^ (i << 1);
            } else if (i4 == 1) {
                i = (i >>> 1) + i3;
            } else if (i4 != 2) {
                i ^= i3 * 153;
            } else {
                i = Integer.rotateLeft(i, 3);
            }
        }
        return i;
    }

    /**
     * Joins one fixed resource's package, type and entry names; a missing ID throws
     * Resources.NotFoundException.
     */
    public static String extractNavigation(android.content.Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources resources = context.getResources();
        String resourcePackageName = resources.getResourcePackageName(2131428617);
        String resourceTypeName = resources.getResourceTypeName(2131428617);
        String resourceEntryName = resources.getResourceEntryName(2131428617);
        StringBuilder sb = TimingLogger.startBuilder(resourcePackageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, resourceTypeName);
        return TimingLogger.appendPartAndFinish(new byte[]{}, new byte[]{}, sb, resourceEntryName);
    }

    /**
     * Hashes the same raw resource as DataSyncReceiver.observeUpload, but with seed 169 and
     * different final XOR constants. Read failures XOR a constant in rather than propagating.
     */
    public static int partitionIdentity(android.content.Context context) {
        int i = 169;
        if (context == null) {
            return 169;
        }
        android.content.res.Resources resources = context.getResources();
        try {
            java.io.InputStream openRawResource = resources.openRawResource(2131623945);
            try {
                byte[] bArr = new byte[256];
                while (true) {
                    int read = openRawResource.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    for (int i2 = 0; i2 < read; i2++) {
                        i = (bArr[i2] & 255) ^ (i * 33);
                    }
                }
            } catch (Throwable th) {
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            openRawResource.close();
        } catch (java.io.IOException unused) {
            i ^= 0x7f0e0009;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(i, 3) ^ 0x7f010049, 5) ^ 0x7f070559, 7)
                ^ 0x7f0f05a7;
    }

    /**
     * Splits on the decoded regex, skips empty pieces, lower-cases with Locale.US and keeps
     * first-seen unique entries; null gives an empty set.
     */
    public static java.util.Set<String> processShipment(String str) {
        java.util.LinkedHashSet linkedHashSet = new java.util.LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        for (String str2 : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!str2.isEmpty()) {
                linkedHashSet.add(str2.toLowerCase(java.util.Locale.US));
            }
        }
        return linkedHashSet;
    }

    /**
     * i xorshift rounds (13, 7, 17); i <= 0 returns j unchanged and 0 stays 0.
     */
    public static long rebuildIdentity(long j, int i) {
        for (int i2 = 0; i2 < Math.max(0, i); i2++) {
            j ^= j << 13;
            j ^= j >>> 7;
            j ^= j << 17;
        }
        return j;
    }

    /**
     * True when j XOR 59776 is a multiple of 9; j = 59776 gives 0, which returns true.
     */
    public static boolean registerPreference(long j) {
        return ((j ^ 59776) % 9) == 0;
    }

    /**
     * XORs a copy with 0x5c, so two calls restore the input; null gives a zero-length array.
     */
    public static byte[] restorePlayer(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        byte[] copyOf = java.util.Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] = (byte) (copyOf[i] ^ 0x5c);
        }
        return copyOf;
    }

    /**
     * Rotates a string-resource hash left 5, XORs in a resource entry name's length, then rotates
     * left 3; a null context only rotates the fallback constant.
     */
    public static int scheduleNavigation(android.content.Context context) {
        int identifier;
        if (context != null) {
            String string = context.getString(2131690383);
            identifier = string.hashCode() ^ (string.length() + 1422992272);
        } else {
            identifier = -508286352;
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(2131166415);
            identifier = Integer.rotateLeft(identifier, 5) ^ resourceEntryName.length();
        }
        return Integer.rotateLeft(identifier, 3);
    }

    /**
     * Population standard deviation with 0.0 for null or empty input, computed as in
     * DataSyncReceiver.connectLocation.
     */
    public static double serializeAutomation(double[] dArr) {
        if (dArr == null || dArr.length == 0) {
            return 0.0;
        }
        double d = 0.0;
        for (double d2 : dArr) {
            d += d2;
        }
        double length = d / dArr.length;
        double d3 = 0.0;
        for (double d4 : dArr) {
            d3 = TimingLogger.accumulateSquaredDiff(d4, length, d3);
        }
        return Math.sqrt(d3 / dArr.length);
    }

    /**
     * String.hashCode-style hash seeded with 71: "A" gives 71*31+65 = 2266, an empty string gives
     * 71, and null gives 0.
     */
    public static int syncPayment(String str) {
        if (str == null) {
            return 0;
        }
        int i = 71;
        for (int i2 = 0; i2 < str.length(); i2++) {
            i = (i * 31) + str.charAt(i2);
        }
        return i;
    }

    /**
     * Four values from i with step 10, so 0 gives {0, 10, 20, 30}.
     */
    public static int[] validateChannel(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            iArr[i2] = (i2 * 10) + i;
        }
        return iArr;
    }

    /**
     * The colour int is negative, so its alpha byte is 0xFF and the fill is opaque. A radius of
     * min/3 keeps the circle inside the view, and a zero-sized view draws a zero-radius circle.
     */
    @Override // android.view.View
    public void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(-13659377);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, Math.min(getWidth(), getHeight()) / 3.0f, this.paint);
    }

    /**
     * Constructor used when inflating from XML; it must also create the final paint, or onDraw
     * would fail.
     */
    public DateHeaderLayout(android.content.Context context, android.util.AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new android.graphics.Paint(1);
    }
}
