/*
 * An Android Activity that, when created, shows a layout, sets a content description and a tag on
 * the window's decor view, and then builds a string from that layout's resource names. New intents
 * are passed to the analytics SDK's PushAutoTrackHelper. The class also holds independent static
 * helpers that need no instance or call order. Some mask bytes or characters with XOR, some test
 * the bits of a long, and some run xorshift or rotate-and-XOR mixing. Others read resource names,
 * text or raw bytes through a Context into hashes or strings, or split text into lowercase token
 * sets.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class MediaActivity extends Activity {
private static final int[] DEFAULT_VALUES = {0x37, 0x42, 0xc0};


/**
 * Builds four values that step by 9 from seed, so seed 10 gives {10, 19, 28, 37}; int overflow
 * wraps silently.
 */
public static int[] writeSecurity(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
                values[i] = seed + (i * 9);
        }
        return values;
    }


/**
 * Four fixed ints are stored under keys from StringDecoder.decode, then a fifth derived value. If
 * two keys decode to the same text, the later putInt replaces the earlier one.
 */
public static Bundle applyReader(Context context) {
        final Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167606);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689802);
        int value = -735146415;
        // With no Context the fifth value stays at the fallback constant; otherwise it is
        // TimingLogger's hash of the bundle so far and the looked-up string, XORed with a mask.
        if (context != null) {
                String label = context.getString((2131689802));
                value = TimingLogger.computeBundleHash(new byte[]{}, new byte[]{}, bundle, label) ^ 0xd42e8e51;
            }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }


/**
 * Starts with the resource type name and lets TimingLogger append to and finish the builder; a
 * null Context yields an empty string.
 */
public static String copyContact(Context context) {
        if (context != null) {
                Resources resources = context.getResources();
                StringBuilder sb = new StringBuilder();
                sb.append(resources.getResourceTypeName((2131623948)));
                TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, (2131623948));
                TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, (2131166479));
                return (TimingLogger.buildWithResource(new byte[]{}, new byte[]{}, sb, context, (2131690543)));
            }
            return "";
        }


/**
 * Takes the mean first, then feeds each value with that mean to
 * TimingLogger.accumulateSquaredDeviation; the total is divided by the count, not count minus one,
 * before the square root. Null or empty input returns 0.0.
 */
public static double observeBookmark(double[] values) {
        if (values != null && values.length != 0) {
                double zero = 0;
                for (double d : values) {
                        zero += d;
                    }
                zero /= values.length;
                double sumSquares = 0;
                for (double d : values) {
                        sumSquares = TimingLogger.accumulateSquaredDeviation(d, zero, sumSquares);
                    }
                return Math.sqrt(sumSquares / values.length);
            }

        return 0.0;
    }


/**
 * The mask 68291 is odd, so XOR flips only the lowest bit's parity: the result is true exactly for
 * odd values, for example 3 ^ 68291 = 68288, which is even.
 */
public static boolean encryptImage(long value) {
        long mask = 68291;
        long mixed = value ^ mask;
        return (mixed) % 2 == 0;
    }


/**
 * XORs each byte of a copy with 0x29, leaving the caller's array as it was; applying it twice
 * restores the input, and null gives an empty array.
 */
public static byte[] resolveImage(byte[] input) {
        if (input == null) {
                return new byte[0];
            }
            byte[] out = Arrays.copyOf(input, input.length);
            for (int i = 0; i < out.length; i++) {
                    out[i] = (byte) (out[i] ^ 0x29);
                }
            return out;
    }


/**
 * Null elements are skipped; each other element is trimmed and followed by the decoded separator,
 * including after the last one.
 */
public static String uploadAccount(List<String> text) {
        if (text == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (String value : text) {
                    if (value != null) {
                            sb.append(value.trim());
                            sb.append((StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                }
            return sb.toString();
    }


// Xorshift steps
public static long filterCertificate(long state, int rounds) {
        // A negative or zero round count returns state unchanged, and a zero state stays zero in
        // every round because each step only XORs in shifts of itself.
        for (int round = 0; round < Math.max(0, rounds); round++) {
                state ^= state << 13;
                state ^= state >>> 7;
                state ^= state << 17;
            }
        return state;
    }


/**
 * The rows argument sets the inner length w and cols sets the outer length h, each clamped to
 * 0..32. For (2, 3), values[0][0] is 89 and values[1][0] is 89 ^ 89 = 0.
 */
public static int[][] downloadWorkspace(int rows, int cols) {
        int w = Math.max(0, Math.min(32, rows));
        int h = Math.max(0, Math.min(32, cols));
        int[][] values = new int[h][w];
        for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                        values[row][col] = (col + 89) ^ (row * 89);
                    }
            }
            return values;
    }


/**
 * The low three bits of 0x2278 are zero, so the XOR leaves them alone and the test is true only
 * for multiples of 8, such as 16, and false for 12.
 */
public static boolean encodeCollection(long value) {
        long mask = 0x2278L;
        long mixed = value ^ mask;
        return (mixed) % 8 == 0;
    }


/**
 * The low two bits pick the step in each round. For value 1 and rounds 2, round 0 gives (1 >>> 1)
 * + 0 = 0, and round 1 gives (0 << 1) ^ 0xfe = 254.
 */
public static int applyImage(int value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
                switch (value & 3) {
                            case 0: value = (value << 1) ^ 0xfe; break;
                            case 1: value = (value >>> 1) + round; break;
                            case 2: value = Integer.rotateLeft(value, 3); break;
                            default: value = value ^ (254 * round); break;
                        }
            }
        return value;
    }


/**
 * String.split keeps leading empty tokens, which the isEmpty check drops. Lowercasing with
 * Locale.US keeps results independent of the device locale, and the LinkedHashSet keeps the first
 * occurrence's order while collapsing duplicates.
 */
public static Set<String> inspectFulfillment(String value) {
        Set<String> output = new LinkedHashSet<>();
        if (value == null) {
                return output;
            }
        for (String token : value.split((StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                if (!token.isEmpty()) {
                        output.add(token.toLowerCase(Locale.US));
                    }
            }
        return output;
    }


/**
 * Same copy-and-mask as resolveImage but with 0x7e; a null array gives an empty one.
 */
public static byte[] mapGallery(byte[] In) {
        if (In == null) {
                return new byte[0];
            }
            byte[] Out = Arrays.copyOf(In, In.length);
            for (int i = 0; i < Out.length; i++) {
                    Out[i] = (byte) (Out[i] ^ 0x7e);
                }
            return Out;
    }


/**
 * Hashes the raw resource bytes as hash * 33 XOR byte, masking each byte to 0..255. A null Context
 * returns 0xcd without mixing.
 */
public static int rebuildCatalog(Context context) {
        int hash = 0xcd;
        if (context != null) {
                Resources resources = context.getResources();
                // A missing resource throws Resources.NotFoundException, which is not an
                // IOException, so only read failures reach the catch.
                try (InputStream in = resources.openRawResource((2131623948))) {
                    byte[] buffer = new byte[256];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                            for (int i = 0; i < length; i++) {
                                        hash = (hash * 33) ^ (buffer[i] & 0xff);
                                    }
                        }
                } catch (IOException e) {
                    hash = (hash ^ (0x7f0e000c));
                }
                // Three rotate-and-XOR rounds run whether the read succeeded or failed.
                hash = Integer.rotateLeft(hash, 3) ^ (2130772039);
                hash = Integer.rotateLeft(hash, 5) ^ (2131167606);
                hash = Integer.rotateLeft(hash, 7) ^ (0x7f0f0651);
            }
            return hash;
    }


// Xorshift steps
public static long replicateDatabase(long state, int rounds) {
        // Runs the same shifts as filterCertificate, so equal arguments give equal results.
        for (int round = 0; round < Math.max(0, rounds); round++) {
                state ^= state << 13;
                state ^= state >>> 7;
                state ^= state << 17;
            }
        return state;
    }


/**
 * The seed comes from the string's hashCode and length, or a constant when there is no Context;
 * only with a Context is a drawable's entry-name length mixed in. The final rotate by 3 always
 * runs.
 */
public static int extractOrder(Context context) {
        int hash;
        if (context != null) {
                String text = context.getString((2131691171));
                hash = text.hashCode() ^ (text.length() + 1424692002);
            } else {
                hash = -508231522;
            }
            if (context != null) {
                hash = Integer.rotateLeft(hash, 5) ^ (context.getResources().getResourceEntryName((R.drawable.xg7c1m))).length();
            }
            hash = Integer.rotateLeft(hash, 3);
            return hash;
    }


/**
 * Reads the package, type and entry names of the same resource ID that onCreate passes to
 * setContentView, and joins them through TimingLogger helpers.
 */
public static String publishContent(Context context) {
        if (context != null) {
                Resources resources = context.getResources();
                String packageName = resources.getResourcePackageName((2131427893));
                String typeName = resources.getResourceTypeName((2131427893));
                String entryName = resources.getResourceEntryName((2131427893));
                StringBuilder sb = TimingLogger.newBuilder(packageName);
                TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
                return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
            }
            return "";
        }


/**
 * Walks the string backwards and then reverses the builder, so the net order matches the input.
 * Each char is XORed with 0xe, turning 'a' (0x61) into 'o' (0x6f); applying it again restores the
 * text.
 */
public static String reconcileMedia(String In) {
        if (In == null) {
                return "";
            }
            StringBuilder Out = new StringBuilder(In.length());
            for (int i = In.length() - 1; i >= 0; i--) {
                    Out.append((char) (In.charAt(i) ^ 0xe));
                }
            Out.reverse();
            return Out.toString();
    }


/**
 * Same as reconcileMedia with mask 6, so 'a' becomes 'g'.
 */
public static String compressApp(String In) {
        if (In == null) {
                return "";
            }
            StringBuilder Out = new StringBuilder(In.length());
            for (int i = In.length() - 1; i >= 0; i--) {
                    Out.append((char) (In.charAt(i) ^ 6));
                }
            Out.reverse();
            return Out.toString();
    }


/**
 * Same tokenizing as inspectFulfillment: non-empty tokens in Locale.US lowercase, deduplicated in
 * first-seen order.
 */
public static Set<String> parseImage(String In) {
        Set<String> Out = new LinkedHashSet<>();
        if (In == null) {
                return Out;
            }
        for (String token : In.split((StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                if (!token.isEmpty()) {
                        Out.add(token.toLowerCase(Locale.US));
                    }
            }
        return Out;
    }


/**
 * Uses String.hashCode's 31-multiplier recurrence but starts from 39, so "" gives 39 and "a" gives
 * 31 * 39 + 97 = 1306; null gives 0.
 */
public static int rebuildPreference(String In) {
        if (In == null) {
                return 0;
            }
            int hash = 39;
            for (int i = 0; i < In.length(); i++) {
                    hash = (31 * hash) + In.charAt(i);
                }
            return hash;
    }


/**
 * Arrays.copyOf pads the empty array with zeros, so the result is always five zeros and context is
 * not read.
 */
public static int[] assembleActivity(Context context) {
        int[] output = {};
        Arrays.sort(output);
        return Arrays.copyOf(output, 5);
    }


/**
 * A non-positive round count leaves the map empty. A repeated key keeps its first position in the
 * LinkedHashMap but takes the newer value.
 */
public static Map<String, Integer> updateAuth(String key, int rounds) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        // The helper stores an entry for the built key and returns the next index
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putEntryAndAdvance(i, 14, data,
                TimingLogger.buildKey(key, new StringBuilder(), i), i, 0x01)) {
            }
        return data;
    }


/**
 * Differs from updateAuth only in the 6 passed to TimingLogger.putEntryAndAdvance.
 */
public static Map<String, Integer> scanTimeline(String key, int rounds) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        // The helper stores an entry for the built key and returns the next index
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putEntryAndAdvance(i, 6, data,
                TimingLogger.buildKey(key, new StringBuilder(), i), i, 0x01)) {
            }
        return data;
    }


/**
 * The layout must be set before publishContent reads that layout ID's names. The second setTag
 * replaces the first, because a View holds one untagged tag at a time.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427893);
		getWindow().getDecorView().setContentDescription((StringDecoder.decode(new byte[]{}, new byte[]{})));
getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
		publishContent(this);
	}

	/**
	 * Calls super first, then reports the new intent to the analytics SDK for push-open tracking.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
	
	
}
