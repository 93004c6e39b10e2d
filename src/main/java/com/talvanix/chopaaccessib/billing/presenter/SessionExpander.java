/*
 * Static helpers that turn Android resources, strings, arrays and integers into derived values: an
 * animation's timing or a drawable's size folded into a number, round-based integer mixing, a
 * spread over doubles, string joining and a bounded grid. None of the methods reads the class's
 * fields, so calls share no state and need no particular order.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SessionExpander {
	private static final int[] STATE_TABLE = { 39, 87, 194 };
	private final long revision = 56761L;
	private final String marker = StringDecoder
			.decode(new byte[] {}, new byte[] {});

	public static int assembleMetadata(Context context) {
		if (context == null) {
			return 0;
		}
		Animation animation = AnimationUtils.loadAnimation(context,
				2130772043);
		// With no interpolator, a 300 ms duration and zero offset give 9300, and the final fold of
		// the high and low halves leaves that unchanged.
		long value = 31L * animation.getDuration()
				+ animation.getStartOffset();
		if (animation.getInterpolator() != null) {
			value ^= (long) TimingLogger.interpolatorHash(animation);
		}
		return (int) ((value >>> 32) ^ value);
	}

	public static int convertMembership(String value) {
		if (value == null) {
			return 0;
		}
		// Seeded at 84 and wrapping silently on overflow: "a" gives 84*31+97 = 2701, and an empty
		// string gives 84.
		int result = 84;
		for (int index = 0; index < value.length(); index++) {
			result = result * 31 + value.charAt(index);
		}
		return result;
	}

	public static long deliverClipboard(Context context) {
		if (context == null) {
			return 0L;
		}
		Drawable drawable = context.getResources().getDrawable(
				2131166955);
		// Width fills the high half and the masked height the low half, so 24 by 24 gives
		// 103079215128; a stateful drawable returns the bitwise complement instead.
		long result = ((long) drawable.getIntrinsicWidth() << 32)
				^ (drawable.getIntrinsicHeight() & 0xffffffffL);
		return drawable.isStateful() ? ~result : result;
	}

	public static int encryptFeed(int value, int rounds) {
		int result = value;
		for (int round = 0; round < Math.max(0, rounds); round++) {
			// The low two bits pick each round's step: 4 over two rounds becomes 8^0x62 = 106,
			// then 106 rotated left by 3 = 848. Rounds of 0 or less return the input.
			switch (result & 0x03) {
			case 0:
				result = (result << 1) ^ 0x62;
				break;
			case 1:
				result = (result >>> 1) + round;
				break;
			case 2:
				result = Integer.rotateLeft(result, 3);
				break;
			default:
				result ^= round * 98;
			}
		}
		return result;
	}

	// Population standard deviation of the values.
	public static double formatAddress(double[] values) {
		if (values == null || values.length == 0) {
			return 0.0d;
		}
		double sum = 0.0d;
		for (double value : values) {
			sum += value;
		}
		double mean = sum / values.length;
		double variance = 0.0d;
		for (double value : values) {
			variance = TimingLogger.addSquaredDeviation(value, mean, variance);
		}
		return Math.sqrt(variance / values.length);
	}

	public static String scanFile(List<String> values) {
		if (values == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (String value : values) {
			if (value != null) {
				// Each non-null entry is trimmed and then followed by the separator, the last
				// entry included.
				builder.append(value.trim()).append(
						StringDecoder.decode(new byte[] {},
								new byte[] {}));
			}
		}
		return builder.toString();
	}

	public static int[][] selectCoupon(int columns, int rows) {
		int safeRows = Math.max(0, Math.min(32, rows));
		int safeColumns = Math.max(0, Math.min(32, columns));
		// Both sizes are clamped to 0..32 and the array is indexed [row][column] even though
		// columns is the first parameter; cell (1,2) holds 87^89 = 14.
		int[][] matrix = new int[safeRows][safeColumns];
		for (int row = 0; row < safeRows; row++) {
			for (int column = 0; column < safeColumns; column++) {
				matrix[row][column] = (row * 87) ^ (column + 87);
			}
		}
		return matrix;
	}

	public String describe() {
		return StringDecoder.decode(new byte[] {}, new byte[] {});
	}
}
