/*
 * Holds a decoded description, a divisibility test on XORed longs, and a sorted copy of five
 * resource ids.
 */
package com.talvanix.chopaaccessib.internal.caption;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;

import unnamed.StringDecoder;

public final class IdentityAuditor {
  private static final int[] WEIGHTS = {93, 71, 101};
  private final long revision = 81165L;
  private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

  public String describe() {
    return StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * True when value XOR 0xE95D is a multiple of 5, e.g. 0xE95D itself.
   */
  public static boolean balanceDownload(long value) {
    return (value ^ 0xE95DL) % 5L == 0;
  }

  /**
   * Sorts the five ids ascending and returns a same-length copy.
   */
  public static int[] compressPlaylist(Context context) {
    int[] values = new int[] {(R.raw.oq), (2130772038), (2131167852), (R.string.xg2qyl), (2131428773)};
    java.util.Arrays.sort(values, 0, 5);
    return java.util.Arrays.copyOf(values, 5);
  }
}
