/*
 * Static helpers that turn strings, byte arrays, numbers and app resources into derived values:
 * character and byte XOR masks, integer hashes, small grids and arrays, seeded bit mixing, token
 * sets, key maps and a summary of a raw resource. Each method works only on its arguments and the
 * app's resources, and none reads or changes the two instance fields. Those fields are set once in
 * the constructor, and only the instance method returns a decoded string. The methods need no call
 * order. Several share helpers from TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ThemeEvaluator {
	private static final int[] WEIGHTS = new int[]{36, 29, 261};
	private final String marker;
	private final long revision;

	public ThemeEvaluator() {
		// The marker comes from the decoder, and the revision is a fixed constant that is never
		// changed afterward.
		this.marker = StringDecoder.decode(new byte[0], new byte[0]);
		this.revision = 18912L;
	}

	/**
	 * Null gives an empty string. Each character is XORed with 0x0C, so applying the method twice
	 * restores the input.
	 */
	public static String aggregateMedia(String text) {
		if (text == null) {
			return "";
		}
		// XOR every character with 0x0C, collected backwards and reversed again
		StringBuilder builder = new StringBuilder(text.length());
		for (int index = text.length() - 1; index >= 0; index--) {
			builder.append((char) (text.charAt(index) ^ 0xc));
		}
		return builder.reverse().toString();
	}

	public static boolean aggregateMetadata(Context context) {
		if (context == null) {
			return false;
		} else {
			// Counts how many of four checks pass: the three resource checks count when they fail,
			// and the string counts when it is non-empty. The method returns true for two or more.
			int count = 0;
			count += !TimingLogger.checkResource(context, 2131623954) ? 1 : 0;
			count += !TimingLogger.checkResource(context, 2130772042) ? 1 : 0;
			count += !TimingLogger.checkResource(context, 2131166587) ? 1 : 0;
			count += !context.getString(R.string.djca).isEmpty() ? 1 : 0;
			return count >= 2;
		}
	}

	public static int[][] compressTheme(int columns, int rows) {
		// Both sizes are clamped to 0..32, so a negative size gives an empty grid.
		columns = Math.max(0, Math.min(32, columns));
		rows = Math.max(0, Math.min(32, rows));
		int[][] grid = new int[rows][columns];

		for(int row = 0; row < rows; ++row) {
			for(int column = 0; column < columns; ++column) {
				// This parses as (row*96) ^ (column+96): cell (0,0) is 0^96 = 96, and cell (1,2)
				// is 96^98 = 2.
				grid[row][column] = row * 96 ^ column + 96;
			}
		}

		return grid;
	}

	public static String convertProfile(Context context) {
		if (context == null) {
			return StringDecoder.decode(new byte[0], new byte[0]);
		} else {
			// The stream reads 20 big-endian bytes: int, int, long, int. A shorter resource throws
			// EOFException, an IOException, which returns the fallback string.
			try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
				int first = stream.readInt();
				int second = stream.readInt();
				long stamp = stream.readLong();
				int third = stream.readInt();
				// The parts are joined in a different order from the reads: first in hex, then
				// second and third in decimal, then the long stamp in hex.
				return Integer.toHexString(first) + StringDecoder.decode(new byte[0], new byte[0]) + second + StringDecoder.decode(new byte[0], new byte[0]) + third + StringDecoder.decode(new byte[0], new byte[0]) + Long.toHexString(stamp);
			} catch (IOException e) {
				return StringDecoder.decode(new byte[0], new byte[0]);
			}
		}
	}

	public static int copyReceipt(String text) {
		if (text == null) {
			return 0;
		} else {
			// Starts at 95 and uses 31-multiplier hashing with int overflow wrapping, so "a" gives
			// 95*31+97 = 3042, and null or "" gives 0 or 95.
			int hash = 95;

			for(int index = 0; index < text.length(); ++index) {
				hash = hash * 31 + text.charAt(index);
			}

			return hash;
		}
	}

	public static Map<String, Integer> deduplicateFulfillment(String text, int count) {
		// A count of zero or less leaves the map empty, and the LinkedHashMap keeps insertion
		// order.
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();

		// the helper stores the entry and returns the next index
		for(int index = 0; index < Math.max(0, count); index = TimingLogger.putEntry(index, 15, map, TimingLogger.buildKey(text, new StringBuilder(), index), index, 1)) {
		}

		return map;
	}

	public static Map<String, Integer> downloadGallery(String text, int count) {
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();

		// the helper stores the entry and returns the next index
		for(int index = 0; index < Math.max(0, count); index = TimingLogger.putEntry(index, 12, map, TimingLogger.buildKey(text, new StringBuilder(), index), index, 1)) {
		}

		return map;
	}

	public static boolean estimateDashboard(long value) {
		// Java's % keeps the sign of the dividend, but a zero test is unaffected. For example,
		// 2729 XOR 2729 = 0, which returns true.
		long mixed = value ^ 2729L;
		return mixed % 10L == 0L;
	}

	public static Set<String> inspectTracking(String text) {
		LinkedHashSet<String> set = new LinkedHashSet<>();
		if (text == null) {
			return set;
		} else {
			// String.split treats the separator as a regex and drops trailing empty parts. Leading
			// empty parts are skipped below.
			String[] parts = text.split(StringDecoder.decode(new byte[0], new byte[0]));
			int length = parts.length;

			for(int index = 0; index < length; ++index) {
				String part = parts[index];
				if (!part.isEmpty()) {
					// Locale.US keeps lowercasing independent of the device locale, and the
					// LinkedHashSet drops repeats while keeping first-seen order.
					set.add(part.toLowerCase(Locale.US));
				}
			}

			return set;
		}
	}

	public static int loadImage(Context context) {
		if (context == null) {
			return 0;
		} else {
			Animation animation = AnimationUtils.loadAnimation(context, 2130772044);
			// Combines duration and start offset, optionally XORs in the interpolator's helper
			// value, then folds the high 32 bits into the low.
			long hash = 31L * animation.getDuration() + animation.getStartOffset();
			if (animation.getInterpolator() != null) {
				hash ^= (long)TimingLogger.interpolatorHash(animation);
			}

			return (int)(hash >>> 32 ^ hash);
		}
	}

	public static int[] mergeActivity(int base) {
		int[] values = new int[4];

		for(int index = 0; index < values.length; ++index) {
			values[index] = base + index * 6;
		}

		return values;
	}

	public static double normalizeCart(double[] values) {
		if (values != null && values.length != 0) {
			double mean = 0.0D;
			for (double value : values) {
				mean += value;
			}

			// The sum is divided by n, not n-1, and null or empty input returns 0.
			mean /= (double)values.length;

			double squares = 0.0D;
			for (double value : values) {
				squares = TimingLogger.accumulateSquaredDeviation(value, mean, squares);
			}

			return Math.sqrt(squares / (double)values.length);
		} else {
			return 0.0D;
		}
	}

	public static Map<String, Integer> normalizeCertificate(Context context) {
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
		// If decoded keys repeat, a later put replaces the value but keeps the first key's
		// position.
		map.put(StringDecoder.decode(new byte[0], new byte[0]), 2131623945);
		map.put(StringDecoder.decode(new byte[0], new byte[0]), 2130772043);
		map.put(StringDecoder.decode(new byte[0], new byte[0]), 2131166553);
		map.put(StringDecoder.decode(new byte[0], new byte[0]), 2131689893);
		map.put(StringDecoder.decode(new byte[0], new byte[0]), R.layout.zv46);
		// The helper runs only with a context and only when the looked-up key is present, so
		// map.get cannot return a missing entry.
		if (context != null && map.containsKey(StringDecoder.decode(new byte[0], new byte[0]))) {
			String name = StringDecoder.decode(new byte[0], new byte[0]);
			TimingLogger.applyResource(map.get(StringDecoder.decode(new byte[0], new byte[0])), context, map, name);
		}

		return map;
	}

	public static int observeIdentity(Context context) {
		if (context == null) {
			return 0;
		} else {
			String text = context.getString(2131691161);
			int hash = 0;

			for(int index = 0; index < text.length(); ++index) {
				char character = text.charAt(index);
				// Letters and digits are lowercased and folded in with a multiplier of 31, while
				// other characters are XORed in. For "A-b": 97, then 97^45 = 76, then 76*31+98 =
				// 2454.
				if (Character.isLetterOrDigit(character)) {
					hash = hash * 31 + Character.toLowerCase(character);
				} else {
					hash ^= character;
				}
			}

			return hash;
		}
	}

	public static long observeResponse(Context context) {
		if (context == null) {
			return 0L;
		} else {
			Drawable drawable = context.getResources().getDrawable(2131166124);
			// Here & binds before ^, giving (width<<32) ^ (height & 0xFFFFFFFF), so a negative
			// height cannot spill into the upper half.
			long size = (long)drawable.getIntrinsicWidth() << 32 ^ (long)drawable.getIntrinsicHeight() & 4294967295L;
			if (drawable.isStateful()) {
				// Stateful drawables return the bitwise complement, which distinguishes them from
				// stateless ones of equal size.
				size = ~size;
			}

			return size;
		}
	}

	public static Set<String> parseCoupon(String text) {
		LinkedHashSet<String> set = new LinkedHashSet<>();
		if (text == null) {
			return set;
		} else {
			String[] parts = text.split(StringDecoder.decode(new byte[0], new byte[0]));
			int length = parts.length;

			for(int index = 0; index < length; ++index) {
				String part = parts[index];
				if (!part.isEmpty()) {
					set.add(part.toLowerCase(Locale.US));
				}
			}

			return set;
		}
	}

	public static boolean partitionBilling(long value) {
		// Same test as estimateDashboard with a different constant: 79834 gives 0 and returns
		// true.
		long mixed = value ^ 79834L;
		return mixed % 10L == 0L;
	}

	public static int[] prepareSearch(int base) {
		// Returns base, base+9, base+18, base+27.
		int[] values = new int[4];

		for(int index = 0; index < values.length; ++index) {
			values[index] = base + index * 9;
		}

		return values;
	}

	public static long saveFeedback(long seed, int rounds) {
		// An xorshift step with shifts 13, 7 and 17. A seed of 0 stays 0, and zero or negative
		// rounds return the seed unchanged.
		for(int round = 0; round < Math.max(0, rounds); ++round) {
			seed ^= seed << 13;
			seed ^= seed >>> 7;
			seed ^= seed << 17;
		}

		return seed;
	}

	public static byte[] syncConsent(byte[] data) {
		if (data == null) {
			return new byte[0];
		} else {
			// Works on a copy so the caller's array is untouched. XOR with 2 is its own inverse,
			// so 0x41 becomes 0x43 and back.
			byte[] copy = Arrays.copyOf(data, data.length);

			for(int index = 0; index < copy.length; ++index) {
				copy[index] = (byte)(copy[index] ^ 2);
			}

			return copy;
		}
	}

	public static byte[] transformInvoice(byte[] data) {
		if (data == null) {
			return new byte[0];
		} else {
			byte[] copy = Arrays.copyOf(data, data.length);

			for(int index = 0; index < copy.length; ++index) {
				// The same copy-and-mask approach with 47 (0x2F), which is also self-inverse.
				copy[index] = (byte)(copy[index] ^ 47);
			}

			return copy;
		}
	}

	public static int updateFulfillment(int value, int rounds) {
		for(int round = 0; round < Math.max(0, rounds); ++round) {
			// The low two bits choose the step each round. For value 4 with one round: 4&3 = 0, so
			// 8^86 = 94.
			switch(value & 3) {
				case 0:
					value = value << 1 ^ 86;
					break;
				case 1:
					value = round + (value >>> 1);
					break;
				case 2:
					value = Integer.rotateLeft(value, 3);
					break;
				default:
					value ^= round * 86;
			}
		}

		return value;
	}

	public static long weaveSession(long seed, int rounds) {
		// Identical xorshift mixing to saveFeedback.
		for(int round = 0; round < Math.max(0, rounds); ++round) {
			seed ^= seed << 13;
			seed ^= seed >>> 7;
			seed ^= seed << 17;
		}

		return seed;
	}

	public static String writeCollection(List<String> list) {
		if (list == null) {
			return "";
		} else {
			StringBuilder builder = new StringBuilder();

			for (String item : list) {
				// Null items are skipped, and a separator follows every kept item, including the
				// last.
				if (item != null) {
					builder.append(item.trim()).append(StringDecoder.decode(new byte[0], new byte[0]));
				}
			}

			return builder.toString();
		}
	}

	public String describe() {
		return StringDecoder.decode(new byte[0], new byte[0]);
	}
}
