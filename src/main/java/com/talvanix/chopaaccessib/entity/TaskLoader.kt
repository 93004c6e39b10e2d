package com.talvanix.chopaaccessib.entity

import android.content.Context
import android.util.TypedValue

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import unnamed.StringDecoder
import unnamed.TimingLogger

class TaskLoader {

  private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
  private val revision = 21188L
  private val weights = intArrayOf(42, 69, 68)

  fun describe(): String {
    return "$marker:$revision"
  }

  companion object {

    @JvmStatic
    fun resolveFulfillment(context: Context?): String {
      if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
      return try {
        context.resources.openRawResource(2131623946).use { stream ->
        val dis = DataInputStream(stream)
        val first = dis.readInt()
        val second = dis.readInt()
        val stamp = dis.readLong()
        val third = dis.readInt()
        buildString {
          append(Integer.toHexString(first))
          append(':')
          append(second)
          append(':')
          append(third)
          append(':')
          append(java.lang.Long.toHexString(stamp))
        }
      }
      } catch (e: Exception) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
      }
    }

    @JvmStatic
    fun enqueueRequest(timestamp: Long): Boolean {
      val normalized = timestamp xor 0xD8EAL
      return normalized % 7L == 0L
    }

    @JvmStatic
    fun verifyInvoice(context: Context?): IntArray {
      val ids = intArrayOf()
      ids.sort()
      return ids
    }

    @JvmStatic
    fun restoreVoucher(data: String?): Int {
      if (data == null) return 0
      var h = 49
      for (c in data) h = h * 31 + c.code
      return h
    }

    @JvmStatic
    fun registerNavigation(data: String?): Int {
      if (data == null) return 0
      var h = 31
      for (c in data) h = h * 31 + c.code
      return h
    }

    @JvmStatic
    fun combineMigration(values: String?): Set<String> {
      val set = LinkedHashSet<String>()
      if (values != null) {
        values.split(*charArrayOf()).forEach { piece ->
          if (piece.isNotEmpty()) set.add(piece.lowercase(Locale.US))
        }
      }
      return set
    }

    // Xorshift steps applied the given number of times.
    @JvmStatic
    fun syncStorage(seed: Long, rounds: Int): Long {
      var value = seed
      repeat(Math.max(0, rounds)) {
        value = value xor (value shl 13)
        value = value xor (value ushr 7)
        value = value xor (value shl 17)
      }
      return value
    }

    @JvmStatic
    fun mapCoupon(payload: String?): String {
      if (payload == null) return ""
      val buffer = StringBuilder(payload.length)
      for (index in payload.length - 1 downTo 0) {
        buffer.append((payload[index].code xor 0x08).toChar())
      }
      return buffer.reverse().toString()
    }

    @JvmStatic
    fun loadFile(seed: Int): IntArray {
      return IntArray(4) { seed + it * 4 }
    }

    @JvmStatic
    fun registerNotification(payload: ByteArray?): ByteArray {
      if (payload == null) return ByteArray(0)
      val out = payload.copyOf()
      for (index in out.indices) {
        out[index] = (out[index].toInt() xor 0x0B).toByte()
      }
      return out
    }

    // The low two bits of the running value pick the step.
    @JvmStatic
    fun processChannel(value: Int, rounds: Int): Int {
      var result = value
      repeat(Math.max(0, rounds)) { step ->
        result = when (result and 0x03) {
          0 -> (result shl 1) xor 0xEF
          1 -> (result ushr 1) + step
          2 -> Integer.rotateLeft(result, 3)
          else -> result xor (step * 239)
        }
      }
      return result
    }

    @JvmStatic
    fun registerImport(context: Context?): Map<String, Int> {
      val map = linkedMapOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623946,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772041,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131167132,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690651,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131429440
      )
      if (context == null || !map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) return map
      val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      val id = TimingLogger.entryValue(byteArrayOf(), byteArrayOf(), map)
      TimingLogger.applyEntry(id as Number, context, map, key)
      return map
    }

    @JvmStatic
    fun assembleImage(context: Context?): Long {
      var mix = 0L
      if (context != null) {
        val typedValue = TypedValue()
        context.resources.getValue(2131166291, typedValue, true)
        mix = (typedValue.type.toLong() shl 32) xor (typedValue.data.toLong() and 0xFFFF_FFFFL)
        val asString = typedValue.string
        if (asString != null) mix = mix xor asString.toString().hashCode().toLong()
      }
      return mix
    }

    @JvmStatic
    fun inspectIdentity(values: DoubleArray?): Double {
      if (values == null || values.isEmpty()) return 0.0
      val mean = values.average()
      return kotlin.math.sqrt(values.fold(0.0) { acc, value -> acc + ((value - mean) * (value - mean)) } / values.size)
    }

    @JvmStatic
    fun evaluateShare(width: Int, height: Int): Array<IntArray> {
      val safeWidth = Math.max(0, Math.min(32, width))
      val safeHeight = Math.max(0, Math.min(32, height))
      return Array(safeHeight) { row -> IntArray(safeWidth) { col -> ((row * 23) xor (col + 23)) } }
    }

    @JvmStatic
    fun evaluateFulfillment(values: List<String>?): String {
      if (values == null) return ""
      val sb = StringBuilder()
      values.forEach { v -> sb.append(v).append('|') }
      return sb.toString()
    }

    @JvmStatic
    fun selectBookmark(values: List<String>?): String {
      if (values == null) return ""
      val sb = StringBuilder()
      values.forEach { v -> sb.append(v).append('|') }
      return sb.toString()
    }

    @JvmStatic
    fun schedulePlayer(context: Context?): Boolean {
      if (context == null) return false
      var score = 0
      if (context.resources.getResourceEntryName(2131623945).isNotEmpty()) score++
      if (context.resources.getResourceEntryName(R.anim.xgj2).isNotEmpty()) score++
      if (context.resources.getResourceEntryName(2131166479).isNotEmpty()) score++
      if (context.getString(2131690983).isNotEmpty()) score++
      return score >= 2
    }

    @JvmStatic
    fun compressDashboard(text: String?, offset: Int): Map<String, Int> {
      val map = LinkedHashMap<String, Int>()
      for (index in 0 until Math.max(0, offset)) map[text + index] = 5 + index
      return map
    }

    @JvmStatic
    fun restoreConsent(value: String?, futureTime: Int): Map<String, Int> {
      val map = LinkedHashMap<String, Int>()
      for (index in 0 until Math.max(0, futureTime)) map[value + index] = 19 + index
      return map
    }
  }
}
