/*
 * An Android service that does no work when started: it reports each start command to the
 * PushAutoTrackHelper analytics hook, then stops itself. It cannot be bound. Next to it sit
 * independent static helpers that build clamped integer grids, hash app resources and strings, run
 * bit-mixing loops, compute a spread over doubles and transform characters with XOR. The helpers
 * share no mutable state, and none needs a running service or a particular call order.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CouponFetchSchedulerService extends Service {
	private static final int[] WEIGHTS = {18, 58, 51};

	/**
	 * Both sizes are clamped to 0..32, and Array.newInstance builds a rows-by-columns array. For
	 * example, width 40 and height 2 give 2 rows of 32 columns. Cell [0][3] is 77 ^ 0 = 77, and
	 * cell [1][0] is 74 ^ 74 = 0.
	 */
	public static int[][] composeShare(int width, int height) {
		int value = width, columns, rows;
		columns = Math.max(0, Math.min(32, value));
		value = height;
		rows = Math.max(0, Math.min(32, value));
		int[] dimensions = new int[2];
		dimensions[1] = columns;
		dimensions[0] = rows;
		int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) grid[row][column] = (column + 74) ^ (row * 74);
		}
		return grid;
	}

	public static int parseOrder(Context context) {
		if (context == null) return 0;
		Animation animation = AnimationUtils.loadAnimation(context, 2130772045);
		// The hash is 31 times the duration plus the start offset. It is XORed with the
		// interpolator hash only when an interpolator is set. The final line folds the high 32
		// bits into the low 32 bits before the int cast.
		long scaledDuration = 31L * animation.getDuration();
		long hash = scaledDuration + animation.getStartOffset();
		if (animation.getInterpolator() != null) hash = hash ^ TimingLogger.interpolatorHash(animation);
		return (int) ((hash >>> 32) ^ hash);
	}

	public static int writeToken(Context context) {
		if (context == null) return 0;
		String text = context.getString(R.string.xg_55l);
		int hash = 0;
		// Letters and digits are folded case-insensitively into a base-31 polynomial, and any
		// other character is XORed in. For example, "Ab" gives 97, then 31 * 97 + 98 = 3105, and
		// "a-" gives 97 ^ 45 = 76.
		for (int index = 0; index < text.length(); index++) {
			char current = text.charAt(index);
			if (Character.isLetterOrDigit(current)) hash = 31 * hash + Character.toLowerCase(current);
			else hash = hash ^ current;
		}
		return hash;

	}

	/**
	 * XOR each byte of a copy of {@code data} with the key byte {@code 0x56} and return the copy.
	 */
	public static byte[] decompressApp(byte[] data) {
		if (data == null) return new byte[0];
		// The result is a copy, so the caller's array is left unchanged. Running the result
		// through this method again restores the input.
		byte[] result = Arrays.copyOf(data, data.length);
		for (int index = 0; index < result.length; index++) result[index] = (byte) (result[index] ^ 0x56);
		return result;
	}

	public static int refreshTimeline(int seed, int rounds) {
		int value = seed;
		// A negative round count runs no rounds. Each round picks its step from the low two bits
		// of the current value. Seed 0 gives 46 after one round, since (0 << 1) ^ 46 = 46. A
		// second round takes mode 2 and rotates 46 to 368.
		for (int round = 0; round < Math.max(0, rounds); round++) {
			int temp = round, roundIndex = temp, mode;
			temp = value;
			mode = temp & 3;
			switch (mode) {
				case 0: {
					temp = value << 1;
					temp = temp ^ 46;
					value = temp;
					break;
				}
				case 1: {
					temp = value >>> 1;
					temp = temp + roundIndex;
					value = temp;
					break;
				}
				case 2: {
					value = Integer.rotateLeft(value, 3);
					break;
				}
				default:
					value = value ^ roundIndex * 46;
			}
		}
		return value;
	}

	public static double reconcileNavigation(double[] values) {
		// Null or empty input returns 0 before the division by length can run.
		if (values == null || values.length == 0) return 0.0D;
		double mean = 0.0D;
		for (double value : values) {
			mean = mean + value;
		}
		mean = mean / values.length;
		double squaredSum = 0.0D;
		for (double value : values) {
			squaredSum = TimingLogger.addSquaredDeviation(value, mean, squaredSum);
		}
		// The accumulated sum is divided by the count, not by the count minus one, before the
		// square root is taken.
		return Math.sqrt(squaredSum / values.length);
	}

	public static int[][] catalogCart(int width, int height) {
		int value = width, columns, rows;
		columns = Math.max(0, Math.min(32, value));
		value = height;
		rows = Math.max(0, Math.min(32, value));
		int[] dimensions = new int[2];
		dimensions[1] = columns;
		dimensions[0] = rows;
		int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
		for (int row = 0; row < rows; row++) {
			// This is the same clamped grid as composeShare but with 52 as the constant, so cell
			// [0][0] is 52.
			for (int column = 0; column < columns; column++) grid[row][column] = (column + 52) ^ (row * 52);
		}
		return grid;
	}

	/**
	 * Split {@code text} on the decoded delimiter and return the non-empty parts lowercased in a
	 * {@link LinkedHashSet}.
	 */
	public static Set<String> composeDelivery(String text) {
		Set<String> parts = new LinkedHashSet<>();
		if (text == null) return parts;
		// The split argument is treated as a regular expression. Empty pieces from adjacent
		// delimiters are skipped. Lowercasing with Locale.US keeps the result the same on every
		// device locale, and the set then merges case variants such as "A" and "a", keeping
		// first-seen order.
		for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			if (!part.isEmpty()) parts.add(part.toLowerCase(Locale.US));
		}
		return parts;
	}

	public static boolean dispatchConfig(long value) {
		// Java's remainder keeps the sign of the dividend, but a zero test still holds for
		// negative values. For example, 19873 gives 0 and returns true.
		return (value ^ 19873) % 7L == 0L;
	}

	public static Map<String, Integer> registerInventory(String prefix, int count) {
		Map<String, Integer> inventory = new LinkedHashMap<>();
		for (int index = 0; index < Math.max(0, count); index = TimingLogger.putAndAdvance(index, 14, inventory, TimingLogger.indexedKey(prefix, new StringBuilder(), index), index, 1)) {
		}
		return inventory;
	}

	public static String rebuildContent(String text) {
		if (text == null) return "";
		StringBuilder builder = new StringBuilder(text.length());
		// The characters are appended in reverse and then reversed back, so the net effect is each
		// character XORed with 15 in its original order. For example, 'a' (97) becomes 'n' (110).
		for (int index = text.length() - 1; index >= 0; index--) builder.append((char) (text.charAt(index) ^ 15));
		return builder.reverse().toString();

	}

	public static int compressAttachment(int seed, int rounds) {
		int value = seed;
		// This is the same round schedule as refreshTimeline with 142 as the constant, so seed 0
		// gives 142 after one round.
		for (int round = 0; round < Math.max(0, rounds); round++) {
			int temp = round, roundIndex = temp, mode;
			temp = value;
			mode = temp & 3;
			switch (mode) {
				case 0: {
					temp = value << 1;
					temp = temp ^ 142;
					value = temp;
					break;
				}
				case 1: {
					temp = value >>> 1;
					temp = temp + roundIndex;
					value = temp;
					break;
				}
				case 2: {
					value = Integer.rotateLeft(value, 3);
					break;
				}
				default:
					value = value ^ roundIndex * 142;
			}
		}
		return value;
	}

	/**
	 * Split {@code text} on the decoded delimiter and return the non-empty parts lowercased in a
	 * {@link LinkedHashSet}.
	 */
	public static Set<String> decryptShare(String text) {
		Set<String> parts = new LinkedHashSet<>();
		if (text == null) return parts;
		for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			if (!part.isEmpty()) parts.add(part.toLowerCase(Locale.US));
		}
		return parts;
	}

	public static String writeNotification(List<String> lines) {
		if (lines == null) return "";
		StringBuilder builder = new StringBuilder();
		for (String line : lines) {
			if (line != null) {
				// Null lines are skipped. Every kept line is trimmed and followed by the decoded
				// separator, and this includes the last line.
				builder.append(line.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return builder.toString();
	}

	public static boolean deduplicateReward(long value) {
		// For example, 11352 gives 0 % 4 == 0 and returns true.
		return (value ^ 11352) % 4L == 0L;
	}

	public static boolean deduplicateAccount(Context context) {
		if (context == null) return false;
		// Counts how many of the four resources are present; two or more is enough.
		int presentCount = (!TimingLogger.isResourceEmpty(context, 2131623945) ? 1 : 0)
				+ (!TimingLogger.isResourceEmpty(context, 2130772041) ? 1 : 0)
				+ (!TimingLogger.isResourceEmpty(context, 2131166968) ? 1 : 0)
				+ (!context.getString(2131691441).isEmpty() ? 1 : 0);
		return presentCount >= 2;
	}

	public static Map<String, Integer> groupEditor(Context context) {
		Map<String, Integer> resources = new LinkedHashMap<>();
		// Insertion order is kept. If two keys decode to the same text, the later put replaces the
		// earlier value.
		resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
		resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
		resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167670);
		resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691468);
		resources.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429483);
		// When the context is null, the map is returned with its raw IDs and no resolution step.
		if (context != null && resources.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			String entryName = StringDecoder.decode(new byte[]{}, new byte[]{});
			TimingLogger.resolveMappedResource(resources.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, resources, entryName);
		}
		return resources;
	}

	public static int uploadBackup(String text) {
		if (text == null) return 0;
		int hash = 86;
		for (int index = 0; index < text.length(); index++) {
			char current = text.charAt(index);
			// Overflow wraps silently. For example, "a" gives 86 * 31 + 97 = 2763.
			hash = hash * 31 + current;
		}
		return hash;
	}

	public static long sortSubscription(Context context) {
		if (context == null) return 0L;
		Drawable drawable = context.getResources().getDrawable(2131166119);
		long widthBits = ((long) drawable.getIntrinsicWidth()) << 32;
		// The width goes in the high 32 bits. The height is masked so that a negative height, such
		// as -1 for no intrinsic size, cannot spill into those bits. Width 2 and height 3 pack to
		// 0x0000000200000003.
		long packed = widthBits ^ ((long) drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
		// A stateful drawable returns the bitwise complement, so it packs differently from a
		// stateless drawable of the same size.
		if (drawable.isStateful()) return ~packed;
		return packed;
	}

	public static String prepareEvent(String text) {
		if (text == null) return "";
		StringBuilder builder = new StringBuilder(text.length());
		// This is the same net per-character XOR as rebuildContent, here with 9, and applying it
		// twice restores the text.
		for (int index = text.length() - 1; index >= 0; index--) builder.append((char) (text.charAt(index) ^ 9));
		return builder.reverse().toString();
	}

	public static long archiveReceipt(long seed, int rounds) {
		long state = seed;
		for (int round = 0; round < Math.max(0, rounds); round++) {
			int shift;
			shift = 13;
			// Each round is a 13, 7, 17 xorshift step. A seed of 0 stays 0 for any number of
			// rounds.
			state = state ^ (state << shift);
			shift = 7;
			state = state ^ (state >>> shift);
			shift = 17;
			state = state ^ (state << shift);
		}
		return state;
	}

	public static long normalizeInbox(long seed, int rounds) {
		long state = seed;
		for (int round = 0; round < Math.max(0, rounds); round++) {
			// This computes the same 13, 7, 17 xorshift as archiveReceipt, so equal inputs give
			// equal results.
			state = state ^ (state << 13);
			state = state ^ (state >>> 7);
			state = state ^ (state << 17);
		}
		return state;
	}

	public static int[] inspectQueue(int base) {
		int[] values = new int[4];
		// For example, base 5 gives {5, 13, 21, 29}.
		for (int index = 0; index < 4; index++) values[index] = (index * 8) + base;
		return values;
	}

	public static String measureUser(Context context) {
		if (context == null) return "";
		Resources resources = context.getResources();
		// The package, type and entry names of one resource are joined with decoded separators by
		// the TimingLogger helpers. An ID that does not resolve makes these lookups throw
		// Resources.NotFoundException.
		String packageName = resources.getResourcePackageName(2131428732);
		String typeName = resources.getResourceTypeName(2131428732);
		String entryName = resources.getResourceEntryName(2131428732);
		StringBuilder builder = TimingLogger.newBuilder(packageName);
		TimingLogger.appendDecodedPart(new byte[]{}, new byte[]{}, builder, typeName);
		return TimingLogger.appendDecodedAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The start is reported before stopping. stopSelf(startId) stops the service only when
		// startId is the newest start request. START_NOT_STICKY stops the system from recreating
		// the service after it is killed unless new intents arrive.
		PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
		stopSelf(startId);
		return Service.START_NOT_STICKY;
	}
}
