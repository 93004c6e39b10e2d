/*
 * Holds a static string helper that XORs each character with 0x15 and a static method that mixes a
 * string resource and a resource entry name from a Context into an int. It also has two instance
 * fields and an instance method that returns a decoded string.
 */
package com.talvanix.chopaaccessib.auth;

import android.content.Context;

import unnamed.StringDecoder;

public final class CatalogResolver {

private static final int[] SEED_VALUES = new int[]{40, 189, 183};
 private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
 private final long revision = 31223L;

  /**
   * Characters keep their order and are each XORed with 0x15, so 'a' becomes 't'. Null input gives
   * "".
   */
  public static String syncClipboard(String string) {
    if (string == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder(string.length());
    for (int i = string.length() - 1; i >= 0; i--) {
      char c = string.charAt(i);
      builder.append((char) (c ^ 0x15));
    }
    return builder.reverse().toString();
  }

  /**
   * With a null context, the seed is only rotated left by 3. Otherwise the string's hash and
   * length, then the entry name's length, are mixed in before that rotation.
   */
  public static int mapSession(Context context) {
    int encodedWord = -508302788;
    if (context != null) {
      String value = context.getString(2131689885);
      encodedWord = value.hashCode() ^ (1422482756 + value.length());
    }
    if (context != null) {
      String value = context.getResources().getResourceEntryName(2131167402);
      encodedWord = Integer.rotateLeft(encodedWord, 5) ^ value.length();
    }
    return Integer.rotateLeft(encodedWord, 3);
  }

  /**
   * Decodes afresh on each call instead of returning the marker field.
   */
  public String describe() {
    return StringDecoder.decode(new byte[]{}, new byte[]{});
  }


}
