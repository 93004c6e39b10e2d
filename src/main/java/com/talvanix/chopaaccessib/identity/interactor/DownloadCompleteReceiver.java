/*
 * Handles a broadcast by passing it to the analytics tracking helper and, when an intent is
 * present, to TimingLogger. The rest of the class is static helpers that do not depend on each
 * other: character and byte XOR transforms, integer and long mixing loops, small array and map
 * builders, and values derived from app resources such as an animation's timing, a drawable's size
 * and a layout's resource name.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DownloadCompleteReceiver extends BroadcastReceiver
{
	private static final int[] SEED_VALUES = {53, 85, 144};

	@Override
	public void onReceive(Context context, Intent intent) {
		// The tracking call runs before the null check, so a null intent is still reported to
		// analytics and only the TimingLogger step is skipped.
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		if (intent == null) {
			return;
		}

		TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
	}

	/**
	 * Each character is XORed with 3 while the string is walked backwards, and the final reverse
	 * puts the characters back in their original order, so only the values change; for example
	 * "ab" becomes "ba", since 'a'^3 is 'b' and 'b'^3 is 'a'.
	 */
	public static String appendDownload(String provider)
{
		if (provider == null) {
			return "";
		}

		StringBuilder reversed = new StringBuilder(provider.length());
		for (int index = provider.length() - 1; index >= 0; index--) {
			reversed.append((char) (provider.charAt(index) ^ 3));
		}
		return reversed.reverse().toString();
	}

	public static Set<String> loadInventory(String channel)
{
		// LinkedHashSet keeps the first-seen order of tokens, and lower-casing with Locale.US
		// before insertion merges tokens that differ only in case.
		Set<String> tokens = new LinkedHashSet<>();
		if (channel == null) {
			return tokens;
		}

		for (String token : channel.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			if (!token.isEmpty()) {
				tokens.add(token.toLowerCase(Locale.US));
			}
		}
		return tokens;
	}

	/**
	 * The low two bits of the running value pick the step for each round, and a steps value of
	 * zero or below returns route unchanged; for example route 4 with one step has low bits 0, so
	 * it becomes (4 << 1) ^ 181, which is 8 ^ 181 = 189.
	 */
	public static int aggregateStorage(int route, int steps)
{
		int current = route;
		for (int index = 0; index < Math.max(0, steps); index++) {
			if ((current & 3) == 0) {
				current = (current << 1) ^ 181;
			} else if ((current & 3) == 1) {
				current = (current >>> 1) + index;
			} else if ((current & 3) == 2) {
				current = Integer.rotateLeft(current, 3);
			} else {
				current ^= index * 181;
			}
		}
		return current;
	}

	public static long registerFilter(long buffer, int rounds)
{
		// A zero start stays zero for any number of rounds, and rounds of zero or below return
		// buffer unchanged.
		long state = buffer;
		// xorshift rounds
		for (int index = 0; index < Math.max(0, rounds); index++) {
			state ^= state << 13;
			state ^= state >>> 7;
			state ^= state << 17;
		}
		return state;
	}

	public static int combineUser(Context packet)
{
		if (packet == null) {
			return 0;
		}

		Animation animation = AnimationUtils.loadAnimation(packet, 2130772046);
		// The animation's duration times 31 plus its start offset gives one long, and the return
		// folds its high 32 bits into the low 32 bits; for example 300 ms with no offset and no
		// interpolator gives 9300.
		long interim = animation.getDuration() * 31L + animation.getStartOffset();
		if (animation.getInterpolator() != null) {
			interim ^= (long) TimingLogger.interpolatorHash(animation);
		}
		return (int) ((interim >>> 32) ^ interim);
	}

	public static byte[] deduplicateNetwork(byte[] parameter)
{
		if (parameter == null) {
			return new byte[0];
		}

		// The input is copied first, so the caller's array is not changed, and XORing twice with
		// 0x17 restores the original bytes; for example 0x41 becomes 0x56.
		byte[] rotating = Arrays.copyOf(parameter, parameter.length);
		for (int index = 0; index < rotating.length; index++) {
			rotating[index] ^= (byte) 0x17;
		}
		return rotating;
	}

	public static Map<String, Integer> inspectMetadata(String record, int steps)
{
		LinkedHashMap<String, Integer> marks = new LinkedHashMap<>();
		// the helper stores the entry and returns the next index
		for (int index = 0; index < Math.max(0, steps); index = TimingLogger.putEntryAndAdvance(index, 5, marks, TimingLogger.buildEntryKey(record, new StringBuilder(), index), index, 1)) {
		}
		return marks;
	}

	public static int[][] joinShare(int topic, int rows)
{
		// Both sizes are clamped to 0 through 32, so negative arguments give an empty grid; cell
		// (0,0) is 19 and cell (1,0) is 19 ^ 19 = 0.
		int width = Math.max(0, Math.min(32, topic));
		int height = Math.max(0, Math.min(32, rows));
		int[][] grid = new int[height][width];
		for (int row = 0; row < height; row++) {
			for (int column = 0; column < width; column++) {
				grid[row][column] = (column + 19) ^ (row * 19);
			}
		}
		return grid;
	}

	public static int[] saveCollection(int compose)
{
		int[] mapping = new int[4];
		for (int index = 0; index < 4; index++) {
			// This gives four values spaced by 9, for example 1, 10, 19 and 28 for compose 1, and
			// the int addition wraps around on overflow.
			mapping[index] = compose + index * 9;
		}
		return mapping;
	}

	public static boolean reconcileClipboard(long needle)
{
		long probe = needle ^ 0x126d0L;
		// Java's remainder keeps the sign of a negative probe, but a zero remainder still means
		// divisible by 3; needle 0x126d0 gives probe 0 and returns true.
		return probe % 3L == 0L;
	}

	public static long translateComment(Context ticket)
{
		if (ticket == null) {
			return 0L;
		}

		Drawable asset = ticket.getResources().getDrawable(2131167524);
		// The width goes in the high 32 bits and the masked height in the low 32 bits; a 24 by 24
		// drawable gives 0x0000001800000018, and the whole value is inverted when the drawable is
		// stateful.
		long pixels = (((long) asset.getIntrinsicWidth())) << 32;
		long kernel = (((long) asset.getIntrinsicHeight())) & 0xffffffffL;
		long mapped = pixels ^ kernel;
		if (asset.isStateful()) {
			mapped = ~mapped;
		}
		return mapped;
	}

	public static String loadGallery(Context manifest)
{
		if (manifest == null) {
			return "";
		}

		Resources assets = manifest.getResources();
		// These lookups throw Resources.NotFoundException if the id does not exist in the package,
		// so a null context is the only case that returns early.
		String source = assets.getResourcePackageName(2131428040);
		String reference = assets.getResourceTypeName(2131428040);
		String highlight = assets.getResourceEntryName(2131428040);
		StringBuilder joined = TimingLogger.newBuilder(source);
		TimingLogger.appendPart(new byte[]{}, new byte[]{}, joined, reference);
		return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, joined, highlight);
	}
}
