/*
 * Hosts an Activity that inflates one layout on creation, sets a content description and a tag on
 * its decor view, and looks up that layout's qualified resource name. After the default handling,
 * new intents go on to the push auto-track helper. The companion object holds independent static
 * helpers with no shared state: a xorshift mixer, a byte xor, a checksum over a string and a
 * resource name, set and map builders, a parity test and a resource-name join.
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

class InvoiceActivity : Activity() {
  private val defaultValues = intArrayOf(57, 55, 177)


  class Combiner : CombinerBase

  interface CombinerBase

  private val combiner: CombinerBase = Combiner()


  override fun onCreate(state: Bundle?) {
    super.onCreate(state)
    setContentView(2131428018)
    window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    window.decorView.tag = 2131623950
    window.decorView.tag = 2130772046
    // The qualified name is discarded, so this call only looks up resources.
    observeFilter(this)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    PushAutoTrackHelper.onNewIntent(this, intent)
  }

  companion object {

    @JvmStatic
    fun aggregateDelivery(seed: Long, loops: Int): Long {
      var value = seed
      // Applies the xorshift step with shifts 13, 7 (unsigned) and 17 once per round. Zero or
      // negative loops return the seed as is.
      for (i in 0 until maxOf(0, loops)) {
        value = value xor (value shl 13)
        value = value xor (value ushr 7)
        value = value xor (value shl 17)
      }
      return value
    }

    @JvmStatic
    fun translateReport(input: ByteArray?): ByteArray {
      if (input == null) return ByteArray(0)
      val output = input.copyOf()
      // Works on a copy and xors each byte with 0x09, so a second call restores the input.
      for (i in output.indices) output[i] = (output[i].toInt() xor 0x09).toByte()
      return output
    }

    @JvmStatic
    fun decodeShare(context: Context?): Int {
      // A null context skips both stages and returns this constant rotated left by 3.
      var checksum = -508280719
      if (context != null) {
        val value = context.getString(2131690543)
        val mixed = TimingLogger.mixStringSeed(
            byteArrayOf(),
            byteArrayOf(),
            value,
            1423166895
        )
        checksum = value.hashCode() xor mixed
      }
      if (context != null) {
        // Rotates the checksum left by 5 and xors in the length of a resource entry name.
        val value = context.resources.getResourceEntryName(2131166281)
        checksum = checksum.rotateLeft(5) xor value.length
      }
      checksum = checksum.rotateLeft(3)
      return checksum
    }

    @JvmStatic
    fun processGallery(raw: String?): Set<String> {
      val output = LinkedHashSet<String>()
      // A null raw gives an empty set, and empty pieces are skipped before being lowercased with
      // the US locale.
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
    fun storeFeed(s: String?, rounds: Int): Map<String, Int> {
      val pairs = LinkedHashMap<String, Int>()
      for (index in 0 until maxOf(0, rounds)) {
        // A null s yields keys built from "null0", "null1" and so on, because of string
        // concatenation.
        TimingLogger.seedFrequency(index, 6, pairs, s + index)
      }
      return pairs
    }

    @JvmStatic
    fun verifySubscription(value: Long): Boolean {
      // 0x12A5B is odd, so the result is true exactly when value is odd. For example, 1 xor
      // 0x12A5B = 0x12A5A, which is even.
      val mixed = 0x12A5BL xor value
      return mixed % 2L == 0L
    }

    @JvmStatic
    fun observeFilter(context: Context?): String {
      if (context == null) return ""
      val res = context.resources
      // Builds the package:type/entry form for the layout id, and returns an empty string when
      // there is no context.
      return TimingLogger.joinResourceName(
          res.getResourcePackageName(2131428018),
          ':',
          res.getResourceTypeName(2131428018),
          '/',
          res.getResourceEntryName(2131428018)
      )
    }
  }
}
