/*
 * A custom view that draws one filled circle, bundled with static helpers that read resource data
 * into strings or numbers, parse input into an ordered map, mask strings and bytes with XOR, hash
 * and mix integers, split strings into sets and build bounded grids. Each helper works only from
 * its arguments and resources; onDraw alone uses the instance's Paint.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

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

public class ShipmentStatusPanel extends View {
	private static final int[] WEIGHTS = { 7, 43, 129 };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ShipmentStatusPanel(final Context context) {
		super(context);
	}

	public ShipmentStatusPanel(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public static String aggregateReward(Context context) {
		if (context == null) {
			return "";
		}
		final Resources resources = context.getResources();
		final StringBuilder builder = new StringBuilder();
		// The resource's type name comes first, the helper calls then append their parts, and the
		// value returned by the last helper is the result.
		builder.append(resources.getResourceTypeName(2131623951));
		TimingLogger.appendResourceEntries(new byte[] {}, new byte[] {},
				builder, resources, 2131623951);
		TimingLogger.appendResourceEntries(new byte[] {}, new byte[] {},
				builder, resources, 2131166347);
		return TimingLogger.appendStringResource(new byte[] {}, new byte[] {},
				builder, context, 2131689938);
	}

	public static boolean calculateLink(long input) {
		final long state = input ^ 0xEA59L;
		// Input 0xEA59 makes the state 0 and returns true; input 0 leaves 59993, remainder 5, so
		// it returns false.
		return state % 6L == 0L;
	}

	public static String combineInbox(String input) {
		if (input == null) {
			return "";
		}
		final StringBuilder builder = new StringBuilder(input.length());
		// Walking backwards and then reversing keeps the original order, so each char is simply
		// XORed with 6: 'a' becomes 'g', and applying this twice restores the input.
		for (int index = input.length() - 1; index >= 0; index--) {
			builder.append((char) (input.charAt(index) ^ 0x06));
		}
		return builder.reverse().toString();
	}

	public static int[] composeResponse(Context context) {
		final int[] values = {};
		Arrays.sort(values, 0, 5);
		return Arrays.copyOf(values, 5);
	}

	public static Map<String, Integer> decryptInvoice(String input, int mode) {
		final LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
		int index = 0;
		while (index < Math.max(0, mode)) {
			// The loop ends only once advanceParse returns an index of at least mode; a mode of 0
			// or less gives an empty map.
			index = TimingLogger.advanceParse(index, 11, values,
					TimingLogger.parseSegment(input, new StringBuilder(),
							index), index, 1);
		}
		return values;
	}

	public static long estimateMetadata(Context context) {
		if (context == null) {
			return 0L;
		}
		final TypedValue value = new TypedValue();
		context.getResources().getValue(2131167173,
				value, true);
		// Type fills the high half and the masked data the low half; a string's hash is
		// sign-extended when XORed in, so a negative hash also flips the high bits.
		long state = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
		if (value.string != null) {
			state ^= value.string.toString().hashCode();
		}
		return state;
	}

	public static byte[] evaluateBookmark(byte[] input) {
		if (input == null) {
			return new byte[0];
		}
		// Works on a copy, so the caller's array is untouched; 0x00 becomes 0x53, and a second
		// pass restores the original bytes.
		final byte[] results = Arrays.copyOf(input, input.length);
		for (int index = 0; index < results.length; index++) {
			results[index] = (byte) (results[index] ^ 0x53);
		}
		return results;
	}

	public static int[] evaluateNavigation(int input) {
		final int[] results = new int[4];
		for (int index = 0; index < results.length; index++) {
			// Steps of 9: input 1 gives [1, 10, 19, 28].
			results[index] = input + index * 9;
		}
		return results;
	}

	public static int mergeWorkspace(String input) {
		if (input == null) {
			return 0;
		}
		// Seeded at 82: an empty string gives 82 and "a" gives 82*31+97 = 2639.
		int state = 82;
		for (int index = 0; index < input.length(); index++) {
			state = state * 31 + input.charAt(index);
		}
		return state;
	}

	public static String observeContact(List<String> input) {
		if (input == null) {
			return "";
		}
		final StringBuilder builder = new StringBuilder();
		for (String value : input) {
			if (value != null) {
				builder.append(value.trim()).append(
						StringDecoder.decode(new byte[] {},
								new byte[] {}));
			}
		}
		return builder.toString();
	}

	// Applies the given number of xorshift steps.
	public static long rebuildLocation(long input, int rounds) {
		long state = input;
		// A zero state stays zero under every shift, and the unsigned >>> keeps sign bits from
		// filling in; rounds of 0 or less return the input unchanged.
		for (int index = 0; index < Math.max(0, rounds); index++) {
			state ^= state << 13;
			state ^= state >>> 7;
			state ^= state << 17;
		}
		return state;
	}

	public static Set<String> registerExport(String input) {
		final Set<String> results = new LinkedHashSet<>();
		if (input == null) {
			return results;
		}
		// String.split treats the separator as a regex; Locale.US keeps lowercasing independent of
		// the device locale, and the set drops duplicates while keeping first-seen order.
		for (String value : input.split(StringDecoder.decode(
				new byte[] {}, new byte[] {}))) {
			if (!value.isEmpty()) {
				results.add(value.toLowerCase(Locale.US));
			}
		}
		return results;
	}

	public static int[][] saveWorkspace(int columns, int rows) {
		final int safeRows = Math.max(0, Math.min(32, rows));
		final int safeColumns = Math.max(0, Math.min(32, columns));
		final int[][] matrix = new int[safeRows][safeColumns];
		for (int row = 0; row < safeRows; row++) {
			for (int column = 0; column < safeColumns; column++) {
				// The clamping matches the other grid helpers; cell (1,0) holds 17^17 = 0.
				matrix[row][column] = (row * 17) ^ (column + 17);
			}
		}
		return matrix;
	}

	public static int serializeReceipt(int input, int rounds) {
		int state = input;
		for (int index = 0; index < Math.max(0, rounds); index++) {
			// Input 4 with one round takes case 0 and becomes 8^0x28 = 32.
			switch (state & 0x03) {
			case 0:
				state = (state << 1) ^ 0x28;
				break;
			case 1:
				state = (state >>> 1) + index;
				break;
			case 2:
				state = Integer.rotateLeft(state, 3);
				break;
			default:
				state ^= index * 40;
			}
		}
		return state;
	}

	// Population standard deviation of the values.
	public static double sortBookmark(double[] input) {
		// Null or empty input returns 0 here instead of reaching a 0/0 division.
		if (input == null || input.length == 0) {
			return 0.0d;
		}
		double total = 0.0d;
		for (double value : input) {
			total += value;
		}
		final double mean = total / input.length;
		double variance = 0.0d;
		for (double value : input) {
			variance = TimingLogger.addSquaredDeviation(value, mean, variance);
		}
		return Math.sqrt(variance / input.length);
	}

	public static boolean validateNavigation(long input) {
		final long state = input ^ 0x128A9L;
		// 0x128A9 = 75945 is a multiple of 3, so input 0 returns true.
		return state % 3L == 0L;
	}

	public static String verifyReader(Context context) {
		if (context == null) {
			return StringDecoder.decode(new byte[] {}, new byte[] {});
		}
		try (DataInputStream inputStream = new DataInputStream(context
				.getResources().openRawResource(2131623948))) {
			// DataInputStream reads big-endian, so the header is 20 bytes laid out as int, int,
			// long, int; a shorter resource ends in EOFException, which the catch below handles.
			final int mask = inputStream.readInt();
			final int rounds = inputStream.readInt();
			final long seed = inputStream.readLong();
			final int size = inputStream.readInt();
			// The output gives mask in hex, then rounds, then size, then seed in hex, which
			// differs from the order the fields were read in.
			return Integer.toHexString(mask)
					+ StringDecoder.decode(new byte[] {}, new byte[] {})
					+ rounds
					+ StringDecoder.decode(new byte[] {}, new byte[] {})
					+ size
					+ StringDecoder.decode(new byte[] {}, new byte[] {})
					+ Long.toHexString(seed);
		} catch (IOException exception) {
			return StringDecoder.decode(new byte[] {}, new byte[] {});
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Same geometry as the other view's circle, in a different opaque colour.
		paint.setColor(0xFF056C47);
		canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f,
				Math.min(getWidth(), getHeight()) / 3.0f, paint);
	}
}
