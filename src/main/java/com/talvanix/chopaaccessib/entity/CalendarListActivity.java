/*
 * An Activity that shows a layout on creation, tags the window's decor view and reads that
 * layout's resource names through readAsset. Any new intent delivered to the running activity is
 * forwarded to the analytics SDK's PushAutoTrackHelper. The static helpers are stateless
 * transforms: byte XOR, xorshift, joining, hashing and token counting.
 */
package com.talvanix.chopaaccessib.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class CalendarListActivity extends Activity {

	private static final int[] WEIGHTS = {0x21, 0x46, 0x80};

	/**
	 * Returns a copy with every byte XORed by 0x1b. Null gives an empty array.
	 */
	public static byte[] composeSecurity(byte[] data) {
		if (data == null) return new byte[0];
		byte[] tmp = Arrays.copyOf(data, data.length);
		for (int i = 0; i < tmp.length; i++) {
			tmp[i] ^= (byte) 0x1b;
		}
		return tmp;
	}

	// Xorshift rounds applied to the seed.
	public static long enqueueStatus(long seed, int rounds) {
		long x = seed;
		// Negative rounds return the seed unchanged.
		for (int i = 0; i < Math.max(0, rounds); i++) {
			x ^= (x << 13);
			x ^= (x >>> 7);
			x ^= (x << 17);
		}
		return x;
	}

	/**
	 * Null items are skipped and the rest are trimmed, with a separator after each one.
	 */
	public static String inspectInbox(List<String> items) {
		if (items == null) return "";
		StringBuilder sb = new StringBuilder();
		for (String it : items) {
			if (it == null) continue;
			sb.append(it.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return sb.toString();
	}

	/**
	 * 0x9446 ends in binary 110, so this is true exactly when v modulo 8 is 6.
	 */
	public static boolean joinSearch(long v) {
		long x = v ^ 0x9446L;
		return x % 8L == 0;
	}

	/**
	 * Same mixing as CacheClient.weaveCart, with different resources and constants.
	 */
	public static int normalizeFile(Context context) {
		int h;
		if (context != null) {
			String appName = context.getString(R.string.xg2qyl);
			h = (appName.length() + 1427195686) ^ appName.hashCode();
		} else {
			h = -508150758;
		}
		if (context != null) {
			String type = context.getResources().getResourceEntryName(2131167852);
			h = Integer.rotateLeft(h, 5) ^ type.length();
		}
		return Integer.rotateLeft(h, 3);
	}

	/**
	 * Reads the package, type and entry names of the layout that onCreate sets. TimingLogger joins
	 * them into one string.
	 */
	public static String readAsset(Context context) {
		if (context == null) return "";
		Resources res = context.getResources();
		String packageName = res.getResourcePackageName(2131428381);
		String typeName = res.getResourceTypeName(2131428381);
		String entryName = res.getResourceEntryName(2131428381);
		StringBuilder sb = TimingLogger.startBuilder(packageName);
		TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
		return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entryName);
	}

	/**
	 * Example: offset 1 gives {1, 5, 9, 13}.
	 */
	public static int[] readWeb(int offset) {
		int[] out = new int[4];
		for (int i = 0; i < 4; i++) out[i] = offset + (i * 4);
		return out;
	}

	public static Map<String, Integer> validateProduct(String input, int limit) {
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
		// A negative limit yields an empty map without calling TimingLogger.
		int maxTokens = Math.max(0, limit);
		for (int i = 0; i < maxTokens; ) {
			StringBuilder bucket = new StringBuilder();
			String token = TimingLogger.extractToken(input, bucket, i);
			i = TimingLogger.stepAndRecord(i, 16, map, token, i, 1);
		}
		return map;
	}

	@Override // android.app.Activity
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131428381);
		getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
		getWindow().getDecorView().setTag(Integer.valueOf(R.raw.oq));
		// setTag holds a single tag, so this value replaces the one set just before.
		getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
		readAsset(this);
	}

	@Override // android.app.Activity
	public void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		// Runs after super so the analytics helper sees the intent that reached this existing
		// instance.
		PushAutoTrackHelper.onNewIntent(this, newIntent);
	}
}
