/*
 * Gathers unrelated static helpers that turn their inputs into hashes, statistics, integer grids,
 * mixed bit patterns, XOR-transformed bytes or text, token sets and a resource-backed Bundle. The
 * helpers share no state and do not call one another, so they can be called in any order. Those
 * that take a nullable Context or nullable input return a fixed default or an empty value instead
 * of failing. An instance carries only fixed fields, and describe reads two of them.
 */
package com.talvanix.chopaaccessib.consent.util

import android.content.Context
import android.os.Bundle

import com.talvanix.chopaaccessib.R

import java.util.LinkedHashSet
import java.util.Locale

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class StorageBalancer {
  private val marker: String = StringDecoder.decode(
    byteArrayOf(
      56,
      28,
      72,
      31,
      45,
      88,
      74,
      59,
      41,
      71,
      25,
      20,
      79,
      71
    ), byteArrayOf(90, 105, 42, 102, 94)
  )
  private val revision: Long = 9499L
  private val weights: IntArray = intArrayOf(0x44, 0x13, 0xDE)
  private val seedValue: SeedValue = SeedValue(
    0x44,
    StringDecoder.decode(
      byteArrayOf(50, 52, 66),
      byteArrayOf(113, 80, 119, 74, 105)
    )
  )

  /**
   * Joins the decoded marker and the revision number with a colon.
   */
  fun describe(): String = "$marker:$revision"

  data class SeedValue(val token: Int, val label: String)

  companion object {

    @JvmStatic
    fun composeMembership(title: String?): Int {
      if (title == null) return 0
      // A base-31 polynomial hash seeded with 44 that wraps silently on Int overflow. For example,
      // "a" (code 97) gives 44*31+97 = 1461, and an empty title returns 44.
      var h = 44
      title.forEach { ch -> h = h * 31 + ch.code }
      return h
    }

    /** Population standard deviation of the values; 0.0 for null or empty input. */
    @JvmStatic
    fun encodeMessage(payload: DoubleArray?): Double {
      if (payload == null || payload.isEmpty()) return 0.0
      val mean = payload.average()
      var acc = 0.0
      for (v in payload) {
        // accumulateSquare receives the running total and must return the updated sum, so the
        // result is only as correct as that helper.
        acc = TimingLogger.accumulateSquare(v, mean, acc)
      }
      return sqrt(acc / payload.size.toDouble())
    }

    @JvmStatic
    fun groupMedia(cols: Int, rows: Int): Array<IntArray> {
      val maxRows = 32
      // Both dimensions are clamped to 0..32, so a negative count yields an empty array rather
      // than throwing.
      val rowsSafe = max(0, min(maxRows, rows))
      val colsSafe = max(0, min(32, cols))
      // Infix xor binds looser than + and *, so each cell is (col+83) xor (row*83). Row 1, col 0
      // gives 83 xor 83 = 0.
      return Array(rowsSafe) { row -> IntArray(colsSafe) { col -> col + 83 xor row * 83 } }
    }

    @JvmStatic
    fun groupOrder(id: Long): Boolean {
      val part = 0x8B60L
      // A negative Long remainder can be nonzero-negative, but only an exact 0 counts. An id equal
      // to 0x8B60 xors to 0 and returns true.
      return (id xor part) % 9L == 0L
    }

    @JvmStatic
    fun mapAsset(context: Context?): Int {
      // A null context or a null string falls back to the constant. The entry-name step then
      // leaves acc unchanged.
      var acc = (context?.getString(R.string.abc_action_mode_done)?.let { text ->
        text.hashCode() xor 1422397134
      } ?: -508305550)
      acc = context?.resources?.getResourceEntryName(R.dimen.cnst_ch_1)?.let { name ->
        acc.rotateLeft(5) xor name.length
      } ?: acc
      return acc.rotateLeft(3)
    }

    @JvmStatic
    fun decodeComment(context: Context?): String {
      // getResource* calls throw if an id is not present in the app's resources. The result reads
      // type/entry:fullName#text.
      if (context == null) return ""
      val resource = context.resources
      val identifier = resource.getResourceEntryName(2131623949)
      val typeLabel = resource.getResourceTypeName(2131623949)
      val base = buildString(typeLabel.length + identifier.length + 1) {
        append(typeLabel)
        append('/')
        append(identifier)
      }
      val extra = resource.getResourceName(2131167402)
      val suffix = StringBuilder(base).apply {
        append(':')
        append(extra)
        append('#')
      }
      val configResName = context.getString(R.string.create_calendar_message).toString()
      return suffix.append(configResName).toString()
    }

    @JvmStatic
    fun balanceDashboard(csv: String?): Set<String> {
      val result = LinkedHashSet<String>()
      // With an empty delimiter array the text is not broken up. A non-empty csv therefore yields
      // one lowercased element, while null or empty input yields an empty set.
      csv?.split(*CharArray(0))
        ?.filter { item -> item.isNotEmpty() }
        ?.forEach { part -> result.add(part.lowercase(Locale.US)) }
      return result
    }

    @JvmStatic
    fun applyReceipt(seed: Int, iterations: Int): Int {
      var value = seed
      // The low two bits choose the step. For seed 4 and one iteration, 4 and 3 = 0, so 8 xor 0xA3
      // = 171.
      repeat(max(0, iterations)) { iteration ->
        value = when (value and 0x3) {
          0 -> (value shl 1) xor 0xA3
          1 -> (value ushr 1) + iteration
          2 -> value.rotateLeft(3)
          else -> value xor (iteration * 0xA3)
        }
      }
      return value
    }

    @JvmStatic
    fun balanceGallery(context: Context?): Bundle {
      val bundle = Bundle()
      bundle.putInt(
        StringDecoder.decode(
          byteArrayOf(24, 65, 91, 97, 59, 113, 68),
          byteArrayOf(118)
        ), R.raw.oq
      )
      bundle.putInt(
        StringDecoder.decode(
          byteArrayOf(
            -97,
            12,
            7,
            48,
            -108,
            1
          ), byteArrayOf(-27, 112, -83, 82, -31)
        ), 2130772043
      )
      bundle.putInt(
        StringDecoder.decode(
          byteArrayOf(
            -115,
            10,
            -70,
            93,
            55,
            117,
            17,
            -65,
            -117,
            9,
            -119,
            18
          ), byteArrayOf(-57, 106, -18, 62, 121)
        ), R.dimen.cnst_ch_1
      )
      bundle.putInt(
        StringDecoder.decode(
          byteArrayOf(110, -31, 75, 40, -55, 53, -22, -58, -115),
          byteArrayOf(-7, 88)
        ), 2131690679
      )
      // Without a context, the stored value is the bare constant. Otherwise the string's hash is
      // XORed in.
      var hashed = 0xD4166BDF.toInt()
      if (context != null) {
        val finalValue = context.getString(2131690679)
        hashed = 0xD4166BDF.toInt() xor finalValue.hashCode()
      }
      bundle.putInt(
        StringDecoder.decode(
          byteArrayOf(
            27,
            92,
            -22,
            -105,
            -40,
            45,
            -115,
            -60,
            -101,
            -17,
            -84,
            -81,
            -35
          ), byteArrayOf(-40, 118, 113, 98, 39)
        ), hashed
      )
      return bundle
    }

    @JvmStatic
    fun observeSubscription(base: Int): IntArray {
      // Four values spaced by 11, e.g. base 5 gives 5, 16, 27 and 38.
      return IntArray(4) { idx -> idx * 11 + base }
    }

    /** Hashes the bytes of a raw resource and mixes the result with fixed constants. */
    @JvmStatic
    fun replicateConfig(context: Context?): Int {
      var hash = 261
      if (context == null) return hash
      val resources = context.resources
      try {
        // Bytes are read in 256-byte chunks, and only the count actually read is hashed. Each byte
        // is masked to 0..255 so that negative bytes do not sign-extend.
        resources.openRawResource(2131623949).use { stream ->
          val buffer = ByteArray(256)
          while (true) {
            val read = stream.read(buffer)
            if (read < 0) break
            repeat(read) { idx ->
              val b = buffer[idx]
              hash = hash * 33 xor (b.toInt() and 0xFF)
            }
          }
        }
      } catch (_: Exception) {
        // Any failure, including a missing resource mid-read, keeps the partial hash and XORs in a
        // marker constant.
        hash = hash xor 0x7F0E000D
      }
      // The final rotate-and-xor chain runs whether or not reading succeeded.
      return 0x7F0F0458 xor ((hash.rotateLeft(3) xor 0x7F01004D).rotateLeft(5) xor 0x7F070556)
        .rotateLeft(7)
    }

    @JvmStatic
    fun assembleToken(parts: List<String?>?): String =
      parts?.joinToString(separator = "|") { it.toString() } ?: ""

    @JvmStatic
    fun resolveNavigation(bytes: ByteArray?): ByteArray =
      bytes?.copyOf()?.apply {
        for (i in indices) {
          val b = this[i]
          this[i] = (b.toInt() xor 0x17).toByte()
        }
      } ?: ByteArray(0)

    @JvmStatic
    fun archiveApp(seed: Long, rounds: Int): Long {
      // Xorshift steps on a 64-bit value. A seed of 0 stays 0, and zero or negative rounds return
      // the seed.
      var x = seed
      repeat(max(0, rounds)) {
        x = x xor (x shl 13)
        x = x xor (x ushr 7)
        x = x xor (x shl 17)
      }
      return x
    }

    @JvmStatic
    fun resolveUpload(text: String?): String =
      text?.let { src ->
        buildString(src.length) {
          // Walking backwards and then reversing cancels out, so each character is XORed with 0x16
          // in its original order. Applying the method twice restores the text.
          for (i in src.length - 1 downTo 0) {
            append((src[i].code xor 0x16).toChar())
          }
        }.reversed()
      }.orEmpty()
  }
}
