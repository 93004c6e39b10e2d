/*
 * An activity that shows one resource as its layout, labels and tags its decor view, and forwards
 * new intents to the analytics SDK's push tracking helper. Alongside it are static helpers that
 * build offset arrays, join trimmed strings, fill keyed maps, test numbers, and hash or name
 * resources. onCreate calls verifyFeed with the activity itself, using the same resource id it
 * passes to setContentView.
 */
package com.talvanix.chopaaccessib.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class TrackingListActivity extends Activity {
	private static final int[] STATE_TABLE = new int[]{14, 77, 132};

	public static int[] composePermission(int base) {
		int[] values = new int[4];

		for(int index = 0; index < values.length; ++index) {
			// Returns base, base+10, base+20, base+30.
			values[index] = base + index * 10;
		}

		return values;
	}

	public static String estimateAddress(List<String> list) {
		if (list == null) {
			return "";
		} else {
			StringBuilder builder = new StringBuilder();

			for (String item : list) {
				if (item != null) {
					builder.append(item.trim());
					// The separator is appended after every non-null item, so the result ends with
					// one.
					builder.append(StringDecoder.decode(new byte[0], new byte[0]));
				}
			}

			return builder.toString();
		}
	}

	public static Map<String, Integer> measureInvoice(String text, int count) {
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();

		// the helper stores the entry and returns the next index
		for(int index = 0; index < Math.max(0, count); index = TimingLogger.putEntry(index, 7, map, TimingLogger.buildKey(text, new StringBuilder(), index), index, 1)) {
		}

		return map;
	}

	public static boolean resolveAccount(long value) {
		// The value 8796 gives 0, and 0 % 7 == 0, so it returns true.
		long mixed = value ^ 8796L;
		return mixed % 7L == 0L;
	}

	public static int updateProduct(Context context) {
		int hash;
		if (context != null) {
			String text = context.getString(2131691180);
			int salted = text.length() + 1422279985;
			hash = text.hashCode() ^ salted;
		} else {
			// A fixed seed is used when no context is given, so a null context always returns
			// rotateLeft(-508309329, 3).
			hash = -508309329;
		}

		if (context != null) {
			String entryName = context.getResources().getResourceEntryName(2131166194);
			hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
		}

		return Integer.rotateLeft(hash, 3);
	}

	public static String verifyFeed(Context context) {
		if (context == null) {
			return "";
		} else {
			Resources resources = context.getResources();
			// Package, type and entry names come from the same id. Resources throws
			// NotFoundException if that id is absent.
			String packageName = resources.getResourcePackageName(2131429508);
			String typeName = resources.getResourceTypeName(2131429508);
			String entryName = resources.getResourceEntryName(2131429508);
			StringBuilder builder = TimingLogger.newBuilder(packageName);
			TimingLogger.appendPart(new byte[0], new byte[0], builder, typeName);
			return TimingLogger.appendLast(new byte[0], new byte[0], builder, entryName);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2131429508);
		this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));
		this.getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
		// View.setTag holds a single tag, so this value replaces the one set on the previous line.
		this.getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
		verifyFeed(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// super runs first, and then the helper receives the same intent.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
}
