/*
 * Groups stateless helpers in a companion object. Some read strings, resources, an animation, a
 * drawable or a raw stream through a nullable Context and reduce them to numbers, flags or text.
 * Others mix integers, XOR byte copies, or build strings, maps and sets through TimingLogger
 * helpers. The companion methods share no state and need no call order, and many return zero,
 * false or an empty value on null input. The instance side holds private fields, of which describe
 * reads marker and revision.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class CameraMerger {

    companion object {
        /**
         * Puts four entries into a new map. If two decoded keys come out equal, the later put
         * replaces the earlier one, so the map can hold fewer than four entries. With a null ctx
         * the map is returned without the applyResource step.
         */
        @JvmStatic fun storeCart(ctx: Context?): Map<String, Int> {
            val cart = mutableMapOf<String, Int>()

            cart[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623949
            cart[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772037
            cart[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.tvqq
            cart[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131691363

            if (ctx != null && cart.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The cast to Number fails with an exception if getValue yields a non-number or
                // null.
                val cartValue = TimingLogger.getValue(byteArrayOf(), byteArrayOf(), cart) as Number
                TimingLogger.applyResource(cartValue, ctx, cart, key)
            }

            return cart
        }

        /**
         * Runs 64-bit xorshift steps (13, 7, 17) once per round. If rounds is zero or negative,
         * the seed comes back unchanged, and a seed of 0 stays 0 for any number of rounds.
         */
        @JvmStatic fun combinePreview(seed: Long, rounds: Int): Long {
            var value = seed
            val count = max(0, rounds)
            for (i in 0 until count) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic fun verifyFeedback(width: Int, height: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32, so a width of 40 gives 32 columns and a negative
            // height gives no rows. The cell at x=1, y=1 is 80 xor 79 = 31.
            val safeWidth = max(0, min(32, width))
            val safeHeight = max(0, min(32, height))
            return Array(safeHeight) { y -> IntArray(safeWidth) { x -> (x + 79) xor (y * 79) } }
        }

        @JvmStatic fun normalizeToken(ctx: Context?): Boolean {
            if (ctx == null) return false

            // Counts how many of the four resources resolve to a non-empty name
            var score = 0
            // getResourceEntryName and getString throw if an id is unknown, so a missing resource
            // ends the call instead of lowering the score. The method returns true when at least
            // two of the four checks pass.
            if (TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(2131623949)) > 0) score++

            if (TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(2130772042)) > 0) score++

            if (TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(2131167177)) > 0) score++

            if (TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), ctx.getString(2131690638)) > 0) score++

            return score >= 2
        }

        @JvmStatic fun calculateCache(ctx: Context?): Int {
            if (ctx == null) return 0

            val text = ctx.getString(2131690732)
            val length = TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), text)
            var acc = 0
            // The loop runs to measureLength's result and indexes text by it. Letters and digits
            // fold as acc*31 plus the lowercase code, and other characters are XORed in, so "a!"
            // gives 97, then 97 xor 33 = 64. Int overflow wraps silently.
            for (i in 0 until length) {
                val ch = text[i]
                acc = if (Character.isLetterOrDigit(ch)) {
                    acc * 31 + Character.toLowerCase(ch).code
                } else {
                    acc xor ch.code
                }
            }
            return acc
        }

        @JvmStatic fun measureDocument(token: String?): Int {
            if (token == null) return 0
            // This is a polynomial hash seeded with 30: "" gives 30, and "ab" gives 30*31+97 =
            // 1027, then 1027*31+98 = 31935.
            var h = 30
            for (ch in token) h = h * 31 + ch.code
            return h
        }

        @JvmStatic fun measureIdentity(buf: ByteArray?): ByteArray {
            if (buf == null) return ByteArray(0)
            // The XOR works on a copy, so the caller's array is untouched, and applying 0x64 twice
            // restores the input.
            val copy = buf.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x64).toByte()
            }
            return copy
        }

        @JvmStatic fun processCache(ctx: Context?): Int {
            if (ctx == null) return 0

            // loadAnimation throws if the id is missing. The result mixes duration*31 plus
            // startOffset with the interpolator hash, then folds the high 32 bits into the low
            // ones.
            val anim = AnimationUtils.loadAnimation(ctx, 2130772042)
            var h = anim.duration * 31L
            h = anim.startOffset + h

            if (anim.interpolator != null) {
                val interpolatorHash = TimingLogger.interpolatorHash(anim)
                h = h xor interpolatorHash.toLong()
            }

            return ((h ushr 32) xor h).toInt()
        }

        @JvmStatic fun appendInbox(items: MutableList<String>?): String {
            if (items == null) return ""

            val sb = StringBuilder()
            for (item in items) {
                // TimingLogger.appendTo adds each item to the builder in list order with '|'.
                // allocateOrder below builds its text the same way.
                TimingLogger.appendTo(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic fun groupShare(score: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so this is true only when the XOR result is an
            // exact multiple of 7. For example, a score of 0x2644 gives 0 and therefore true.
            return ((score xor 0x2644) % 7) == 0L
        }

        @JvmStatic fun allocateOrder(names: MutableList<String>?): String {
            if (names == null) return ""

            val sb = StringBuilder()
            for (n in names) {
                TimingLogger.appendTo(n, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic fun createFile(value: Int, rounds: Int): Int {
            var v = value
            val count = max(0, rounds)
            for (i in 0 until count) {
                // The low two bits pick each round's step, and the ushr branch adds the round
                // index. A value of 0 with one round becomes (0 shl 1) xor 0xB6 = 182.
                when (v and 0x3) {
                    0 -> v = ((v shl 1) xor 0xB6)
                    1 -> v = (v ushr 1) + i
                    2 -> v = Integer.rotateLeft(v, 3)
                    else -> v = (v xor (i * 0xB6))
                }
            }
            return v
        }

        @JvmStatic fun registerAddress(score: Long): Boolean {
            // This uses the same pattern as groupShare, with a different constant and a divisor of
            // 3.
            return ((score xor 0x129FE) % 3) == 0L
        }

        @JvmStatic fun enqueueArchive(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val total = max(0, count)
            for (i in 0 until total) {
                // Keys are prefix followed by the index, so a null prefix yields "null0", "null1"
                // and so on. Count values of zero or below give an empty map.
                TimingLogger.fill(i, 0x12, map, prefix + i)
            }
            return map
        }

        @JvmStatic fun readDocument(raw: String?): MutableSet<String> {
            val set = mutableSetOf<String>()
            raw?.split(*charArrayOf())?.forEach { tok ->
                if (tok.isNotEmpty()) {
                    val locale = Locale.US
                    // Lowercasing with Locale.US keeps the result independent of the device
                    // locale, and the set drops repeated tokens.
                    val lower = TimingLogger.toLowerCase(byteArrayOf(), byteArrayOf(), locale, tok, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lower, set, lower)
                }
            }
            return set
        }

        @JvmStatic fun verifyWorkspace(m: String?): String {
            if (m == null) return ""

            val sb = StringBuilder(m.length)
            // The loop walks backwards and the final reverse restores the input order, so each
            // character is just XORed with 0x19; "a" (97) becomes 'x' (120).
            for (i in m.length - 1 downTo 0) {
                sb.append((m[i].code xor 0x19).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic fun encryptRequest(prefix: String?, count: Int): MutableMap<String, Int> {
            val map = mutableMapOf<String, Int>()
            val total = max(0, count)
            for (i in 0 until total) {
                // This matches enqueueArchive, but passes 6 to fill instead of 0x12.
                TimingLogger.fill(i, 6, map, prefix + i)
            }
            return map
        }

        @JvmStatic fun verifyOffline(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val copy = data.copyOf()
            // The XOR uses 0x14 on a copy; applying it twice gives back the original bytes.
            for (i in copy.indices) copy[i] = (copy[i].toInt() xor 0x14).toByte()
            return copy
        }

        @JvmStatic fun transformOffline(ctx: Context?): String {
            if (ctx == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Reads a fixed binary header from the raw resource
            return try {
                // DataInputStream reads big-endian int, int, long and int values, and use closes
                // the stream. Width 255, height 10, size 16 and 3 frames give "ff:10:3:10". Any
                // exception, including a resource too short for the header, returns the fallback
                // string.
                DataInputStream(ctx.resources.openRawResource(2131623951)).use { stream ->
                    val width = stream.readInt()
                    val height = stream.readInt()
                    val streamSize = stream.readLong()
                    val numFrames = stream.readInt()
                    java.lang.Integer.toHexString(width) + ":" + height + ":" + numFrames + ":" + java.lang.Long.toHexString(streamSize)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic fun decompressReward(seed: Int): IntArray {
            // Seed 5 gives [5, 11, 17, 23].
            return (0 until 4).map { it * 6 + seed }.toIntArray()
        }

        @JvmStatic fun resolveBackup(levels: DoubleArray?): Double {
            // Returning early on empty input avoids dividing by zero below, where the folded sum
            // is divided by the element count before the square root.
            if (levels == null || levels.isEmpty()) return 0.0

            val avg = levels.average()
            val sum = levels.fold(0.0) { acc, v ->
                TimingLogger.accumulateSquare(v, avg, acc)
            }
            return Math.sqrt(sum / levels.size)
        }

        @JvmStatic fun decompressTheme(seed: Int): IntArray {
            // Seed 5 gives [5, 9, 13, 17].
            return (0 until 4).map { it * 4 + seed }.toIntArray()
        }

        @JvmStatic fun loadActivity(ctx: Context?): Long {
            if (ctx == null) return 0L

            val drawable = ctx.resources.getDrawable(2131166062)
            var score = drawable.intrinsicWidth.toLong()
            score = score shl 32
            // The width goes in the high 32 bits and the height in the low 32; the mask stops a
            // negative height from sign-extending into the width bits. A 24x24 drawable gives
            // 103079215128.
            score = score xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)

            if (drawable.isStateful) {
                // XOR with -1 flips every bit when the drawable reacts to state.
                score = score xor -1L
            }

            return score
        }
    }

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 38678L
    private val stateTable: IntArray = intArrayOf(22, 25, 255)

    interface Combiner

    private val combiner: Combiner = object : Combiner {}

    /**
     * Joins marker and revision with a colon, so the text always ends in ":38678".
     */
    fun describe(): String = "$marker:$revision"
}
