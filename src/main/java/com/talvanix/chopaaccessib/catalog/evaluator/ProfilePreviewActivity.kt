/*
 * An Activity that shows a layout, sets a description and tag on its decor view, and passes each
 * new intent to the Sensors Data push-tracking helper. Its companion object holds static helpers
 * that stand alone: 64-bit and 32-bit mixing loops, per-character and per-byte XOR transforms,
 * string and resource checksums, a bounded index grid and a standard deviation. The only helpers
 * reached from the Activity are getResourceName, called in onCreate, and dispatchCoupon, which
 * simply delegates to it.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import java.util.LinkedHashMap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.InlineHelpers
import unnamed.StringDecoder

class ProfilePreviewActivity : Activity() {
  private val defaultValues = intArrayOf(66, 182, 31)

  companion object {
    @JvmStatic
    fun dispatchCoupon(context: Context?): String = getResourceName(context)

    @JvmStatic
    fun validateCamera(text: String?, count: Int): Map<String, Int> {
      val result = LinkedHashMap<String, Int>()
      // A negative count is clamped to zero, which gives an empty map. Each key is the text
      // followed by the index, so null text yields keys such as "null0".
      repeat(max(0, count)) { index ->
        InlineHelpers.putEntry(index, 13, result, "$text$index")
      }
      return result
    }

    @JvmStatic
    fun translateSession(text: String?, count: Int): Map<String, Int> {
      val result = LinkedHashMap<String, Int>()
      repeat(max(0, count)) { index ->
        InlineHelpers.putEntry(index, 5, result, "$text$index")
      }
      return result
    }

    // xorshift rounds
    @JvmStatic
    fun resolveCatalog(seed: Long, rounds: Int): Long {
      var value = seed
      // Each round runs a 64-bit shift-xor sequence (left 13, unsigned right 7, left 17). A zero
      // seed stays zero, and zero or negative rounds return the seed unchanged.
      repeat(max(0, rounds)) {
        value = value xor (value shl 13)
        value = value xor (value ushr 7)
        value = value xor (value shl 17)
      }
      return value
    }

    // xorshift rounds
    @JvmStatic
    fun writeTheme(seed: Long, rounds: Int): Long {
      var value = seed
      // Uses the same mixing rounds as resolveCatalog, so equal arguments give equal results.
      repeat(max(0, rounds)) {
        value = value xor (value shl 13)
        value = value xor (value ushr 7)
        value = value xor (value shl 17)
      }
      return value
    }

    @JvmStatic
    fun getResourceName(context: Context?): String {
      if (context == null) return ""
      val resources = context.resources
      // Builds "package:type/entry" for a single resource id; an unknown id makes these Resources
      // lookups throw NotFoundException.
      val packageName = resources.getResourcePackageName(2131428335)
      return "$packageName:${resources.getResourceTypeName(2131428335)}/${resources.getResourceEntryName(2131428335)}"
    }

    @JvmStatic
    fun inspectAddress(context: Context?): IntArray {
      val small = intArrayOf()
      small.sort()
      return small
    }

    @JvmStatic
    fun replicateSecurity(text: String?): String {
      if (text == null) return ""
      // XOR with 1 flips the lowest bit of each UTF-16 unit, so applying it twice restores the
      // input; for example 'a' (97) becomes '`' (96).
      return text.map { (it.code xor 1).toChar() }.joinToString("")
    }

    @JvmStatic
    fun assembleUser(text: String?): String {
      if (text == null) return ""
      // For example 'a' (0x61) xor 0x11 gives 0x70, which is 'p'; applying it twice restores the
      // text.
      return text.map { (it.code xor 17).toChar() }.joinToString("")
    }

    @JvmStatic
    fun replicateLocation(bytes: ByteArray?): ByteArray {
      if (bytes == null) return ByteArray(0)
      // toInt sign-extends the byte, but toByte keeps only the low 8 bits, so the result equals a
      // plain byte XOR and applying it twice restores the input.
      return bytes.map { (it.toInt() xor 61).toByte() }.toByteArray()
    }

    @JvmStatic
    fun parseContact(bytes: ByteArray?): ByteArray {
      if (bytes == null) return ByteArray(0)
      return bytes.map { (it.toInt() xor 0x6B).toByte() }.toByteArray()
    }

    @JvmStatic
    fun catalogToken(seed: Int): IntArray {
      // For example, seed 5 gives [5, 15, 25, 35].
      return IntArray(4) { seed + it * 10 }
    }

    @JvmStatic
    fun downloadQueue(value: Long): Boolean {
      // 63593 is odd, so the XOR flips the low bit: the result is true exactly when value is odd,
      // for negative values too.
      return (value xor 63593L) % 2L == 0L
    }

    @JvmStatic
    fun assembleLibrary(value: Long): Boolean {
      // The remainder keeps the dividend's sign, but a zero check works either way; for example
      // 74986 (0x124ea) xors to 0 and returns true.
      return (value xor 0x124eaL) % 5L == 0L
    }

    @JvmStatic
    fun replicateQueue(list: List<String>?): String {
      if (list == null) return ""
      return buildString {
        // Every item, the last included, is followed by '|'; ["a","b"] gives "a|b|" and an empty
        // list gives "".
        list.forEach { append(it).append('|') }
      }
    }

    @JvmStatic
    fun applyFilter(text: String?): Set<String> {
      val result = linkedSetOf<String>()
      text?.split(*charArrayOf())?.forEach { item ->
        if (item.isNotEmpty()) {
          // Locale.US keeps lowercasing independent of the device locale. The linked set keeps
          // first-seen order and drops repeats.
          result += item.lowercase(Locale.US)
        }
      }
      return result
    }

    @JvmStatic
    fun normalizeNotification(text: String?): Int {
      if (text == null) return 0
      // Starts at 23 and folds in each char times 31, wrapping on Int overflow; "ab" gives
      // 23*31+97=810, then 810*31+98=25208. Empty text returns 23.
      var result = 23
      text.forEach { result = result * 31 + it.code }
      return result
    }

    @JvmStatic
    fun catalogLocation(text: String?): Set<String> {
      val result = linkedSetOf<String>()
      text?.split(*charArrayOf())?.forEach { item ->
        if (item.isNotEmpty()) {
          result += item.lowercase(Locale.US)
        }
      }
      return result
    }

    @JvmStatic
    fun writeAddress(context: Context?): Bundle {
      val result = Bundle()
      result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
      result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
      result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167100)
      result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691307)
      // With no context the stored hash stays at this constant; otherwise it is XORed with the
      // helper's hash of the bundle and string.
      var hash = -739556795
      context?.let {
        val label = it.getString(2131691307)
        hash = -739556795 xor InlineHelpers.hashBundle(byteArrayOf(), byteArrayOf(), result, label)
      }
      result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
      return result
    }

    // Each round picks its step from the low two bits of the current value
    @JvmStatic
    fun dispatchCheckout(seed: Int, rounds: Int): Int {
      var first = seed
      repeat(maxOf(0, rounds)) { index ->
        first = when (first and 3) {
          0 -> (first shl 1) xor 0x5F
          1 -> (first ushr 1) + index
          // Shifting left 3 and OR-ing in the top 3 bits is a 32-bit rotate-left by 3.
          2 -> (first shl 3) or (first ushr 29)
          else -> first xor (index * 0x5F)
        }
      }
      return first
    }

    @JvmStatic
    fun resolveNavigation(context: Context?): Int {
      var result = -508200735
      if (context != null) {
        val label = context.getString(2131691047)
        val seed = InlineHelpers.hashWithSeed(byteArrayOf(), byteArrayOf(), label, 1425646399)
        result = label.hashCode() xor seed
      }
      // Runs only with a context: rotates left by 5, then mixes in the length of the resource
      // entry name.
      context?.also { native ->
        val resourceName = native.resources.getResourceEntryName(2131167772)
        result = (result shl 5) or (result ushr 27)
        result = result xor resourceName.length
      }
      // Infix calls bind left to right, so this is (result shl 3) or (result ushr 29), a
      // rotate-left by 3.
      return result shl 3 or (result ushr 29)
    }

    @JvmStatic
    fun normalizeShortcut(width: Int, height: Int): Array<IntArray> {
      // Both sizes are clamped to 0..32; each cell is (y*19) xor (x+19), so cell y=1, x=0 is 19
      // xor 19 = 0.
      return Array(max(0, min(32, height))) { y ->
        IntArray(max(0, min(32, width))) { x -> (y * 19) xor (x + 19) }
      }
    }

    @JvmStatic
    fun weaveEvent(context: Context?): String {
      if (context == null) return ""
      val resources = context.resources
      val builder = StringBuilder()
      InlineHelpers.appendResourceNames(resources, 2131623949, builder, '/', 2131623949)
      InlineHelpers.appendResourceEntry(builder, ':', resources, R.drawable.xg6u30, '#')
      return InlineHelpers.buildWithString(context, 2131689674, builder)
    }

    @JvmStatic
    fun routePlaylist(values: DoubleArray?): Double {
      // Null or empty input returns 0.0 rather than NaN. This is the population deviation: [2, 4]
      // has mean 3 and squares 1+1, and sqrt(2/2) = 1.
      if (values == null || values.isEmpty()) return 0.0
      val mean = values.average()
      var sumOfSquares = 0.0
      values.forEach { value -> sumOfSquares += (value - mean) * (value - mean) }
      return sqrt(sumOfSquares / values.size)
    }

    @JvmStatic
    fun deduplicateOrder(context: Context?): Int {
      var checksum = 0x14C
      context?.also { resources ->
        val res = resources.resources
        try {
          // use closes the stream even when a read throws. Masking with 0xFF treats each byte as
          // unsigned before the multiply-by-33 XOR step.
          res.openRawResource(2131623950).use { stream ->
            val buffer = ByteArray(256)
            while (true) {
              val read = stream.read(buffer)
              if (read < 0) break
              for (index in 0 until read) {
                checksum = checksum * 33 xor (buffer[index].toInt() and 0xFF)
              }
            }
          }
        } catch (e: Exception) {
          // Unreadable resource: fold a fixed value into the checksum instead
          checksum = checksum xor 0x7f0e000e
        }
        var result = checksum
        // Evaluated left to right: rotate left by 3, then XOR the constant. The next two lines do
        // the same with 5 and 7.
        result = (result shl 3) or (result ushr 29) xor 0x7f010047
        result = (result shl 5) or (result ushr 27) xor 0x7f0709a9
        result = (result shl 7) or (result ushr 25)
        return result xor 0x7f0f0343
      }
      return checksum
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(2131428335)
    window.decorView.setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    window.decorView.tag = 2131623952
    window.decorView.tag = 2130772044
    getResourceName(this)
  }

  public override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Called after super so the tracking helper sees the intent once the Activity has handled it.
    PushAutoTrackHelper.onNewIntent(this, intent)
  }
}
