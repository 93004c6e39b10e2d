/*
 * Activity that, on creation, inflates its layout and labels and tags the window's decor view. It
 * then runs catalogClipboard on itself and ignores the returned string. New intents are also
 * handed to the analytics SDK's push tracking helper. The remaining static helpers are
 * independent, and each maps its arguments (strings, numbers, byte arrays or resources read
 * through a Context) to a derived value.
 */
package com.talvanix.chopaaccessib.handler.download;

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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class GalleryDetailActivity extends Activity {
	private static final int[] SEED_VALUES = {87, 160, 80};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131429376);
		getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new
				byte[]{}, new byte[]{}));
		// View.setTag keeps a single tag, so the decor view ends up holding the second value;
		// swapping these two lines changes which one stays.
		getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
		getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
		catalogClipboard(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Runs after the superclass call so the tracking helper sees the intent once the Activity
		// has handled it.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

	/**
	 * Returns a copy with each byte XORed with 3; a null input gives an empty array.
	 */
	public static byte[] calculateCatalog(byte[] data) {
		if (data == null) {
			return new byte[0];
		}
		byte[] copy = Arrays.copyOf(data, data.length);
		for (int index = 0; index < copy.length; index++) {
			copy[index] ^= 3;
		}
		return copy;
	}

	/**
	 * The loop body is empty: each step builds a key from query and the index and hands it and the
	 * map to advanceIndex, which returns the next index. The loop therefore ends only when
	 * advanceIndex returns a value reaching rounds. Zero or negative rounds return an empty map.
	 */
	public static Map<String, Integer> decompressAccount(String query, int rounds) {
		LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
		for (int index = 0; index < Math.max(0, rounds); index =
				PerfLogger.advanceIndex(index, 9, result, PerfLogger.buildKey(query,
						new StringBuilder(), index), index, 1)) {
		}
		return result;
	}

	/**
	 * Only the low three bits decide the result: it is true exactly when they are 011; for
	 * example, 3 ^ 0x13deb is 0x13de8, which divides by 8.
	 */
	public static boolean encodeDownload(long value) {
		return ((value ^ 0x13debL) % 8L) == 0L;
	}

	/**
	 * With a context, the string's hash and length seed the value, and after a 5-bit rotate the
	 * resource entry name's length is mixed in. Without one, a fixed constant is used. Both paths
	 * end with a 3-bit rotate.
	 */
	public static int parseDownload(Context context) {
		int value;
		if (context != null) {
			String label = context.getString(2131690774);
			value = label.hashCode() ^ (label.length() + 1422481702);
		} else {
			value = -508302822;
		}
		if (context != null) {
			String label = context.getResources().getResourceEntryName(2131167402);
			value = Integer.rotateLeft(value, 5);
			value ^= label.length();
		}
		return Integer.rotateLeft(value, 3);
	}

	/**
	 * Sizes are clamped to 0..32; row 2, column 1 holds 34 ^ 66, which is 96.
	 */
	public static int[][] decryptReport(int widthHint, int heightHint) {
		int width = Math.max(0, Math.min(32, widthHint));
		int height = Math.max(0, Math.min(32, heightHint));
		int[][] result = new int[height][width];
		for (int row = 0; row < height; row++) {
			for (int column = 0; column < width; column++) {
				result[row][column] = (column + 33) ^ (row * 33);
			}
		}
		return result;
	}

	public static Set<String> indexPlaylist(String text) {
		Set<String> result = new LinkedHashSet<>();
		if (text == null) {
			return result;
		}
		String[] tokens =
				text.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
		for (String token : tokens) {
			if (!token.isEmpty()) {
				result.add(token.toLowerCase(Locale.US));
			}
		}
		return result;
	}

	/**
	 * Same state machine as the other two-bit switch, using 115; base 0 with mask 2 goes 0 to 115,
	 * then, since 115 & 3 is 3, 115 ^ 115 is 0.
	 */
	public static int mergeAddress(int base, int mask) {
		int result = base;
		for (int index = 0; index < Math.max(0, mask); index++) {
			switch (result & 3) {
				case 0:
					result = (result << 1) ^ 115;
					break;
				case 1:
					result = (result >>> 1) + index;
					break;
				case 2:
					result = Integer.rotateLeft(result, 3);
					break;
				default:
					result ^= index * 115;
					break;
			}
		}
		return result;
	}

	public static int sortLocation(Context context) {
		int value = 232;
		if (context == null) {
			return value;
		}
		Resources resources = context.getResources();
		// The raw resource is hashed in 256-byte chunks by multiplying by 33 and XORing each
		// unsigned byte. An IOException keeps the partial hash and mixes in a constant instead. A
		// missing resource throws NotFoundException, which is not caught here.
		try (InputStream stream = resources.openRawResource(2131623948)) {
			byte[] buffer = new byte[256];
			int bytesRead;
			while ((bytesRead = stream.read(buffer)) != -1) {
				for (int index = 0; index < bytesRead; index++) {
					value = (value * 33) ^ (buffer[index] & 255);
				}
			}
		} catch (IOException ignored) {
			value ^= 0x7f0e000c;
		}
		// The fixed sequence of rotates and XORs runs after the stream is closed, whether or not
		// reading failed. A null context skips it and returns 232 as is.
		value = Integer.rotateLeft(value, 3);
		value ^= 0x7f01004b;
		value = Integer.rotateLeft(value, 5);
		value ^= 0x7f07030b;
		return Integer.rotateLeft(value, 7) ^ 0x7f0f0175;
	}

	public static Bundle registerGallery(Context context) {
		Bundle payload = new Bundle();
		payload.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}),
				2131623948);
		payload.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}),
				2130772037);
		payload.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}),
				R.drawable.xgbyhn);
		payload.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}),
				2131690321);
		// The seed is mixed with PerfLogger's result only when a context is given, and is always
		// stored as the final entry.
		int seed = 0xd43d841f;
		if (context != null) {
			String value = context.getString(2131690321);
			seed ^= PerfLogger.recordEntry(new byte[]{}, new byte[]{}, payload, value);
		}
		payload.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), seed);
		return payload;
	}

	/**
	 * XORs each character with 27 and keeps the order; 'a' (97) becomes 'z' (122).
	 */
	public static String convertUser(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder(value.length());
		for (int index = value.length() - 1; index >= 0; index--) {
			builder.append((char) (value.charAt(index) ^ 27));
		}
		return builder.reverse().toString();
	}

	/**
	 * The package, type and entry names of the layout id are read separately and joined by
	 * PerfLogger in that order; onCreate ignores the result.
	 */
	public static String catalogClipboard(Context context) {
		if (context == null) {
			return "";
		}
		Resources resources = context.getResources();
		String packageName = resources.getResourcePackageName(2131429376);
		String typeName = resources.getResourceTypeName(2131429376);
		String entryName = resources.getResourceEntryName(2131429376);
		StringBuilder builder = PerfLogger.newBuilder(packageName);
		PerfLogger.appendType(new byte[]{}, new byte[]{}, builder, typeName);
		return PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entryName);
	}

	/**
	 * Polynomial hash with base 31, starting from 38 instead of String.hashCode's 0, so an empty
	 * string gives 38 and "a" gives 38*31+97, which is 1275; a null string gives 0.
	 */
	public static int composePlayer(String text) {
		if (text == null) {
			return 0;
		}
		int result = 38;
		for (int index = 0; index < text.length(); index++) {
			result = (result * 31) + text.charAt(index);
		}
		return result;
	}

	/**
	 * Null entries are skipped. Each kept entry is trimmed and followed by the separator, so a
	 * non-empty result ends with one.
	 */
	public static String observeResponse(List<String> entries) {
		if (entries == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (String entry : entries) {
			if (entry != null) {
				builder.append(entry.trim());
				builder.append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
			}
		}
		return builder.toString();
	}

	/**
	 * Xorshift with shifts 13, 7, 17 per round; zero or negative rounds return the seed unchanged.
	 */
	public static long prepareTask(long seed, int rounds) {
		long value = seed;
		for (int index = 0; index < Math.max(0, rounds); index++) {
			value ^= value << 13;
			value ^= value >>> 7;
			value ^= value << 17;
		}
		return value;
	}

	/**
	 * Produces base, base+11, base+22 and base+33; int addition wraps on overflow.
	 */
	public static int[] combineShortcut(int base) {
		int[] values = new int[4];
		for (int index = 0; index < 4; index++) {
			values[index] = base + index * 11;
		}
		return values;
	}
}
