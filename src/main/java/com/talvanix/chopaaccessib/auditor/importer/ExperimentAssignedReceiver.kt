/*
 * Defines a broadcast receiver that passes every broadcast to a tracking helper and then logs any
 * non-null intent. Its companion object holds independent static helpers: some read resources
 * through a Context, some scramble integers or longs, and others rebuild strings, collections or
 * byte arrays. The helpers share no state and need no call order. The receiver's instance fields
 * are never read by the companion helpers.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.OutlinedCalls

class ExperimentAssignedReceiver : BroadcastReceiver() {
 private val seedValues = intArrayOf(94, 113, 179)
 private val cursor = Cursor(72252L)


 override fun onReceive(
  context: Context?,
  intent: Intent?
 ) {
  // The tracking helper runs for every broadcast, null intent included. Only a non-null intent
  // reaches the logging call below.
  PushAutoTrackHelper.onBroadcastReceiver(
   this,
   context,
   intent
  )
  if (intent != null) {
   val latinone = ExperimentAssignedReceiver::class.java.simpleName
   OutlinedCalls.logReceived(
    byteArrayOf(),
    byteArrayOf(),
    latinone,
    latinone,
    23,
    intent
   )
  }
 }

 /**
  * The constructor's state is a plain parameter, not a property, so Cursor keeps nothing.
  */
 class Cursor(state: Long)

 companion object {
  @JvmStatic
  fun readMessage(
   context: android.content.Context?
  ): String {
   // A null context yields an empty string. Otherwise the result has the form package:type/entry
   // for one resource id.
   if (context == null) return ""
   val res = context.resources
   return buildString {
     append(
      res
       .getResourcePackageName(
        2131429060
       )
     )
     append(
      ':'
     )
     append(
      res
       .getResourceTypeName(
        2131429060
       )
     )
     append(
      '/'
     )
     append(
      res
       .getResourceEntryName(
        2131429060
       )
     )
    }
  }

  @JvmStatic
  fun validatePlayer(context: android.content.Context?): Int {
   // With a null context, both blocks are skipped and only the final rotation changes the starting
   // value.
   var h = -508276866
   if (
     context!= null
    ) {
    val label = context.getString(
     2131690638
    )
    val mixed = OutlinedCalls.mixString(
     byteArrayOf(),
     byteArrayOf(),
     label,
     1423286338
    )
    h =
     label.hashCode()
      .xor(mixed)
   }
   if (context != null) {
    h =
     java.lang.Integer.rotateLeft(h, 5)
     .xor(
      context.resources
       .getResourceEntryName(
        2131167011
       )
       .length
     )
   }
   return java.lang.Integer.rotateLeft(h, 3)
  }

  // Runs the given number of xorshift steps on the seed.
  @JvmStatic
  fun resolveFilter(
   seed: Long,
   n: Int
  ): Long {
   var s = seed
   val count =
    maxOf(
     0,
     n
    )
   for (i in 0 until count) {
    s =
     s
      .xor(
       s
        .shl(
         13
        )
      )
    s =
     s
      .xor(
       s
        .ushr(
         7
        )
      )
    s =
     s
      .xor(
       s
        .shl(
         17
        )
      )
   }
   return s
  }

  /**
   * True when the xored seed is divisible by 9. For example, seed 0xc340 gives 0, which yields
   * true.
   */
  @JvmStatic fun routeInventory(seed:
    Long):
    Boolean =
    seed
     .xor(0xc340L)
     .rem(9L) ==
     0L

  @JvmStatic
  fun decodeSearch(
   input: String?
  ): Set<String> {
   val out =
    mutableSetOf<
     String
    >()
   if (input ==
     null
    ) return out
   for (tok in input.split(
    *charArrayOf()
   )) {
    // Empty tokens are dropped, and duplicates collapse because the result is a set.
    if (tok.isNotEmpty()) {
     out
      .add(
       tok
        .lowercase(
         java.util.Locale.US
        )
      )
    }
   }
   return out
  }

  @JvmStatic
  fun translateQueue(
   prefix: String?,
   n: Int
  ): Map<
   String,
   Int
  > {
   val out =
    mutableMapOf<
     String,
     Int
    >()
   val count =
    maxOf(
     0,
     n
    )
   for (i in 0 until count) {
    // A null prefix concatenates as "null". For example, prefix "k" with n 3 gives k0=0, k1=7 and
    // k2=14.
    out[
      prefix
       + i
     ] =
     i * 7
   }
   return out
  }

  @JvmStatic
  fun observeFile(seed: Int, n: Int):
   Int {
   var s = seed
   val count =
    maxOf(
     0,
     n
    )
   for (i in 0 until count) {
    // The low two bits pick the step. For example, seed 4 (bits 0) becomes 8 xor 120 = 112.
    s =
     when (
      s
       .and(
        3
       )
     ) {
      0 ->
       s
        .shl(
         1
        )
        .xor(
         120
        )
      1 ->
       s
        .ushr(
         1
        )
        .plus(
         i
        )
      2 ->
       java.lang.Integer.rotateLeft(s, 3)
      else ->
       s
        .xor(
         i
          .times(120)
        )
     }
   }
   return s
  }

  @JvmStatic
  fun filterHistory(a: Int, b: Int):
   Array<
    IntArray
   > {
   // Both sizes are clamped to 0..32. Row i, column j holds (i*79) xor (j+79), so [0][0] is 79 and
   // [1][0] is 0.
   val m =
    maxOf(
     0,
     minOf(
      32,
      a
     )
    )
   val n =
    maxOf(
     0,
     minOf(
      32,
      b
     )
    )
   return Array(
    n
   ) {
    i ->
    IntArray(
     m
    ) { j -> (i * 79).xor(j + 79) }
   }
  }

  @JvmStatic fun inspectCalendar(encoded:
    String
   ?): String {
   if (encoded == null) return ""
   val sb =
    StringBuilder(
     encoded.length
    )
   for (i in encoded.length - 1 downTo 0) {
    sb.append(
     (encoded[i].code.xor(11)).toChar()
    )
   }
   // Reversing twice restores the original order, so each character is simply xored with 11. For
   // example, 'a' (97) becomes 106.
   return sb.reverse().toString()
  }

  @JvmStatic
  fun saveCart(items: List<String>?):
   String {
   if (items
     ==
     null
    ) return ""
   val sb =
    StringBuilder()
   for (it in items) {
    // Every item, the last one included, is followed by '|'. For example, ["a","b"] gives "a|b|",
    // and an empty list gives "".
    sb.append(it)
     .append(
      '|'
     )
   }
   return sb.toString()
  }

  // Hashes the raw resource; a failed read mixes in a fixed value instead.
  @JvmStatic
  fun prepareCheckout(context: android.content.Context?):
   Int {
   var h = 180
   if (context !=
     null
    ) {
    val res = context.resources
    try {
      res
       .openRawResource(
        2131623948
       )
       .use { s ->
        val buf =
         ByteArray(
          256
         )
        while (true) {
         val n =
          s
           .read(
            buf
           )
         if (n < 0) break
         for (i in 0 until n) {
          // The value starts at 180 and is multiplied by 33 and xored with each unsigned byte. Int
          // overflow wraps silently.
          h =
           h
            .times(
             33
            )
            .xor(
             buf[
               i
              ]
              .toInt()
              .and(
               255
              )
            )
         }
        }
       }
     } catch (e: Exception) {
       h =
        h.xor(
         0x7f0e000c
        )
       }
   }
   // These three mixing steps run only with a context, so a null context returns 180.
   if (context != null) {
    h =
     java.lang.Integer.rotateLeft(h, 3)
      .xor(0x7f010047)
   }
   if (context != null) {
    h =
     java.lang.Integer.rotateLeft(h, 5)
      .xor(0x7f070881)
   }
   if (context != null) {
    h =
     java.lang.Integer.rotateLeft(h, 7)
      .xor(0x7f0f0343)
   }
   return h
  }

  @JvmStatic
  fun evaluateStatus(base: Int):
   IntArray {
    val out =
     IntArray(4)
    for (i in 0 until 4) {
     // For example, base 10 gives [10, 16, 22, 28].
     out[i] =
      i * 6 + base
    }
    return out
   }

  /**
   * Each byte is xored with 35, so applying this twice restores the input. A null input gives an
   * empty array.
   */
  @JvmStatic
  fun saveMetadata(data: ByteArray?):
   ByteArray =
   data
    ?.map {
     (it.toInt()
      xor
      35)
      .toByte()
    }
    ?.toByteArray()
     ?: byteArrayOf()
 }
}
