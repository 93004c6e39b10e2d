/*
 * Collects stateless helpers in a companion object, next to a small instance that only reports a
 * marker and revision. Some helpers read app resources through a Context: a binary raw resource,
 * resource entry names and strings. The others are pure transforms over integers, strings, byte
 * arrays and collections. Several helpers pass their work to TimingLogger or StringDecoder. Null
 * or negative inputs return an empty or zero result instead of throwing.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context

import java.io.DataInputStream
import java.util.Locale

import com.talvanix.chopaaccessib.R
import kotlin.math.max
import kotlin.math.min

import unnamed.TimingLogger
import unnamed.StringDecoder

class TimelineTransformer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 99895L
    private val weights = intArrayOf(71, 22, 42)
    class Cursor2(state: Long)
    private val cursor = Cursor2(state = 40091L)
    /**
     * Joins the decoded marker and the revision number with a colon.
     */
    fun describe(): String = (marker + ":" + revision)
    companion object{
        @JvmStatic fun serializeImport(entry: Context?): String {
            if (entry == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads 20 big-endian bytes as int, int, long, int. A shorter resource raises
                // EOFException, which the catch turns into the decoded fallback string.
                DataInputStream(entry.resources.openRawResource(R.raw.apiKey)).use {
                    stream -> 
                    val firstInt = stream.readInt()
                    val secondInt = stream.readInt()
                    val longValue = stream.readLong()
                    val thirdInt = stream.readInt()
                    // The output order differs from the read order: first int in hex, second and
                    // third ints in decimal, then the long in hex.
                    java.lang.Integer.toHexString(firstInt) + ":" + secondInt + ":" + thirdInt + ":" + java.lang.Long.toHexString(longValue)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        @JvmStatic fun groupInventory(seed: Int, rounds: Int): Int {
            var x = seed
            val r = max(0, rounds)
            for (i in 0 until r) {
                // Each round branches on the low two bits of the current value. For example, seed
                // 4 with 2 rounds goes 4 → (8 xor 48) = 56 → (112 xor 48) = 64.
                x = when ((x and 3)) { 
                    0 -> (x shl 1) xor 0x30               // 左移 + 异或
                    1 -> (x ushr 1) + i                   // 无符号右移 + 加
                    2 -> java.lang.Integer.rotateLeft(x, 3) // 旋转
                    else -> x xor (i * 48)                // 异或
                }
            }
            return x
        }
        @JvmStatic fun collectUser(psnr: DoubleArray?): Double {
            // An empty array returns 0.0 rather than dividing by zero.
            if (psnr == null || psnr.size == 0) return 0.0
            val mean = psnr.average()
            var sum = 0.0
            for (v in psnr) sum = TimingLogger.addSquaredDeviation(v, mean, sum)
            // Divides by the element count, not the count minus one.
            return kotlin.math.sqrt(sum / psnr.size)
        }
        @JvmStatic fun composeFile(seed: Long): Boolean {
            // Kotlin's % keeps the sign, so a negative odd value gives -1 and still counts as
            // false. Seed 0 gives false because 0xD64B is odd.
            return (seed xor 0xD64BL) % 2L == 0L
        }
        @JvmStatic fun evaluateNetwork(s: String?): Int {
            if (s == null) return 0
            // Starts from 71, so "a" gives 31*71+97 = 2298. Overflow wraps silently.
            var r = 41 + 3 * 10
            for (ch in s) r = 31 * r + ch.code
            return r
        }
        @JvmStatic fun aggregateMedia(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val k: Byte = (0x08 * 5 + 2).toByte()
            // XORs each byte with 42 on a copy, so the caller's array stays unchanged. Running the
            // result through again restores the input.
            return data.copyOf().apply {
                for (i in indices) this[i] = (this[i].toInt() xor k.toInt()).toByte()
            }
        }
        @JvmStatic fun composeContent(base: Int): IntArray {
            // Four values spaced by 11, e.g. base 5 gives [5, 16, 27, 38].
            return IntArray(4) { base + it * 11 }
        }
        @JvmStatic fun decryptSearch(ww: Int, hh: Int): Array<IntArray> {
            val w = max(0, min(0x10 * 2, ww))
            val h = max(0, min(0x05 + 0x1B, hh))
            // Both sides are clamped to 0..32. The cell at y=1, x=2 is 59 xor 61 = 6.
            return Array(h) { y -> IntArray(w) { x -> (y * 59) xor (x + 59) } }
        }
        @JvmStatic fun bindClipboard(s: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops repeated converted tokens.
            val set = LinkedHashSet<String>()
            s?.split(*charArrayOf())?.forEach { tk ->
                if (tk.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, tk, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
                }
            }
            return set
        }
        @JvmStatic fun restoreMessage(seed: Long, rounds: Int): Long {
            var x = seed
            val r = max(0, rounds)
            // Uses the 13/7/17 xorshift step. Seed 0 stays 0 for any number of rounds.
            repeat(r) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }
            return x
        }
        @JvmStatic fun mapOrder(ss: String?): String {
            val k = (0x1e + 0).toChar()
            if (ss == null) return ""
            // XOR every char while walking backwards; reverse() restores the original order
            val builder = StringBuilder(ss.length)
            // XOR with 30 is its own inverse, so calling the method twice returns the original
            // string.
            for (i in ss.length - 1 downTo 0) builder.append((ss[i].code xor k.code).toChar())
            return builder.reverse().toString()
        }
        @JvmStatic fun loadCredential(entry: Context?): Boolean {
            if (entry == null) return false
            val r = entry.resources
            var hits = 0
            if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), r.getResourceEntryName(R.string.status_api)) > 0) hits++
            if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), r.getResourceEntryName(R.bool.isPhoneDevice)) > 0) hits++
            if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), r.getResourceEntryName(R.array.WaitTimes)) > 0) hits++
            if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), entry.getString(R.string.RESPONDER_EMAIL)) > 0) hits++
            return hits >= min(4 / 2, 6 - 4 + 1)
        }
        @JvmStatic fun normalizeNotification(entry: Context?): Map<String, Int> {
            // If two decoded keys are equal, linkedMapOf keeps only the last resource id under
            // that key.
            val k = linkedMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.ok,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.answer_a,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.unknown_error,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.submitting,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.skeyproblem
            )
            if (entry != null && k.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value: Any = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), k)
                // The cast throws ClassCastException if the lookup returns a non-Number. Nothing
                // here catches it.
                TimingLogger.storeEntry(value as Number, entry, k, msg)
            }
            return k
        }
        @JvmStatic fun compareBackup(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            // Each element is handed to appendWithSeparator with '|'. An empty list yields "".
            for (s in list) TimingLogger.appendWithSeparator(s, builder, '|')
            return builder.toString()
        }
        @JvmStatic fun refreshNetwork(prefix: String?, n: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            repeat(max(0, n)) { i ->
                TimingLogger.putIndexed(i, 19, map, prefix + i)
            }
            return map
        }
        @JvmStatic fun formatLibrary(entry: Context?): Int {
            var r: Int = 0
            if (entry != null) {
                val s = entry.getString(R.string.app_name)
                val n = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), s)
                for (i in 0 until n) {
                    val c = s[i]
                    // Letters and digits fold into a lowercase 31-multiplier hash. Any other
                    // character is XORed into the running value instead.
                    r = if (c.isLetterOrDigit()) 31 * r + c.lowercaseChar().code else (r xor c.code)
                }
            }
            return r
        }
    }
}
