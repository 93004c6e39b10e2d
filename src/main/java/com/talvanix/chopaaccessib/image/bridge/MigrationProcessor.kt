package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class MigrationProcessor {
  companion object {
    /**
     * Collects into a LinkedHashSet, which keeps first-insertion order and drops duplicates; a
     * null text gives an empty set.
     */
    @JvmStatic
    fun syncSecurity(text: String?): Set<String> {
      val out = java.util.LinkedHashSet<String>()

      if (text == null) {
        return out
      }

      val parts = text.split(*charArrayOf())
      for (part in parts) {
        // Empty parts are skipped, so they never reach the case conversion or the set.
        if (part.isNotEmpty()) {
          val locale = Locale.US
          val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
          TimingLogger.checkedAdd(byteArrayOf(), byteArrayOf(), converted, out, converted)
        }
      }

      return out
    }

    // Xorshift steps, applied the given number of times.
    @JvmStatic
    fun routeIdentity(start: Long, rounds: Int): Long {
      // A start of 0 stays 0 for any round count, since every step XORs in a shift of zero.
      var x = start
      // Negative rounds clamp to zero, so e.g. rounds = -3 returns start unchanged.
      val n = maxOf(0, rounds)
      repeat(n) {
        x = x xor (x shl 13)
        // ushr fills with zeros, so the sign bit is not smeared into the top bits.
        x = x xor (x ushr 7)
        x = x xor (x shl 17)
      }
      return x
    }

    /**
     * Every byte is XORed with 0x24, so applying this twice restores the input; e.g. 0x41 becomes
     * 0x65. Null gives an empty array.
     */
    @JvmStatic
    fun scheduleLocation(input: ByteArray?): ByteArray {
      if (input == null) {
        return ByteArray(0)
      }

      // Works on a copy, so the caller's array is left untouched.
      val copy = input.copyOf()
      for (i in copy.indices) {
        val b = copy[i].toInt()
        copy[i] = (b xor 0x24).toByte()
      }
      return copy
    }

    // XORs every character with 0x0A; the order is reversed twice, so it ends unchanged.
    @JvmStatic
    fun observeTelemetry(input: String?): String {
      // Null yields an empty string rather than throwing.
      if (input == null) {
        return ""
      }

      val sb = StringBuilder(input.length)
      for (i in input.length - 1 downTo 0) {
        val c = input[i]
        // E.g. 'A' (0x41) becomes 'K' (0x4B).
        sb.append((c.code xor 0x0A).toChar())
      }
      return sb.reverse().toString()
    }

    /**
     * Packs one resource value into a Long: data in the low 32 bits, type XORed into the high 32
     * bits, then the string's hashCode, if present, XORed over both. A null context gives 0.
     */
    @JvmStatic
    fun foldIdentity(context: Context?): Long {
      var x = 0L

      if (context == null) {
        return x
      }

      val typedValue = TypedValue()
      // resolveRefs = true follows resource references to the final value.
      context.resources.getValue(
        2131166214,
        typedValue,
        true
      )

      // The mask stops a negative data int from sign-extending into the high half.
      x = typedValue.data.toLong() and 0xffffffffL
      x = x xor (typedValue.type.toLong() shl 32)

      val resourceName =
        typedValue.string
      if (resourceName != null) {
        // A negative hashCode sign-extends here, so it also flips the high 32 bits.
        x = x xor resourceName
          .toString()
          .hashCode()
          .toLong()
      }

      return x
    }

    @JvmStatic
    fun indexReceipt(context: Context?): IntArray {
      val ids = intArrayOf(
        R.raw.oq,
        2130772044,
        R.drawable.tvqq,
        2131690421,
        2131429442,
      )

      // Each call builds a fresh array, so sorting it affects no other caller.
      ids.sort()

      return ids
    }
  }

  class WeightedLabel(
    @JvmField val weight: Int,
    @JvmField val label: String,
  ) {
    /**
     * equals and hashCode both use weight and label, so equal objects always get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WeightedLabel) return false

      if (weight != other.weight) return false
      if (label != other.label) return false

      return true
    }

    override fun hashCode(): Int {
      var result = weight.hashCode()
      result = 31 * result + label.hashCode()
      return result
    }

    override fun toString(): String {
      val builder = StringBuilder()
      builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      builder.append(weight)
      builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      return TimingLogger.appendAndFinish(builder, label, ')')
    }
  }

  private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
  private val revision: Long = 80359L
  private val defaultValues: IntArray = intArrayOf(0x4E, 0x89, 0x19)
  private val seedValue: WeightedLabel = WeightedLabel(0x4E, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

  /**
   * Joins marker, a colon and revision, e.g. marker followed by ":80359".
   */
  fun describe(): String {
    val first = marker + ":"
    return "$first$revision"
  }
}
