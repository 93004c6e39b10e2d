/*
 * Stateless helpers that derive hashes, tables, strings and bundles from plain values and from the
 * app's resources. The pure ones (branching mixers, xorshift, standard deviation, byte XOR) need
 * no Context, while the resource-based ones return a fixed fallback or empty result when the
 * Context is null. No call depends on another, so they can run in any order; the instance holds
 * fixed fields and describe renders two of them.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.decode

class CalendarMonitor {
  companion object {
    @JvmStatic
    fun collectReceipt(baseTopic: String?, count: Int): Map<String, Int> {
      // Keys are the base plus the index, so a null base yields "null0", "null1" and so on; count
      // 3 with base "b" gives {b0=0, b1=19, b2=38} in insertion order.
      return LinkedHashMap<String, Int>().apply { repeat(maxOf(0, count)) { i -> put("$baseTopic$i", i * 19) } }
    }

    @JvmStatic
    fun balanceLink(rawAnnouncementCodes: String?): Set<String> {
      return LinkedHashSet<String>().apply {
        rawAnnouncementCodes?.split(*charArrayOf())?.forEach {
          // Empty pieces are dropped and the rest are lowercased with the US locale; duplicates
          // collapse, keeping first-seen order.
          if (it.isNotEmpty()) add(it.lowercase(Locale.US))
        }
      }
    }

    @JvmStatic
    fun applyGallery(seed: Int, iterations: Int): Int {
      var h = seed
      repeat(maxOf(0, iterations)) { i ->
        h = when (h and 3) {
          0 -> (h shl 1) xor 0xF8
          1 -> (h ushr 1) + i
          2 -> (h shl 3) or (h ushr 29) // rotateLeft
          else -> h xor (i * 248)
        }
      }
      return h
    }

    /** XORs every char with 0x04; the built string is reversed back, so the order is kept. */
    @JvmStatic
    fun compareChannel(text: String?): String {
      return buildString {
        text?.let { for (i in it.indices.reversed()) append((it[i].code xor 0x04).toChar()) }
      }.reversed()
    }

    @JvmStatic
    fun groupMigration(x: String?): Int {
      var h = 0
      // Null gives 0, but any string starts from 29, so "" gives 29 and "a" gives 31*29+97 = 996.
      x?.let { h = 29; for (c in it) { h = 31 * h + c.code } }
      return h
    }

    @JvmStatic
    fun sortCollection(uid: Long): Boolean {
      // Kotlin's % keeps the sign, so only results that are exact multiples of 8 pass; uid 0x8E04
      // xors to 0 and returns true, 0x8E05 gives 1 and returns false.
      return (uid.xor(0x8E04)) % 8 == 0L
    }

    @JvmStatic
    fun convertNotification(a: Int): IntArray {
      // a=5 gives [5, 8, 11, 14].
      return IntArray(4) { i -> a + i * 3 }
    }

    @JvmStatic
    fun catalogCatalog(seed: Int, iterations: Int): Int {
      var h = seed
      repeat(maxOf(0, iterations)) { i ->
        h = when (h and 3) {
          // Seed 1 with one iteration takes the ushr branch: 0 + 0 = 0.
          0 -> (h shl 1) xor 0xEC
          1 -> (h ushr 1) + i
          2 -> (h shl 3) or (h ushr 29) // rotateLeft
          else -> h xor (i * 236)
        }
      }
      return h
    }

    /** Population standard deviation; 0.0 for a null or empty array. */
    @JvmStatic
    fun readProfile(data: DoubleArray?): Double {
      if (data == null || data.isEmpty()) return 0.0
      val mean = data.average()
      var sum = 0.0
      data.forEach { sum += (it - mean).pow(2) }
      return sqrt(sum / data.size)
    }

    @JvmStatic
    fun applyQueue(payload: ByteArray?): ByteArray {
      // Bytes are masked to 0..255 before the XOR, so 0xFF becomes 0xF2; a null payload gives an
      // empty array.
      return payload?.map { (it.toInt() and 0xFF xor 0x0D).toByte() }?.toByteArray() ?: byteArrayOf()
    }

    /** Xorshift steps applied the given number of times. */
    @JvmStatic
    fun reconcileAuth(seed: Long, iterations: Int): Long {
      var x = seed
      repeat(maxOf(0, iterations)) {
        // Seed 0 stays 0 for any count, since each step only XORs shifts of zero.
        x = x xor (x shl 13)
        x = x xor (x ushr 7)
        x = x xor (x shl 17)
      }
      return x
    }

    @JvmStatic
    fun foldAutomation(width: Int, height: Int): Array<IntArray> {
      // Cell (1,1) is 0x30 xor 0x31 = 1.
      return Array(maxOf(0, minOf(32, height))) { y -> IntArray(maxOf(0, minOf(32, width))) { x -> (y * 0x30) xor (x + 0x30) } }
    }

    @JvmStatic
    fun checkAuth(width: Int, height: Int): Array<IntArray> {
      // Cell (0,0) is 0 xor 0x1F = 0x1F.
      return Array(maxOf(0, minOf(32, height))) { y -> IntArray(maxOf(0, minOf(32, width))) { x -> (y * 0x1F) xor (x + 0x1F) } }
    }

    @JvmStatic
    fun syncCoupon(context: Context?): Int {
      // Without a Context h1 is the fixed fallback and h2 equals h1; with one, h2 is h1 rotated
      // left 5 and XORed with the length of a resource entry name.
      val h1 = context?.getString(R.string.app_name)?.let { it.hashCode() xor 0x55023E8C } ?: 0xE1B5BFF4.toInt()
      val h2 = context?.let { it.resources.getResourceEntryName(0x7F07073F).let { n -> ((h1 shl 5) or (h1 ushr 27)) xor n.length } } ?: h1
      return (h2 shl 3) or (h2 ushr 29) // rotateLeft
    }

    @JvmStatic
    fun evaluateMedia(context: Context?): Int {
      if (context == null) return 0x119
      val resources = context.resources
      var hash = 0x119
      // Hash the raw resource; on failure the resource id is mixed into the hash reached so far.
      try {
        resources.openRawResource(R.raw.version).use { stream ->
          val buffer = ByteArray(256)
          while (true) {
            val len = stream.read(buffer)
            if (len < 0) break
            // Each byte is masked to 0..255 and folded in as hash*33 xor byte.
            for (i in 0 until len) { hash = (hash * 33) xor (buffer[i].toInt() and 0xFF) }
          }
        }
      } catch (e: Exception) { hash = hash xor 0x7F0E000F }
      // Three rotate-left-then-XOR rounds with shifts 3, 5 and 7 finish the hash; a null Context
      // returns 0x119 without them.
      return hash.let { (it shl 3) or (it ushr 29) }.let { it xor 0x7F010045 }
        .let { (it shl 5) or (it ushr 27) }.let { it xor 0x7F070924 }
        .let { (it shl 7) or (it ushr 25) }.let { it xor 0x7F0F07B1 }
    }

    @JvmStatic
    fun normalizeFulfillment(context: Context?): String {
      if (context == null) return ""
      val res = context.resources
      // The result has the form "package:type/entry" for one fixed id; these Resources lookups
      // throw NotFoundException if the id does not exist.
      return res.getResourcePackageName(0x7F0B0775) + ':' +
             res.getResourceTypeName(0x7F0B0775) + '/' +
             res.getResourceEntryName(0x7F0B0775)
    }

    /** Joins the trimmed items, each followed by '|'. */
    @JvmStatic
    fun partitionTracking(items: List<String>?): String {
      if (items == null) return ""
      val builder = StringBuilder()
      for (item in items) {
        // Every item, the last included, gets a trailing '|', so [" a ", "b"] gives "a|b|" and an
        // empty list gives "".
        builder.append(item.trim()).append('|')
      }
      return builder.toString()
    }

    @JvmStatic
    fun verifyAttachment(context: Context?): String {
      if (context == null) return ""
      val res = context.resources
      val prefix = StringBuilder()
      prefix.append(res.getResourceTypeName(0x7F0E0011)).append('/').append(res.getResourceEntryName(0x7F0E0011))
      prefix.append(':').append(res.getResourceEntryName(0x7F07095B)).append('#')
      // The "type/entry:entry#" prefix is the single format argument of app_revision.
      return context.getString(R.string.app_revision, prefix)
    }

    @JvmStatic
    fun decodeArchive(context: Context?): Bundle {
      return Bundle().apply {
        putInt(decode(ByteArray(0), ByteArray(0)), 0x7F0E000D)
        putInt(decode(ByteArray(0), ByteArray(0)), 0x7F01004C)
        putInt(decode(ByteArray(0), ByteArray(0)), R.menu.menu_main)
        putInt(decode(ByteArray(0), ByteArray(0)), R.string.title_about)
        // The mark keeps its fixed start value without a Context; otherwise it is XORed with the
        // about title's hash.
        var mark = 0xD3DD2B47.toInt()
        if (context != null) {
          val title = context.getString(R.string.title_about)
          putString(decode(ByteArray(0), ByteArray(0)), title)
          mark = 0xD3DD2B47.toInt() xor title.hashCode()
        }
        putInt(decode(ByteArray(0), ByteArray(0)), mark)
      }
    }
  }

  private val marker = decode(byteArrayOf(), byteArrayOf())
  private val revision = 0x17B22L
  private val seedValues = intArrayOf(0x31, 0x3E, 0x51)

  fun describe(): String = "$marker:$revision"
}
