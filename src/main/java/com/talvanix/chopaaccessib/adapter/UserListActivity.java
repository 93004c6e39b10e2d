/*
 * An Android screen whose onCreate sets the layout, puts a content description and a tag on the
 * window's decor view, then resolves a resource name through observeMembership. onNewIntent hands
 * each new intent to the analytics SDK's push tracker. The remaining static helpers share no state
 * and depend on no call order. They mix integers, build small grids and arrays, hash strings and
 * raw resources, compute a standard deviation, XOR-transform bytes and characters, split text, and
 * fill a Bundle.
 */
package com.talvanix.chopaaccessib.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class UserListActivity extends Activity {
	
	private static final int[] WEIGHTS = new int[] { 11, 120, 158 };
	
	/**
	 * Java's % keeps the dividend's sign, so a negative XOR result that is a multiple of 6 still
	 * matches; i = 0xcd16 gives 0 and returns true.
	 */
	public static boolean indexConfig(long i) {
		return (i ^ 0xcd16L) % 6L == 0L;
	}
	
	// xorshift steps, repeated j times
	public static long prepareLink(long i, int j) {
		// Shifts bind tighter than XOR, so each line computes x ^ (x << n). A negative j runs no
		// steps and returns i unchanged.
		for (int step = 0; step < Math.max(0, j); step++) {
			long shifted = i ^ i << 13;
			long mixed = shifted ^ shifted >>> 7;
			i = mixed ^ mixed << 17;
		}
		return i;
	}
	
	public static int[][] filterFulfillment(int i, int j) {
		// Both sizes are clamped to 0..32, so negative input gives an empty grid.
		// Array.newInstance with {rows, columns} builds rows arrays of columns ints each.
		int columns = Math.max(0, Math.min(32, i));
		int rows = Math.max(0, Math.min(32, j));
		int[] dimensions = new int[2];
		dimensions[1] = columns;
		dimensions[0] = rows;
		int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				// This parses as (row * 7) ^ (column + 7); row 1, column 0 gives 7 ^ 7 = 0.
				grid[row][column] = row * 7 ^ column + 7;
			}
		}
		return grid;
	}
	
	public static int[] dispatchNotification(int i) {
		int[] values = new int[4];
		for (int index = 0; index < 4; index++) {
			// Consecutive entries differ by 9; i = 5 gives {5, 14, 23, 32}.
			values[index] = index * 9 + i;
		}
		return values;
	}
	
	public static int restoreInventory(String s) {
		if (s == null) {
			return 0;
		}
		// Polynomial hash seeded with 23 that wraps silently on int overflow; "a" gives 23 * 31 +
		// 97 = 810.
		int hash = 23;
		for (int index = 0; index < s.length(); index++) {
			hash = hash * 31 + s.charAt(index);
		}
		return hash;
	}
	
	public static int validateShipment(int i, int j) {
		for (int step = 0; step < Math.max(0, j); step++) {
			// The low two bits of the current value pick this step's transform. For i = 4, j = 1:
			// mode 0 gives (4 << 1) ^ 0x7b = 8 ^ 123 = 115.
			int mode = i & 3;
			if (mode != 0) {
				if (mode != 1) {
					if (mode != 2) {
						// At step 0 the XOR is with 0, so i is left unchanged.
						i ^= step * 123;
					} else {
						i = Integer.rotateLeft(i, 3);
					}
				} else {
					i = (i >>> 1) + step;
				}
			} else {
				i = i << 1 ^ 0x7b;
			}
		}
		return i;
	}
	
	public static Map<String, Integer> collectVideo(String s, int j) {
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
		// the helper stores the entry and returns the next index
		for (int index = 0; index < Math.max(0, j); index = PerfLogger.putEntryAndAdvance(index, 8, map,
				PerfLogger.buildKey(s, new StringBuilder(), index), index, 1)) {
		}
		return map;
	}
	
	// population standard deviation
	public static double dispatchReport(double[] ds) {
		double result = 0.0;
		// Null or empty input returns 0.0 instead of dividing by zero. {2, 4} gives mean 3,
		// squares 2, result sqrt(1) = 1.
		if (ds != null && ds.length != 0) {
			double sum = 0.0;
			for (double value : ds) {
				sum += value;
			}
			double mean = sum / ds.length;
			double squares = 0.0;
			for (double value : ds) {
				squares = PerfLogger.addSquaredDeviation(value, mean, squares);
			}
			result = Math.sqrt(squares / ds.length);
		}
		return result;
	}
	
	public static String checkPlaylist(List<String> list) {
		if (list == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (String item : list) {
			if (item != null) {
				// Null items are skipped and each kept item is trimmed. The decoded separator also
				// follows the last item.
				builder.append(item.trim());
				builder.append(StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
		}
		return builder.toString();
	}
	
	public static byte[] compressLink(byte[] bs) {
		if (bs == null) {
			return new byte[0];
		}
		// Working on a copy leaves the caller's array untouched. XORing with 0x61 twice restores
		// the input.
		byte[] copy = Arrays.copyOf(bs, bs.length);
		for (int index = 0; index < copy.length; index++) {
			copy[index] ^= 0x61;
		}
		return copy;
	}
	
	public static String serializeMedia(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder(s.length());
		// Reading backward and then calling reverse() keeps the original order. Each char is XORed
		// with 0x13, so applying this twice restores the text.
		for (int index = s.length() - 1; index >= 0; index--) {
			builder.append((char) (s.charAt(index) ^ 0x13));
		}
		return builder.reverse().toString();
	}
	
	public static Set<String> selectAddress(String s) {
		Set<String> set = new LinkedHashSet<>();
		if (s == null) {
			return set;
		}
		// split treats its argument as a regex and drops trailing empty strings; isEmpty skips the
		// rest. Locale.US keeps lowercasing independent of the device locale, and the set drops
		// duplicates in first-seen order.
		for (String part : s.split(StringDecoder.decode(new byte[] { }, new byte[] { }))) {
			if (!part.isEmpty()) {
				set.add(part.toLowerCase(Locale.US));
			}
		}
		return set;
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		setContentView(2131428934);
		
		getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] { }, new byte[] { }));
		getWindow().getDecorView().setTag(2131623945);
		// A View holds one plain tag, so this call replaces the tag set just before.
		getWindow().getDecorView().setTag(2130772043);
		
		// The returned name is discarded.
		observeMembership(this);
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
	
	public static int extractDownload(Context context) {
		int hash = 0xC4;
		if (context == null) {
			// With a null context the seed 0xC4 (196) is returned without the final mixing.
			return 196;
	    }
	    Resources res = context.getResources();
	    // try-with-resources closes the stream. Each byte is masked to 0..255 before mixing. A
	    // read failure XORs in a constant, and the rounds below run on both paths.
	    try (InputStream is = res.openRawResource(2131623945)) {
	        byte[] buf = new byte[256];
	        int n;
	        while ((n = is.read(buf)) != -1) {
	            for (int i = 0; i < n; i++) {
		            hash = (hash * 33) ^ (buf[i] & 0xFF);
	            }
	        }
	    } catch (IOException e) {
	        hash ^= 0x7f0e0009;
	    }
	    hash = Integer.rotateLeft(hash, 3);          
	    hash ^= 0x7f010049;      
	    hash = Integer.rotateLeft(hash, 5);      
	    hash ^= 0x7f070556;      
	    hash = Integer.rotateLeft(hash, 7);      
	    hash ^= 0x7f0f05e7;
	    return hash;
	}
	
	public static String observeMembership(Context context) {
		if (context == null) {
			return "";
		}
		Resources res = context.getResources();
		// These lookups throw Resources.NotFoundException if the id cannot be resolved.
		String packageName = res.getResourcePackageName(2131428934);
		String resourceType = res.getResourceTypeName(2131428934);
		String resourceName = res.getResourceEntryName(2131428934);
		StringBuilder sb = PerfLogger.startBuilder(packageName);
		PerfLogger.appendPart(new byte[] { }, new byte[] { }, sb, resourceType);
		return PerfLogger.appendAndBuild(new byte[] { }, new byte[] { }, sb, resourceName);
	}
	
	public static Bundle applyCertificate(Context context) {
		Bundle bundle = new Bundle();
		bundle.putInt(StringDecoder.decode(new byte[] { }, new byte[] { }), 2131623951);
		bundle.putInt(StringDecoder.decode(new byte[] { }, new byte[] { }), 2130772044);
		bundle.putInt(StringDecoder.decode(new byte[] { }, new byte[] { }), R.drawable.xg_5sc);
		bundle.putInt(StringDecoder.decode(new byte[] { }, new byte[] { }), 2131689885);
		// This fallback is stored when context is null.
		int hash = -737528771;
		if (context != null) {
			String text = context.getString(2131689885);
			hash = 0xd40a343d ^ PerfLogger.storeValue(new byte[] { }, new byte[] { }, bundle, text);
		}
		bundle.putInt(StringDecoder.decode(new byte[] { }, new byte[] { }), hash);
		return bundle;
	}
	
	public static int translateIdentity(Context context) {
		int hash = 0;
		if (context != null) {
			String text = context.getString(2131691307);
			hash = text.hashCode() ^ (text.length() + 1425133101);
		} else {
			hash = -508217293;
		}
		// The second null check repeats the first, so a null context gets only the final rotate by
		// 3.
		if (context != null) {
			String resourceName = context.getResources().getResourceEntryName(2131167039);
			hash = Integer.rotateLeft(hash, 5);
			hash ^= resourceName.length();
		}
		hash = Integer.rotateLeft(hash, 3);
		return hash;
	}
}
