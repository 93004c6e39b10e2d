/*
 * Hosts an Activity that, on creation, inflates one layout, sets a content description and a tag
 * on the window's decor view, and looks up that layout's qualified resource name. After the
 * default handling, new intents go on to the push auto-track helper. The companion object holds
 * static helpers that share no state and can be called in any order. They include xorshift-style
 * mixers, xor transforms of bytes and chars, a string hash, a standard deviation, set and map
 * builders, and checksums over strings and a raw resource.
 */
package com.talvanix.chopaaccessib.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class InventoryActivity : Activity() {
  private val stateTable = intArrayOf(87, 136, 131)

  class SeedCursor(state: Long)

  private val cursor = SeedCursor(11792L)

  override fun onCreate(state: Bundle?) {
    super.onCreate(state)
    setContentView(2131428759)
    window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    window.decorView.tag = 2131623949
    window.decorView.tag = 2130772042
    // The returned name is discarded, so this call only looks up the layout's resource names.
    compressChannel(this)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Forwards the new intent to the auto-track helper after the Activity's own handling.
    PushAutoTrackHelper.onNewIntent(this, intent)
  }

  companion object {

    @JvmStatic
    fun compressChannel(context: Context?): String {
      if (context == null) return ""
      val res = context.resources
      // Joins the layout id's package, type and entry name into the form package:type/entry.
      return TimingLogger.joinResourceName(
          res.getResourcePackageName(2131428759),
          ':',
          res.getResourceTypeName(2131428759),
          '/',
          res.getResourceEntryName(2131428759)
      )
    }

    @JvmStatic
    fun parseTelemetry(seed: Long, loops: Int): Long {
      var value = seed
      // Each round applies one xorshift step: shift left 13, unsigned shift right 7, then shift
      // left 17. Zero or negative loops return the seed unchanged, and a zero seed always stays
      // zero.
      for (i in 0 until maxOf(0, loops)) {
        value = value xor (value shl 13)
        value = value xor (value ushr 7)
        value = value xor (value shl 17)
      }
      return value
    }

    @JvmStatic
    fun compressDatabase(value: Int, rounds: Int): Int {
      var state = value
      for (i in 0 until maxOf(0, rounds)) {
        // The low two bits of the current state choose each round's step, so the path depends on
        // the data. For example, value 4 with one round takes branch 0 (4 and 3 = 0) and gives (4
        // shl 1) xor 0x95 = 8 xor 149 = 157.
        state = when (state and 3) {
          0 -> (state shl 1) xor 0x95
          1 -> (state ushr 1) + i
          2 -> state.rotateLeft(3)
          else -> state xor (i * 149)
        }
      }
      return state
    }

    @JvmStatic
    fun createTracking(value: Long): Boolean {
      // True exactly when the low three bits of value xor 0xA86C are zero, which means value's low
      // three bits are 100. For example, 4 xor 0xA86C = 0xA868, a multiple of 8.
      return (value xor 0xA86CL) % 8L == 0L
    }

    @JvmStatic
    fun bindDatabase(value: Long): Boolean {
      // The constant ends in binary 111, so this is true when value's low three bits are 111, for
      // example 7.
      return (value xor 0x1660FL) % 8L == 0L
    }

    @JvmStatic
    fun deliverRequest(limit: Int): IntArray {
      val output = IntArray(4)
      for (i in 0 until 4) {
        // Entries are limit, limit+2, limit+4 and limit+6, so limit 5 gives [5, 7, 9, 11].
        output[i] = i * 2 + limit
      }
      return output
    }

    @JvmStatic
    fun indexInbox(samples: DoubleArray?): Double {
      // Null or empty input returns 0.0, which avoids dividing by a zero size.
      if (samples == null || samples.isEmpty()) return 0.0
      val mean = samples.average()
      var variance = 0.0
      for (value in samples) {
        variance = TimingLogger.accumulateDeviation(value, mean, variance)
      }
      // Divides the accumulated total by the sample count, not count minus one, and then takes the
      // square root.
      return kotlin.math.sqrt(variance / samples.size)
    }

    @JvmStatic
    fun processAddress(list: List<String>?): String {
      // Without a list the result is empty, and an empty list also yields an empty string because
      // nothing is appended.
      if (list == null) return ""
      val builder = StringBuilder()
      for (item in list) {
        TimingLogger.appendWithSeparator(item, builder, '|')
      }
      return builder.toString()
    }

    @JvmStatic
    fun connectComment(s: String?): Int {
      if (s == null) return 0
      // Starts at 83 and folds in each UTF-16 code unit as hash*31+code, with Int overflow
      // wrapping around. An empty string returns 83, and "A" gives 83*31+65 = 2638.
      var hash = 83
      for (ch in s) {
        hash = hash * 31 + ch.code
      }
      return hash
    }

    @JvmStatic
    fun estimateTelemetry(s: String?, rounds: Int): Map<String, Int> {
      val pairs = LinkedHashMap<String, Int>()
      for (index in 0 until maxOf(0, rounds)) {
        // String concatenation turns a null s into keys built from "null0", "null1" and so on.
        TimingLogger.seedFrequency(index, 14, pairs, s + index)
      }
      return pairs
    }

    @JvmStatic
    fun archivePlaylist(input: ByteArray?): ByteArray {
      if (input == null) return ByteArray(0)
      val output = input.copyOf()
      // Works on a copy, so the caller's array is unchanged, and applying the function twice
      // restores the original bytes.
      for (i in output.indices) output[i] = (output[i].toInt() xor 0x45).toByte()
      return output
    }

    @JvmStatic
    fun balanceInvoice(s: String?): String {
      if (s == null) return ""
      val builder = StringBuilder(s.length)
      // Walks backwards, so the final reverse restores the original order.
      for (i in s.length - 1 downTo 0) {
        // Each code unit is xored with 0x1C, so calling the function twice gives back the input.
        builder.append((s[i].code xor 0x1C).toChar())
      }
      return builder.reverse().toString()
    }

    @JvmStatic
    fun parseNetwork(raw: String?): Set<String> {
      val output = LinkedHashSet<String>()
      // A null raw gives an empty set, and empty pieces are skipped. LinkedHashSet keeps the order
      // in which items were first inserted.
      raw?.split(*charArrayOf())?.forEach { item ->
        if (item.isNotEmpty()) {
          val locale = Locale.US
          val lower = TimingLogger.toLowerCaseChecked(byteArrayOf(), byteArrayOf(), locale, item, locale)
          TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lower, output, lower)
        }
      }
      return output
    }

    @JvmStatic
    fun routePreview(input: Int, flags: Int): Array<IntArray> {
      // Both sizes are clamped to 0..32: flags sets the row count and input sets the row length.
      val qStart = input.coerceIn(0..32)
      val rStart = flags.coerceIn(0..32)
      // Infix xor binds looser than * and +, so this is (rIndex*53) xor (qIndex+53). For example,
      // row 1, column 0 gives 53 xor 53 = 0.
      return Array(rStart) { rIndex -> IntArray(qStart) { qIndex -> rIndex * 53 xor (qIndex + 53) } }
    }

    @JvmStatic
    fun resolveChannel(context: Context?): Bundle {
      val bundle = Bundle()
      bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
      bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
      bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167213)
      bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690307)
      // Without a context the checksum keeps this starting constant.
      var checksum = 0xD422C39C.toInt()
      if (context != null) {
        val value = context.getString(2131690307)
        checksum = checksum xor TimingLogger.hashBundle(
            byteArrayOf(),
            byteArrayOf(),
            bundle,
            value
        )
      }
      // The checksum is stored after the four resource ids.
      bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
      return bundle
    }

    @JvmStatic
    fun serializeTracking(context: Context?): Int {
      var acc = 401
      if (context != null) {
        val resources = context.resources
        try {
          // Reads in 256-byte chunks and folds in each unsigned byte as byte xor acc*33. Only the
          // first count bytes of each read are used, so a short last read does not rehash old
          // buffer contents.
          resources.openRawResource(2131623946).use { stream ->
            val buffer = ByteArray(256)
            while (true) {
              val count = stream.read(buffer)
              if (count < 0) break
              for (index in 0 until count) {
                acc = (buffer[index].toInt() and 0xFF) xor (acc * 33)
              }
            }
          }
        } catch (e: Exception) {
          // Keeps whatever was hashed so far and marks the failure.
          acc = acc xor 0x7F0E000A
        }
        // This final rotate-and-xor mix runs after both success and failure, but only with a
        // context. A null context returns 401.
        acc = 0x7F0F0382 xor
            (((acc.rotateLeft(3) xor 0x7F010046).rotateLeft(5) xor 0x7F07036E).rotateLeft(7))
      }
      return acc
    }

    @JvmStatic
    fun normalizeEvent(context: Context?): Int {
      // With a null context, the result is only this constant rotated left by 3.
      var checksum = -508294012
      if (context != null) {
        val value = context.getString(2131691099)
        val mixed = TimingLogger.mixStringSeed(
            byteArrayOf(),
            byteArrayOf(),
            value,
            1422754812
        )
        checksum = value.hashCode() xor mixed
      }
      if (context != null) {
        val value = context.resources.getResourceEntryName(2131166955)
        // Rotates the string-based checksum and folds in the length of a resource entry name.
        checksum = checksum.rotateLeft(5) xor value.length
      }
      checksum = checksum.rotateLeft(3)
      return checksum
    }
  }
}
