/*
 * Receives broadcasts: each one is first reported to the Sensors Data push auto-track helper, then
 * non-null intents go to TimingLogger.handleIntent. Static helpers sit alongside it and share no
 * state. They cover a xorshift mixer, a keyed map built by TimingLogger, lowercase token
 * splitting, a divisibility test, and reversible XOR masks over bytes and characters. Two more
 * assemble a resource-name string and a Bundle of resource ids with a checksum.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class MediaButtonBroadcastReceiver extends BroadcastReceiver {
  private static final int[] STATE_TABLE = {11, 132, 215};

  // xorshift steps applied the given number of times
  public static long partitionFeedback(long seed, int rounds) {
    // Negative rounds behave like zero and return the seed unchanged; a zero seed stays zero for
    // any number of rounds.
    long state = seed;
    for (int i = 0; i < Math.max(0, rounds); i++) {
      state ^= state << 13;
      state ^= state >>> 7;
      state ^= state << 17;
    }
    return state;
  }

  public static Map<String, Integer> balanceShortcut(String prefix, int count) {
    Map<String, Integer> map = new LinkedHashMap<>();
    // A count of zero or less returns an empty map without calling TimingLogger. The key is built
    // from the current i before advanceIndex runs, so each call sees the index it is moving past.
    for (int i = 0; i < Math.max(0, count); i = TimingLogger.advanceIndex(i, 19, map, TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
      // all work happens in the update expression
    }
    return map;
  }

  public static Set<String> enqueueConsent(String text) {
    Set<String> set = new LinkedHashSet<>();
    if (text == null) return set;
    // String.split treats the decoded separator as a regular expression and drops trailing empty
    // strings; the remaining empty parts are filtered below.
    String[] parts = text.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Locale.US keeps lowercasing independent of the device locale. The set keeps first-seen
    // order, so "A" and "a" collapse into one entry.
    for (String part : parts) if (!part.isEmpty()) set.add(part.toLowerCase(Locale.US));
    return set;
  }

  public static boolean encryptDevice(long value) {
    // Only equality with zero is checked, so the negative remainders Java gives for negative mixed
    // values cause no problem; for example, value 0x58be gives mixed 0 and returns true.
    long mixed = value ^ 0x58beL;
    return (mixed % 9L) == 0L;
  }

  public static byte[] enqueueOffline(final byte[] data) {
    if (data == null) return new byte[0];
    final byte mask = 0x2A;
    // The input array is left untouched. Because XOR with the same mask is its own inverse,
    // passing the result back in restores the original bytes.
    byte[] copy = Arrays.copyOf(data, data.length);
    for (int i = 0; i < copy.length; i++) copy[i] = (byte) (copy[i] ^ mask);
    return copy;
  }

  public static String replicateTimeline(Context context) {
    if (context == null) return "";
    Resources resources = context.getResources();
    StringBuilder builder = new StringBuilder();
    // getResourceTypeName throws Resources.NotFoundException if the id is absent in this build.
    builder.append(resources.getResourceTypeName(2131623949));
    TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, builder, resources, 2131623949);
    TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, builder, resources, 2131167172);
    return TimingLogger.finishResourceName(new byte[] {}, new byte[] {}, builder, context, 2131690584);
  }

  public static String verifyVoucher(final String text) {
    if (text == null) return "";
    StringBuilder builder = new StringBuilder(text.length());
    // Walking backwards and then calling reverse() leaves the characters in their original order,
    // so the net effect is XOR 5 on each char; for example 'a' (0x61) becomes 'd' (0x64), and
    // applying it twice restores the text.
    for (int i = text.length() - 1; i >= 0; i--) builder.append((char) (text.charAt(i) ^ 5));
    return builder.reverse().toString();
  }

  public static Bundle weaveSecurity(Context context) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623945);
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772037);
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131166980);
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131689674);
    // Without a context the stored checksum is this constant; with one, the hash of the label
    // string is XORed in.
    int checksum = -738190559;
    if (context != null) {
      String label = context.getString(2131689674);
      checksum ^= TimingLogger.hashBundleKey(new byte[] {}, new byte[] {}, bundle, label);
    }
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), checksum);
    return bundle;
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // The tracking helper runs before the null check, so it sees every broadcast.
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    if (intent != null) TimingLogger.handleIntent(new byte[] {}, new byte[] {}, intent);
  }
}
