/*
 * Static helpers for a fixed-step integer sequence, for joining trimmed strings, for a polynomial
 * string hash and for a hash built from resources. The class also has an instance with two fields
 * that the constructor sets once. None of the static helpers reads or writes shared state.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;

import java.util.List;

import unnamed.StringDecoder;

 public final class FileDecompressor {

     private static final int[] SEED_VALUES = {31,65,210};
     private final String marker;
     private final long revision;

     public FileDecompressor() {
         marker = StringDecoder.decode(new byte[]{}, new byte[]{});
         revision = 61186L;
     }

     public String describe() {
         return StringDecoder.decode(new byte[]{}, new byte[]{});
     }

     /**
      * Returns seed, seed+6, seed+12 and seed+18, wrapping on int overflow.
      */
     public static int[] aggregateInvoice(int seed) {
         int[] values = new int [4];
         for (int i = 0; i < values.length; i = i + 1) {
             values[i] = seed + i * 6;
         }
         return values;
     }

     public static String balanceDashboard(List<String> values) {
         if (values == null) {
             return "";
         }
         StringBuilder builder = new StringBuilder();
         // Null entries are skipped, and every other entry is trimmed and followed by the decoded
         // separator, so the result ends with a separator. A null list gives an empty string.
         for (String value : values) {
             if (value == null) {
                 continue;
             }
             builder.append(value.trim());
             builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return builder.toString();
     }

     public static int decompressAsset(String value) {
         if (value == null) {
             return 0;
         }
         // Polynomial hash that starts at 53. An empty string gives 53, "a" gives 53*31+97 = 1740,
         // and long strings wrap on overflow.
         int hash = 53;
         for (int i = 0; i < value.length(); i = i + 1) {
             hash = hash * 31 + value.charAt(i);
         }
         return hash;
     }

     // Mixes a string resource and a resource entry name into a rotated hash.
     public static int downloadCatalog(Context context) {
         int seed;
         if (context != null) {
             String text = context.getString(2131690015);
             seed = text.hashCode() ^ (text.length() + 1423109514);
         } else {
             // With a null context both resource lookups are skipped, so the result is just this
             // constant rotated left by 3.
             seed = -508282570;
         }
         if (context != null) {
             // getResourceEntryName throws Resources.NotFoundException if the ID is missing. Only
             // the length of the name feeds into the hash.
             String entryName = context.getResources().getResourceEntryName(2131167177);
             seed = Integer.rotateLeft(seed, 5) ^ entryName.length();
         }
         seed = Integer.rotateLeft(seed, 3);
         return seed;
     }
 }
