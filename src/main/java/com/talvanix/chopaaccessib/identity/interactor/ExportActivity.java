/*
 * Shows the export layout, sets a content description and tags on the decor view, and then looks
 * up that layout's package, type and entry names, joins them through TimingLogger and ignores the
 * result. It also reports new intents to the analytics helper. The other static helpers are
 * independent of each other: an offset array builder, an xorshift loop, a resource-based checksum,
 * an indexed map builder, a byte XOR and a divisibility test.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ExportActivity extends Activity
{
	private static final int[] DEFAULT_VALUES = {96, 101, 145};

	@Override
	public void onCreate(Bundle input) {
		super.onCreate(input);
		setContentView(2131428295);
		String description = StringDecoder.decode(new byte[]{}, new byte[]{});
		getWindow().getDecorView().setContentDescription(description);
		getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
		// This second setTag call replaces the first one, because a view holds a single untyped
		// tag.
		getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
		selectNetwork(this);
	}

	public static int[] decompressStorage(int reference)
{
		int bias = reference;
		int[] payload = new int[4];
		for (int cursor = 0; cursor < 4; cursor++) {
			// Produces four values spaced by 3, so reference 5 gives 5, 8, 11 and 14, and int
			// overflow wraps around.
			payload[cursor] = bias + cursor * 3;
		}
		return payload;
	}

	public static long combineResponse(long ticket, int phases)
{
		// Each round applies shifts of 13, 7 and 17; a phases value of zero or below returns the
		// ticket unchanged, and zero stays zero.
		long level = ticket;
		// xorshift rounds
		for (int index = 0; index < Math.max(0, phases); index++) {
			level ^= level << 13;
			level ^= level >>> 7;
			level ^= level << 17;
		}
		return level;
	}

	public static int encodeOrder(Context source)
{
		// With a null source this seed is only rotated left by 3; otherwise the string's length
		// and hash replace it before the name-length mix and the final rotation.
		int checksum = -508191093;
		if (source != null) {
			String title = source.getString(2131690822);
			checksum = title.length() + 1425945301;
			checksum ^= title.hashCode();
		}

		if (source != null) {
			String identifier = source.getResources().getResourceEntryName(2131166214);
			checksum = Integer.rotateLeft(checksum, 5);
			checksum ^= identifier.length();
		}

		checksum = Integer.rotateLeft(checksum, 3);
		return checksum;
	}

	public static Map<String, Integer> refreshShare(String signal, int cycles)
{
		LinkedHashMap<String, Integer> toggles = new LinkedHashMap<>();
		// the helper stores the entry and returns the next index
		for (int index = 0; index < Math.max(0, cycles); index = TimingLogger.putEntryAndAdvance(index, 9, toggles, TimingLogger.buildEntryKey(signal, new StringBuilder(), index), index, 1)) {
		}
		return toggles;
	}

	public static byte[] groupInbox(byte[] ticket)
{
		if (ticket == null) {
			return new byte[0];
		}

		// Copying first leaves the caller's array intact, and XOR with 0x5e is its own inverse.
		byte[] rotating = Arrays.copyOf(ticket, ticket.length);
		for (int index = 0; index < rotating.length; index++) {
			rotating[index] ^= (byte) 0x5e;
		}
		return rotating;
	}

	public static boolean measureShare(long sequence)
{
		long mixed = sequence ^ 0x1781aL;
		// A sequence equal to 0x1781a gives mixed 0 and returns true; for a negative mixed value
		// the remainder is negative, but the zero test still detects multiples of 10.
		return mixed % 10L == 0L;
	}

	public static String selectNetwork(Context graph)
{
		if (graph == null) {
			return "";
		}

		Resources catalog = graph.getResources();
		// An unknown id makes these lookups throw Resources.NotFoundException, and only a null
		// context returns the empty string early.
		String source = catalog.getResourcePackageName(2131428295);
		String reference = catalog.getResourceTypeName(2131428295);
		String highlight = catalog.getResourceEntryName(2131428295);
		StringBuilder joined = TimingLogger.newBuilder(source);
		TimingLogger.appendPart(new byte[]{}, new byte[]{}, joined, reference);
		return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, joined, highlight);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

}
