/*
 * Shows a layout and sets a content description and tags on the window's decor view, then builds a
 * string from that layout's resource name pieces and discards it. It also reports new intents to
 * the analytics helper. The remaining static helpers are self-contained: a case-folding token
 * splitter, a resource-based int mix, an xorshift loop and XOR transforms for bytes and
 * characters.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DownloadDetailActivity extends Activity
{
	private static final int[] SEED_VALUES = {92, 20, 111};

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(2131428080);
		String label = StringDecoder.decode(new byte[]{}, new byte[]{});
		getWindow().getDecorView().setContentDescription(label);
		// View.setTag(Object) holds only one tag, so the second call replaces this value, and the
		// decor view ends up tagged with 2130772040.
		getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
		getWindow().getDecorView().setTag(Integer.valueOf(2130772040));
		// The returned string is not used here, so this call only performs the resource lookups.
		applyCredential(this);
	}

	public static Set<String> serializeStorage(String label)
{
		Set<String> names = new LinkedHashSet<>();
		if (label == null) {
			return names;
		}

		for (String backup : label.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			if (!backup.isEmpty()) {
				names.add(backup.toLowerCase(Locale.US));
			}
		}
		return names;
	}

	public static int joinFeedback(Context node)
{
		// With a null context both blocks are skipped and only the final rotation by 3 is applied
		// to this starting value.
		int seed = -508165300;
		if (node != null) {
			String mark = node.getString(2131691244);
			// The string's length plus a constant is XORed with its hash, then the second block
			// rotates by 5 and mixes in the length of a resource entry name.
			seed = mark.length() + 1426744884;
			seed ^= mark.hashCode();
		}

		if (node != null) {
			String identifier = node.getResources().getResourceEntryName(2131166617);
			seed = Integer.rotateLeft(seed, 5);
			seed ^= identifier.length();
		}

		seed = Integer.rotateLeft(seed, 3);
		return seed;
	}

	public static long decodeCredential(long scalar, int bias)
{
		long combined = scalar;
		// xorshift rounds
		for (int index = 0; index < Math.max(0, bias); index++) {
			combined ^= combined << 13;
			combined ^= combined >>> 7;
			combined ^= combined << 17;
		}
		return combined;
	}

	public static byte[] compareArchive(byte[] volume)
{
		if (volume == null) {
			return new byte[0];
		}

		// Works on a copy, so the caller's bytes are unchanged, and applying it twice with 0x74
		// returns the input.
		byte[] forward = Arrays.copyOf(volume, volume.length);
		for (int index = 0; index < forward.length; index++) {
			forward[index] ^= (byte) 0x74;
		}
		return forward;
	}

	public static String applyCredential(Context client)
{
		if (client == null) {
			return "";
		}

		Resources assets = client.getResources();
		String source = assets.getResourcePackageName(2131428080);
		String reference = assets.getResourceTypeName(2131428080);
		String highlight = assets.getResourceEntryName(2131428080);
		StringBuilder joined = TimingLogger.newBuilder(source);
		TimingLogger.appendPart(new byte[]{}, new byte[]{}, joined, reference);
		return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, joined, highlight);
	}

	public static String decompressContact(String payload)
{
		if (payload == null) {
			return "";
		}

		StringBuilder reversed = new StringBuilder(payload.length());
		// Each character is XORed with 27 while walking backwards, and the final reverse restores
		// the original order; for example "A" (65) becomes "Z" (90).
		for (int index = payload.length() - 1; index >= 0; index--) {
			reversed.append((char) (payload.charAt(index) ^ 27));
		}
		return reversed.reverse().toString();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

}
