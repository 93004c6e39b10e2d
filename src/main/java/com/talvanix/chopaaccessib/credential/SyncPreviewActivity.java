/*
 * Hosts an Android activity that inflates one layout and sets content description and tags on the
 * window's decor view, plus a set of static helpers that take no shared state. Most helpers are
 * pure transforms: integer and long mixing loops, string hashes, per-character XOR, splitting and
 * joining strings, standard-deviation style reductions and fixed-size grids. The Context-taking
 * helpers read resource names, strings or raw bytes and fold them into a hash, bundle or string.
 * Several build strings or keys through StringDecoder and TimingLogger, so their exact text and
 * key values come from those classes. onCreate calls loadComment on the activity itself and
 * discards the result.
 */
package com.talvanix.chopaaccessib.credential;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

/**
 * Every helper is static and depends only on its arguments and resources reached through them, so
 * any can be called without an activity instance.
 */
public class SyncPreviewActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {61, 189, 131};

    /**
     * Calls super first, as Activity requires, before inflating the layout and touching the decor
     * view; the second setTag call replaces the value set by the first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428701);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode
                (new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623953);
        getWindow().getDecorView().setTag(2130772046);

        loadComment(this);
    }

    /**
     * Forwards each re-delivered intent to the Sensors Analytics push auto-track helper after the
     * framework handling in super.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    /**
     * Skips null elements, trims the others and appends the decoded separator after each,
     * including the last; a null list gives "" and an empty list also gives "".
     */
    public static String aggregateTracking(List<String> argTrackingArticleTracking) {
        if (argTrackingArticleTracking == null) {return "";}
		StringBuilder builderTrackingUtilTracking = new StringBuilder();
		for (String strTrackingUtilActivityTracking : argTrackingArticleTracking) {
			if (strTrackingUtilActivityTracking == null) {continue;}
			builderTrackingUtilTracking.append(strTrackingUtilActivityTracking.trim()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return builderTrackingUtilTracking.toString();
    }

    /**
     * Runs the given number of mixing rounds, each picked by the low two bits of the current
     * value; a round count of zero or less returns the input unchanged. For example
     * archiveHistory(4, 2) goes 4 to (8 ^ 23) = 31, then 31 has low bits 3 so it becomes 31 ^ 23 =
     * 8.
     */
    public static int archiveHistory(int argTrackingArticleTracking, int strTrackingUtilActivityTracking) {
        int intTrackingUtilActivityTracking = argTrackingArticleTracking;
		for (int i = 0; i < Math.max(0, strTrackingUtilActivityTracking); i++) {
			int mod = intTrackingUtilActivityTracking & 3;
			switch (mod) {
			case 0: intTrackingUtilActivityTracking = (intTrackingUtilActivityTracking << 1) ^ 0x17; break;
			case 1: intTrackingUtilActivityTracking = (intTrackingUtilActivityTracking >>> 1) + i; break;
			case 2: intTrackingUtilActivityTracking = Integer.rotateLeft(intTrackingUtilActivityTracking, 3); break;
			default: intTrackingUtilActivityTracking ^= i * 23; break;
			}
		}
		return intTrackingUtilActivityTracking;
    }

    /**
     * Polynomial hash with seed 53 and multiplier 31, wrapping on overflow; null gives 0, "" gives
     * 53 and "a" gives 53 * 31 + 97 = 1740.
     */
    public static int catalogEvent(String argTrackingArticleTracking) {
        if (argTrackingArticleTracking == null) {return 0;}
		int intTrackingUtilActivityTracking = 53;
		for (int i = 0; i < argTrackingArticleTracking.length(); i++) {
			intTrackingUtilActivityTracking = intTrackingUtilActivityTracking * 31 + argTrackingArticleTracking.charAt(i);
		}
		return intTrackingUtilActivityTracking;
    }

    /**
     * True when the value XOR 0x123C (4668) is a multiple of 9; Java's signed % still yields 0 for
     * negative multiples. For example 10 ^ 4668 = 4662 = 9 * 518, so 10 gives true, while 0 gives
     * 4668 % 9 = 6, so false.
     */
    public static boolean connectCredential(long argTrackingArticleTracking) {
        return ((argTrackingArticleTracking ^ 0x123cL) % 9L) == 0L;
    }

    /**
     * The loop body is empty: TimingLogger.advanceIndex receives the map and a key built by
     * TimingLogger.buildKey, and its return value is the next index, so how the map is filled and
     * when the loop ends are decided there. A count of zero or less returns an empty map without
     * calling either helper. The LinkedHashMap keeps keys in insertion order.
     */
    public static Map<String, Integer> deduplicateBackup(String argTrackingArticleTracking, int strTrackingUtilActivityTracking) {
        Map<String,Integer> mapTrackingUtilActivityTracking = new LinkedHashMap<>();
		for (int i = 0; i < Math.max(0, strTrackingUtilActivityTracking); i = TimingLogger
            .advanceIndex(i, 9, mapTrackingUtilActivityTracking, TimingLogger.buildKey(argTrackingArticleTracking, new StringBuilder(), i), i, 1)) {
		}
		return mapTrackingUtilActivityTracking;
    }

    /**
     * Clamps both sizes to 0..32 and allocates rows by columns, so the second argument is the row
     * count. Each cell is (r * 45) ^ (c + 45); cell [0][0] is 45 and cell [1][0] is 45 ^ 45 = 0.
     */
    public static int[][] deduplicateDevice(int argTrackingArticleTracking, int strTrackingUtilActivityTracking) {
        int intTrackingUtilActivityTracking = Math.max(0, Math.min(32, argTrackingArticleTracking));
		int intTrackingUtilActivityTrackingV1 = Math.max(0, Math.min(32, strTrackingUtilActivityTracking));
		int[][] i = new int[intTrackingUtilActivityTrackingV1][intTrackingUtilActivityTracking];
		for (int r = 0; r < intTrackingUtilActivityTrackingV1; r++) {
			for (int c = 0; c < intTrackingUtilActivityTracking; c++) {
				i[r][c] = (r * 45) ^ (c + 45);
			}
		}
		return i;
    }

    /**
     * Xorshift rounds with shifts 13, 7 and 17; zero stays zero, and a round count of zero or less
     * returns the input. One round on 1 gives 8193, then 8257, then 8257 ^ (8257 << 17) =
     * 1082269761.
     */
    public static long deliverTimeline(long argTrackingArticleTracking, int strTrackingUtilActivityTracking) {
        long longTrackingUtilActivityTracking = argTrackingArticleTracking;
		for (int i = 0; i < Math.max(0, strTrackingUtilActivityTracking); i++) {
			longTrackingUtilActivityTracking ^= (longTrackingUtilActivityTracking << 13);
			longTrackingUtilActivityTracking ^= (longTrackingUtilActivityTracking >>> 7);
			longTrackingUtilActivityTracking ^= (longTrackingUtilActivityTracking << 17);
		}
		return longTrackingUtilActivityTracking;
    }

    /**
     * Walks the string backwards and then reverses the builder, so the output keeps the original
     * order with each char XOR 1; 'A' (65) becomes '@' (64), and applying it twice restores the
     * input.
     */
    public static String dispatchNavigation(String argTrackingArticleTracking) {
        if (argTrackingArticleTracking == null) {return "";}
		StringBuilder builderTrackingUtilTracking = new StringBuilder(argTrackingArticleTracking.length());
		for (int i = argTrackingArticleTracking.length() - 1; i >= 0; i--) {
			builderTrackingUtilTracking.append((char) (argTrackingArticleTracking.charAt(i) ^ 0x01));
		}
		return builderTrackingUtilTracking.reverse().toString();
    }

    /**
     * A non-null Context seeds the value from the hash of a string resource XOR (its length +
     * 1422781813); null uses a fixed seed.
     */
    public static int encryptToken(Context strTrackingUtilActivityTracking) {
        int intTrackingUtilActivityTracking;
		if (strTrackingUtilActivityTracking != null) {
			String strTrackingUtilActivityTrackingV1 = strTrackingUtilActivityTracking.getString(2131691472);
			int lengthSeed = strTrackingUtilActivityTrackingV1.length() + 1422781813;
			intTrackingUtilActivityTracking = strTrackingUtilActivityTrackingV1.hashCode() ^ lengthSeed;
		} else {
			intTrackingUtilActivityTracking = -508293141;
		}
		// Mixes in the entry-name length of a second resource, only when a Context is present;
		// getResourceEntryName throws Resources.NotFoundException if that id is not in the
		// package.
		if (strTrackingUtilActivityTracking != null) {
			android.content.res.Resources res = strTrackingUtilActivityTracking.getResources();
			String name = res.getResourceEntryName(2131166968);
			intTrackingUtilActivityTracking = Integer.rotateLeft(intTrackingUtilActivityTracking, 5) ^ name.length();
		}
		// This final rotate is applied on both the null and non-null paths.
		intTrackingUtilActivityTracking = Integer.rotateLeft(intTrackingUtilActivityTracking, 3);
		return intTrackingUtilActivityTracking;
    }

    /**
     * Same 31-multiplier hash as catalogEvent but seeded with 42, so "" gives 42 and "a" gives 42
     * * 31 + 97 = 1399.
     */
    public static int enqueueCheckout(String argTrackingArticleTracking) {
        if (argTrackingArticleTracking == null) {return 0;}
		int intTrackingUtilActivityTracking = 42;
		for (int i = 0; i < argTrackingArticleTracking.length(); i++) {
			intTrackingUtilActivityTracking = intTrackingUtilActivityTracking * 31 + argTrackingArticleTracking.charAt(i);
		}
		return intTrackingUtilActivityTracking;
    }

    /**
     * String.split treats the decoded delimiter as a regular expression; empty pieces are dropped,
     * and trailing empty ones are already removed by split.
     */
    public static Set<String> estimatePreference(String argTrackingArticleTracking) {
        Set<String> setTrackingUtilActivityTracking = new LinkedHashSet<>();
		if (argTrackingArticleTracking == null) {return setTrackingUtilActivityTracking;}
		String[] strTrackingUtilActivityTracking = argTrackingArticleTracking.split(StringDecoder.decode(new byte[]{},new byte[]{}));
		for (String intTrackingUtilActivityTracking : strTrackingUtilActivityTracking) {
			if (!intTrackingUtilActivityTracking.isEmpty()) {
				// Locale.US keeps lowercasing independent of the device locale; pieces that only
				// differ in case collapse to one entry, kept at the position where it first
				// appeared.
				setTrackingUtilActivityTracking.add(intTrackingUtilActivityTracking.toLowerCase(java.util.Locale.US));
			}
		}
		return setTrackingUtilActivityTracking;
    }

    /**
     * Same round structure as archiveHistory with constants 0xB9 and 185; foldLibrary(4, 2) goes 4
     * to 8 ^ 185 = 177, then 177 has low bits 1 so it becomes (177 >>> 1) + 1 = 89.
     */
    public static int foldLibrary(int argTrackingArticleTracking, int strTrackingUtilActivityTracking) {
        int intTrackingUtilActivityTracking = argTrackingArticleTracking;
		for (int i = 0; i < Math.max(0, strTrackingUtilActivityTracking); i++) {
			int mod = intTrackingUtilActivityTracking & 3;
			switch (mod) {
			case 0: intTrackingUtilActivityTracking = (intTrackingUtilActivityTracking << 1) ^ 0xB9; break;
			case 1: intTrackingUtilActivityTracking = (intTrackingUtilActivityTracking >>> 1) + i; break;
			case 2: intTrackingUtilActivityTracking = Integer.rotateLeft(intTrackingUtilActivityTracking, 3); break;
			default: intTrackingUtilActivityTracking ^= i * 185; break;
			}
		}
		return intTrackingUtilActivityTracking;
    }

    /**
     * Same clamped grid shape as deduplicateDevice with 56 in place of 45, so cell [0][0] is 56
     * and cell [1][0] is 0.
     */
    public static int[][] indexInbox(int argTrackingArticleTracking, int strTrackingUtilActivityTracking) {
        int intTrackingUtilActivityTrackingV1 = Math.max(0, Math.min(32, argTrackingArticleTracking));
		int intTrackingUtilActivityTrackingV2 = Math.max(0, Math.min(32, strTrackingUtilActivityTracking));
		int[][] i = new int[intTrackingUtilActivityTrackingV2][intTrackingUtilActivityTrackingV1];
		for (int r = 0; r < intTrackingUtilActivityTrackingV2; r++) {
			for (int c = 0; c < intTrackingUtilActivityTrackingV1; c++) {
				i[r][c] = (r * 56) ^ (c + 56);
			}
		}
		return i;
    }

    /**
     * Stores four resource ids under decoded keys and then a mixed int under a fifth decoded key;
     * if two keys decode equal, the later put replaces the earlier one.
     */
    public static Bundle inspectImport(Context strTrackingUtilActivityTracking) {
        Bundle bundleTrackingUtilActivityTracking = new Bundle();
		bundleTrackingUtilActivityTracking.putInt(StringDecoder.decode
            (new byte[]{}, new byte[]{}), 2131623950);
		bundleTrackingUtilActivityTracking.putInt(StringDecoder.decode
            (new byte[]{}, new byte[]{}), 2130772046);
		bundleTrackingUtilActivityTracking.putInt(StringDecoder.decode
            (new byte[]{}, new byte[]{}), R.drawable.xg7c1m);
		bundleTrackingUtilActivityTracking.putInt(StringDecoder.decode
            (new byte[]{}, new byte[]{}), R.string.xgvpx6);
		int intTrackingUtilActivityTracking = 0xD3DD2F45;
		// Without a Context the stored value stays 0xD3DD2F45; with one, it is XORed with whatever
		// TimingLogger.mixBundle returns for the bundle and a string resource.
		if (strTrackingUtilActivityTracking != null) {
			String tmp = strTrackingUtilActivityTracking.getString(R.string.xgvpx6);
			intTrackingUtilActivityTracking ^= TimingLogger.mixBundle(
                new byte[]{}, new byte[]{}, bundleTrackingUtilActivityTracking
                , tmp);
		}
		bundleTrackingUtilActivityTracking.putInt(StringDecoder.decode
            (new byte[]{}, new byte[]{}), intTrackingUtilActivityTracking);
		return bundleTrackingUtilActivityTracking;
    }

    /**
     * Resolves the package, type and entry names of the same layout id inflated in onCreate; null
     * gives "", and an id missing from the resources throws Resources.NotFoundException.
     */
    public static String loadComment(Context strTrackingUtilActivityTracking) {
        if (strTrackingUtilActivityTracking == null) {return "";}
 		String intTrackingUtilActivityTracking = strTrackingUtilActivityTracking.getResources()
            .getResourcePackageName(2131428701);
		String intTrackingUtilActivityTrackingV1 = strTrackingUtilActivityTracking.getResources()
            .getResourceTypeName(2131428701);
		String intTrackingUtilActivityTrackingV2 = strTrackingUtilActivityTracking.getResources()
            .getResourceEntryName(2131428701);
		// The builder starts from the package name, then the type and entry names are added by
		// TimingLogger, whose appendEntry result is returned.
		StringBuilder builderTrackingUtilTracking = TimingLogger.newBuilder(intTrackingUtilActivityTracking);
		TimingLogger.appendPart(
            new byte[]{}, new byte[]{}, builderTrackingUtilTracking
            , intTrackingUtilActivityTrackingV1);
		return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builderTrackingUtilTracking, intTrackingUtilActivityTrackingV2
            );
    }

    /**
     * Same double-reversal pattern as dispatchNavigation with mask 0x17, so order is kept and 'A'
     * (65) becomes 'V' (86).
     */
    public static String mapAccount(String argTrackingArticleTracking) {
        if (argTrackingArticleTracking == null) {return "";}
		StringBuilder builderTrackingUtilTracking = new StringBuilder(argTrackingArticleTracking.length());
		for (int i = argTrackingArticleTracking.length() - 1; i >= 0; i--) {
			builderTrackingUtilTracking.append((char) (argTrackingArticleTracking.charAt(i) ^ 0x17));
		}
		return builderTrackingUtilTracking.reverse().toString();
    }

    /**
     * Same behavior as aggregateTracking: null elements skipped, others trimmed, decoded separator
     * after each.
     */
    public static String mapStatus(List<String> argTrackingArticleTracking) {
        if (argTrackingArticleTracking == null) {return "";}
		StringBuilder builderTrackingUtilTracking = new StringBuilder();
		for (String uTracking : argTrackingArticleTracking) {
			if (uTracking == null) {continue;}
			builderTrackingUtilTracking.append(uTracking.trim()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return builderTrackingUtilTracking.toString();
    }

    /**
     * Null or empty input returns 0.0 before any division, so the mean is never computed over zero
     * elements.
     */
    public static double normalizeNetwork(double[] argTrackingArticleTracking) {
        if (argTrackingArticleTracking == null || argTrackingArticleTracking.length == 0) {return 0.0;}
		double dTrackingUtilActivityTracking = 0.0;
		for (double dTrackingUtilActivityTrackingV1 : argTrackingArticleTracking) {
			dTrackingUtilActivityTracking += dTrackingUtilActivityTrackingV1;
		}
		// After the mean, each value, the mean and the running total go to
		// TimingLogger.accumulateSquare, and the square root of the total divided by n (not n - 1)
		// is returned.
		double trackingUtilActivityTracking = dTrackingUtilActivityTracking / argTrackingArticleTracking.length;
		double p = 0.0;
		for (double argTrackingArticleTrackingV1 : argTrackingArticleTracking) {
			p = TimingLogger.accumulateSquare(
                argTrackingArticleTrackingV1, trackingUtilActivityTracking, p);
		}
		return Math.sqrt(p / argTrackingArticleTracking.length);
    }

    /**
     * Works on a copy, so the caller's array is unchanged; each byte is XORed with 0x32, so a zero
     * byte becomes 0x32 and a second call restores the input. Null gives an empty array.
     */
    public static byte[] observeCatalog(byte[] strTrackingUtilActivityTracking) {
        if (strTrackingUtilActivityTracking == null) {return new byte[0];}
		byte[] bDstTrackingUtilTracking = java.util.Arrays.copyOf(strTrackingUtilActivityTracking, strTrackingUtilActivityTracking.length);
		for (int i = 0; i < bDstTrackingUtilTracking.length; i++) {
			bDstTrackingUtilTracking[i] = (byte)(bDstTrackingUtilTracking[i] ^ 0x32);
		}
		return bDstTrackingUtilTracking;
    }

    /**
     * Arrays.copyOf pads the empty array with zeros, so the result is always five zeros and the
     * Context is not read.
     */
    public static int[] refreshConsent(Context argTrackingArticleTracking) {
        int[] uTracking = new int[]{};
		Arrays.sort(uTracking);
		return Arrays.copyOf(uTracking, 5);
    }

    /**
     * Null Context returns the seed 0x144 directly, skipping both the read and the final
     * rotate/XOR chain.
     */
    public static int refreshLibrary(Context argTrackingArticleTracking) {
        if (argTrackingArticleTracking == null) {return 0x144;}
		int intTrackingUtilActivityTracking = 0x144;
		android.content.res.Resources res = argTrackingArticleTracking.getResources();
		// try-with-resources closes the raw stream even when a read fails; a missing resource id
		// throws Resources.NotFoundException, which is not an IOException and is not caught here.
		try (java.io.InputStream is = res.openRawResource(2131623953)) {
			byte[] buf = new byte[256];
			int n;
			while ((n = is.read(buf)) != -1) {
				// Masking with 0xFF makes each byte 0..255 before the multiply-by-33 XOR hash;
				// without it a byte such as 0x80 would sign-extend and flip the high bits.
				for (int i = 0; i < n; i++) { intTrackingUtilActivityTracking = (intTrackingUtilActivityTracking * 33) ^ (buf[i] & 0xFF); }
			}
		} catch (java.io.IOException ignored) { intTrackingUtilActivityTracking ^= 0x7f0e0011; }
		
		// Runs for both a complete read and an IOException, where the hash from any bytes already
		// read is XORed with 0x7f0e0011 first.
		intTrackingUtilActivityTracking = Integer.rotateLeft(intTrackingUtilActivityTracking, 3);
		intTrackingUtilActivityTracking = intTrackingUtilActivityTracking ^ 0x7f01004b;
		intTrackingUtilActivityTracking = Integer.rotateLeft(intTrackingUtilActivityTracking, 5);
		intTrackingUtilActivityTracking = intTrackingUtilActivityTracking ^ 0x7f070734;
		intTrackingUtilActivityTracking = Integer.rotateLeft(intTrackingUtilActivityTracking, 7);
		intTrackingUtilActivityTracking = intTrackingUtilActivityTracking ^ 0x7f0f05a7;
		return intTrackingUtilActivityTracking;
    }

    /**
     * Identical to deliverTimeline: the same 13/7/17 xorshift rounds, so equal inputs give equal
     * results.
     */
    public static long replicateResponse(long argTrackingArticleTracking, int strTrackingUtilActivityTracking) {
        long longTrackingUtilActivityTracking = argTrackingArticleTracking;
		for (int i = 0; i < Math.max(0, strTrackingUtilActivityTracking); i++) {
			longTrackingUtilActivityTracking ^= (longTrackingUtilActivityTracking << 13);
			longTrackingUtilActivityTracking ^= (longTrackingUtilActivityTracking >>> 7);
			longTrackingUtilActivityTracking ^= (longTrackingUtilActivityTracking << 17);
		}
		return longTrackingUtilActivityTracking;
    }

    /**
     * Same computation as normalizeNetwork, including the 0.0 result for null or empty input and
     * the divide-by-n step.
     */
    public static double routeQueue(double[] argTrackingArticleTracking) {
        if (argTrackingArticleTracking == null || argTrackingArticleTracking.length == 0) {return 0.0;}
		double dTrackingUtilActivityTracking = 0.0;
		for (double dTrackingUtilActivityTrackingV1 : argTrackingArticleTracking) {
			dTrackingUtilActivityTracking += dTrackingUtilActivityTrackingV1;
		}
		double trackingUtilActivityTracking = dTrackingUtilActivityTracking / argTrackingArticleTracking.length;
		double p = 0.0;
		for (double argTrackingArticleTrackingV1 : argTrackingArticleTracking) {
			p = TimingLogger.accumulateSquare(
                argTrackingArticleTrackingV1, trackingUtilActivityTracking, p);
		}
		return Math.sqrt(p / argTrackingArticleTracking.length);
    }

    /**
     * Same split, empty-drop and Locale.US lowercasing as estimatePreference.
     */
    public static Set<String> sortSession(String argTrackingArticleTracking) {
        Set<String> setTrackingUtilActivityTracking = new LinkedHashSet<>();
		if (argTrackingArticleTracking == null) {return setTrackingUtilActivityTracking;}
		String[] strTrackingUtilActivityTracking = argTrackingArticleTracking.split(StringDecoder.decode(new byte[]{},new byte[]{}));
		for (String intTrackingUtilActivityTracking : strTrackingUtilActivityTracking) {
			if (!intTrackingUtilActivityTracking.isEmpty()) {
				setTrackingUtilActivityTracking.add(intTrackingUtilActivityTracking.toLowerCase(java.util.Locale.US));
			}
		}
		return setTrackingUtilActivityTracking;
    }

    /**
     * Fills four slots with base + 0, 10, 20 and 30, so syncBookmark(5) gives [5, 15, 25, 35];
     * values wrap on overflow.
     */
    public static int[] syncBookmark(int argTrackingArticleTracking) {
        int[] intTrackingUtilActivityTracking = new int[4];
		for (int i = 0; i < 4; i++) {
			intTrackingUtilActivityTracking[i] = i * 10 + argTrackingArticleTracking;
		}
		return intTrackingUtilActivityTracking;
    }

    /**
     * Starts with one resource's type name, then two TimingLogger.appendResource calls add to the
     * same builder, and appendContext's return value is the result; null gives "".
     */
    public static String translateReceipt(Context strTrackingUtilActivityTracking) {
        if (strTrackingUtilActivityTracking == null) {return "";}
		android.content.res.Resources res = strTrackingUtilActivityTracking.getResources();
		StringBuilder sb = new StringBuilder();
		sb.append(res.getResourceTypeName(2131623952));
		TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131623952);
		TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, R.drawable.xgo2ca);
		return TimingLogger.appendContext(new byte[]{}, new byte[]{}, sb, strTrackingUtilActivityTracking, 2131690115);
    }
}
