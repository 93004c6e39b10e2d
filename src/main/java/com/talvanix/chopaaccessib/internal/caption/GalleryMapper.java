/*
 * Static helpers build strings from resource names, fill a bundle of resource ids with a checksum,
 * and transform numbers and bytes. describe returns a decoded string. The methods share no state
 * and none calls another.
 */
package com.talvanix.chopaaccessib.internal.caption;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class GalleryMapper {
  private static final int[] WEIGHTS = {64, 92, 212};
  private final long revision = 21817L;
  private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Uses the same build order as saveStorage in FulfillmentPreviewActivity, with different
   * resource ids. A null context gives "".
   */
  public static String bindTracking(Context context) {
    if (context == null) return "";
    Resources res = context.getResources();
    StringBuilder sb = new StringBuilder();
    sb.append(res.getResourceTypeName(2131623949));
    TimingLogger.appendResourcePart(new byte[]{}, new byte[]{}, sb, res, 2131623949);
    TimingLogger.appendResourcePart(new byte[]{}, new byte[]{}, sb, res, 2131167579);
    return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131691472);
  }

  public String describe() {
    return StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * Puts four resource ids under decoded keys. With a context, the checksum becomes 0xd3f87981
   * XORed with putLabelHash's result for the bundle and string resource, otherwise the default
   * stays.
   */
  public static Bundle createReceipt(Context context) {
    Bundle args = new Bundle();
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166479);
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691180);
    int checksum = -738690687;
    if (context != null) {
        String label = context.getString(2131691180);
        checksum = 0xd3f87981 ^ TimingLogger.putLabelHash(new byte[]{}, new byte[]{}, args, label);
    }
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
    return args;
  }

  /**
   * Trims each non-null part and appends the decoded string after every one. Null parts are
   * skipped and a null list gives "".
   */
  public static String writeNetwork(List<String> parts) {
    if (parts == null) return "";
    StringBuilder sb = new StringBuilder();
    for (String part : parts) {
        if (part != null) {
            sb.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    return sb.toString();
  }

  public static int[] encodeSession(Context context) {
    int[] values = new int[] {};
    java.util.Arrays.sort(values, 0, 5);
    return java.util.Arrays.copyOf(values, 5);
  }

  /**
   * Runs xorshift rounds of 13, 7 and 17 bits. Zero stays zero, and zero or negative rounds return
   * value.
   */
  public static long transformFulfillment(long value, int rounds) {
    long state = value;
    for (int i = 0; i < Math.max(0, rounds); ++i) {
        state ^= (state << 13);
        state ^= (state >>> 7);
        state ^= (state << 17);
    }
    return state;
  }

  /**
   * True when value XOR 0x12E23 is a multiple of 6, e.g. value 0x12E23 gives 0 and so true.
   */
  public static boolean deduplicateActivity(long value) {
    return (value ^ 0x12E23L) % 6L == 0;
  }

  /**
   * Gives seed, seed+6, seed+12 and seed+18.
   */
  public static int[] filterExport(int seed) {
    int[] values = new int[4];
    for (int i = 0; i < values.length; i++) {
        values[i] = seed + i * 6;
    }
    return values;
  }

  /**
   * Same loop as processNavigation, passing 12 as the step helper's second argument.
   */
  public static Map<String, Integer> foldUser(String text, int stride) {
    LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
    // the step helper records the key in the map and returns the next index
    for (int i = 0; i < Math.max(0, stride); i = TimingLogger.accumulateStep(i, 12, out,
            TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
    }
    return out;
  }

  /**
   * Uses the String.hashCode recurrence seeded with 51. Null gives 0.
   */
  public static int storeNotification(String text) {
    if (text == null) return 0;
    int hash = 51;
    for (int i = 0; i < text.length(); ++i) {
        hash = 31 * hash + text.charAt(i);
    }
    return hash;
  }

  /**
   * Returns a copy with each byte XORed with 0x07, and applying it twice restores the input. Null
   * gives an empty array.
   */
  public static byte[] encryptUpload(byte[] source) {
    if (source == null) return new byte[0];
    byte[] out = java.util.Arrays.copyOf(source, source.length);
    for (int i = 0; i < out.length; i++) {
        out[i] = (byte) (out[i] ^ 0x07);
    }
    return out;
  }
}
