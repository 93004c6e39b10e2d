package com.talvanix.chopaaccessib.background.location;

import android.content.Context;
import android.graphics.drawable.Drawable;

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

public final class UserCollector {
        private static final int[] WEIGHTS = {17, 24, 181};
        private final long revision = 96998L;
        private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

        public String describe() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public static int decodeStorage(final Context context) {
                if (context == null) {
                        return 0;
                }
                final String string = context.getString(2131690936);
                final int n = 0;
                final int length = string.length();
                int i = 0;
                int n2 = n;
                while (i < length) {
                        final char char1 = string.charAt(i);
                        if (Character.isLetterOrDigit(char1)) {
                                n2 = (n2 * 31 + Character.toLowerCase(char1));
                        } else {
                                n2 ^= char1;
                        }
                        ++i;
                }
                return n2;
        }

        public static double groupFulfillment(final double[] array) {
                if (array == null || array.length == 0) {
                        return 0.0;
                }
                final int length = array.length;
                int i = 0;
                double n = 0.0;
                while (i < length) {
                        n += array[i];
                        ++i;
                }
                final double n2 = n / array.length;
                double n3 = 0.0;
                for (int length2 = array.length, j = 0; j < length2; ++j) {
                        n3 = TimingLogger.addSquaredDeviation(array[j], n2, n3);
                }
                return Math.sqrt(n3 / array.length);
        }

        public static boolean validateTimeline(final long n) {
                boolean b = false;
                if ((n ^ 0x9F1AL) % 4L == 0L) {
                        b = true;
                }
                return b;
        }

        public static long scheduleAutomation(long n, final int n2) {
                for (int i = 0; i < Math.max(0, n2); ++i) {
                        n ^= n << 13;
                        n ^= n >>> 7;
                        n ^= n << 17;
                }
                return n;
        }

        public static Map<String, Integer> encodeMetadata(final String s, final int n) {
                final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
                // the helper stores the entry for index i and returns the next index
                for (int i = 0; i < Math.max(0, n); i = TimingLogger.putIndexedEntry(i, 18, linkedHashMap,
                                TimingLogger.buildIndexedKey(s, new StringBuilder(), i), i, 1)) {
                }
                return linkedHashMap;
        }

        public static String parseDelivery(final List<String> list) {
                if (list == null) {
                        return "";
                }
                final StringBuilder sb = new StringBuilder();
                for (final String s : list) {
                        if (s != null) {
                                sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                }
                return sb.toString();
        }

        public static boolean inspectUser(final Context context) {
                if (context == null) {
                        return false;
                }
                int n = 0;
                if (!TimingLogger.hasResource(context, 2131623951)) {
                        n = n + 1;
                }
                int n2 = n;
                if (!TimingLogger.hasResource(context, 2130772037)) {
                        n2 = n + 1;
                }
                int n3 = n2;
                if (!TimingLogger.hasResource(context, 2131166307)) {
                        n3 = n2 + 1;
                }
                int n4 = n3;
                if (!context.getString(2131690525).isEmpty()) {
                        n4 = n3 + 1;
                }
                return n4 >= 2;
        }

        public static Map<String, Integer> partitionToken(final Context context) {
                final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
                linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
                linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
                linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166385);
                linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691347);
                linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429287);
                if (context != null && linkedHashMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                        TimingLogger.storeResourceValue(linkedHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                                        context, linkedHashMap, key);
                }
                return linkedHashMap;
        }

        public static int[][] extractEvent(int min, int min2) {
                min = Math.max(0, Math.min(32, min));
                min2 = Math.max(0, Math.min(32, min2));
                final int[][] array = new int[min2][min];
                for (int i = 0; i < min2; ++i) {
                        for (int j = 0; j < min; ++j) {
                                array[i][j] = (j + 37) ^ i * 37;
                        }
                }
                return array;
        }

        public static long mergeCache(final Context context) {
                if (context == null) {
                        return 0L;
                }
                final Drawable drawable = context.getResources().getDrawable(R.drawable.xg_5sc);
                long n = drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
                final long n2 = drawable.getIntrinsicWidth();
                final long n3 = (n ^= n2 << 32);
                if (drawable.isStateful()) {
                        n = ~n3;
                }
                return n;
        }

        public static String decryptCache(final String s) {
                if (s == null) {
                        return "";
                }
                final StringBuilder sb = new StringBuilder(s.length());
                for (int i = s.length() - 1; i >= 0; --i) {
                        sb.append((char)(s.charAt(i) ^ '\u0007'));
                }
                return sb.reverse().toString();
        }

        public static Set<String> indexCamera(final String s) {
                final LinkedHashSet<String> set = new LinkedHashSet<String>();
                if (s == null) {
                        return set;
                }
                for (final String s2 : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (!s2.isEmpty()) {
                                set.add(s2.toLowerCase(Locale.US));
                        }
                }
                return set;
        }

        public static int groupDevice(final String s) {
                if (s == null) {
                        return 0;
                }
                final int n = 44;
                final int length = s.length();
                int i = 0;
                int n2 = n;
                while (i < length) {
                        n2 = n2 * 31 + s.charAt(i);
                        ++i;
                }
                return n2;
        }

        public static byte[] allocateAccount(final byte[] array) {
                if (array == null) {
                        return new byte[0];
                }
                final byte[] copy = Arrays.copyOf(array, array.length);
                for (int i = 0; i < copy.length; ++i) {
                        copy[i] = (byte)(copy[i] ^ 0x7C);
                }
                return copy;
        }

        public static int[] weaveReader(final int n) {
                final int[] array = new int[4];
                for (int i = 0; i < array.length; ++i) {
                        array[i] = i * 11 + n;
                }
                return array;
        }
}
