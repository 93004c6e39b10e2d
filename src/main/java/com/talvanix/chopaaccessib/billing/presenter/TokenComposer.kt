/*
 * Holds a label and a revision number that describe joins, while the actual work sits in stateless
 * static helpers in the companion object. The helpers do small, independent transforms: XOR
 * masking of bytes and characters, xorshift and branch-based integer mixing, string hashes, a
 * standard deviation, and bounded tables and sequences. A few also read Android resources through
 * a Context. No helper shares state with another, so they can be called in any order, and many of
 * them return an empty or zero default on null input instead of throwing.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder

class TokenComposer {

    private val marker = StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
    private val revision = 88919L
    private val stateTable = intArrayOf(62, 34, 197)

    class DefaultCombiner : Combiner

    interface Combiner

    private val combiner: Combiner = DefaultCombiner()

    /**
     * The result is the marker and the revision joined by a colon, so the number part is always
     * "88919".
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        /** 把一串文本切分，去掉空片段后转成小写存入集合。 */
        @JvmStatic
        fun appendUser(content: String?): Set<String> {
            val parts = content?.split(*charArrayOf()) ?: emptyList()
            // A LinkedHashSet keeps the first-seen order and drops repeated tokens after
            // lowercasing, so "A" and "a" collapse into one entry. Null content yields an empty
            // set.
            val tokens = LinkedHashSet<String>()
            for (part in parts) {
                if (part.isNotEmpty()) tokens.add(part.lowercase(Locale.US))
            }
            return tokens
        }

        /** 读取原始资源的头部字段并拼成标识串，失败时返回默认值。 */
        @JvmStatic
        fun connectMembership(context: Context?): String {
            context ?: return StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
            
            return try {
                // DataInputStream reads big-endian values: two ints, a long, then an int, which is
                // 20 bytes in all. A shorter resource throws EOFException, which the catch turns
                // into the fallback string.
                context.resources.openRawResource(2131623945).use { raw ->
                    DataInputStream(raw).use { input ->
                        val headerA = input.readInt()
                        val headerB = input.readInt()
                        val headerC = input.readLong()
                        val headerD = input.readInt()
                        
                        "${Integer.toHexString(headerA)}:${headerB}:${headerD}:${java.lang.Long.toHexString(headerC)}"
                    }
                }
            } catch (e: Exception) {
                StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
            }
        }

        /** 复制字节数组，并把每个字节与 0x4C 异或。 */
        @JvmStatic
        fun connectChannel(blob: ByteArray?): ByteArray {
            blob ?: return ByteArray(0)
            
            // The input is copied so the caller's array is left unchanged. XOR with the same mask
            // is its own inverse, so calling this twice restores the original bytes.
            val materialized = blob.copyOf()
            for (index in materialized.indices) {
                materialized[index] = (materialized[index].toInt() xor 0x4C).toByte()
            }
            return materialized
        }

        @JvmStatic
        fun updateCache(input: String?, repeat: Int): Map<String, Int> {
            val acc = mutableMapOf<String, Int>()
            val rounds = max(0, repeat)
            for (i in 0 until rounds) {
                // A null input is rendered as "null" by the string template rather than skipped.
                // With input "x" and repeat 3 the map is {x0=0, x1=5, x2=10}, and a negative
                // repeat gives an empty map.
                val key = "$input$i"
                acc[key] = i * 5
            }
            return acc
        }

        /** 把每个字符与 3 异或，顺序不变。 */
        @JvmStatic
        fun translateFeed(text: String?): String {
            text ?: return ""
            // Each code unit changes only in its two low bits, so 'a' (97) becomes 'b' (98).
            // Applying the function again restores the text.
            return text.map { char ->
                (char.code xor 0x03).toChar()
            }.joinToString(separator = "")
        }

        @JvmStatic
        fun appendPreference(state: Long): Boolean {
            val seed = state xor 0x51BEL
            // The low two bits of 0x51BE are 10, so this is true exactly when the state's low two
            // bits are 10. For example, 2 xor 0x51BE is 0x51BC, which is divisible by 4.
            return seed % 4L == 0L
        }

        /** 生成最多 32×32 的整数表。 */
        @JvmStatic
        fun storePreview(width: Int, height: Int): Array<IntArray> {
            val safeW = max(0, min(32, width))
            val safeH = max(0, min(32, height))
            // Infix xor binds loosest, so each cell is (row*16) xor (col+16). Row 1, column 0
            // gives 16 xor 16 = 0. Both sizes are clamped to the range 0..32.
            return Array(safeH) { row ->
                IntArray(safeW) { col -> row * 16 xor (col + 16) }
            }
        }

        /** 对数值做若干轮 xorshift 变换。 */
        @JvmStatic
        fun inspectClipboard(value: Long, rounds: Int): Long {
            var seed = value
            // Zero rounds or a negative round count return the value unchanged, and a zero seed
            // stays zero through any number of rounds.
            repeat(max(0, rounds)) {
                seed = seed xor (seed shl 13)
                seed = seed xor (seed ushr 7)
                seed = seed xor (seed shl 17)
            }
            return seed
        }

        /** 从起始值开始以 9 为步长生成四个数。 */
        @JvmStatic
        fun copyNetwork(start: Int): IntArray {
            val seq = IntArray(4)
            for (i in seq.indices) {
                // A start of 5 gives [5, 14, 23, 32]. Large starts wrap around under Int overflow.
                seq[i] = start + i * 9
            }
            return seq
        }

        /** 按低两位选择变换方式，迭代指定步数。 */
        @JvmStatic
        fun sortIdentity(seed: Int, steps: Int): Int {
            var acc = seed
            repeat(max(0, steps)) { index ->
                acc = when (acc and 0x03) {
                    0 -> (acc shl 1) xor 0x5D
                    1 -> (acc ushr 1) + index
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (index * 93)
                }
            }
            return acc
        }

        /** 四个资源名或字符串中至少两个非空时返回 true。 */
        @JvmStatic
        fun copyGallery(context: Context?): Boolean {
            // With a null context the result is false and no resources are read.
            context ?: return false
            
            var count = 0
            if (context.resources.getResourceEntryName(2131623952).isNotEmpty()) count++
            if (context.resources.getResourceEntryName(2130772043).isNotEmpty()) count++
            if (context.resources.getResourceEntryName(2131167623).isNotEmpty()) count++
            if (context.getString(R.string.dj30).isNotEmpty()) count++
            
            return count >= 2
        }

        @JvmStatic
        fun archiveDownload(parent: Context?): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            map[StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = R.raw.oq
            map[StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = R.anim.slide_in_right
            map[StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = R.drawable.xgo2ca
            map[StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2131689977
            map[StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2131428972

            // When parent is null the map is returned without any resource lookup.
            if (parent != null && map.containsKey(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))) {
                val defaultValue = StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
                val resourceId: Number = map[defaultValue]!!
                parent.resources.getResourceEntryName(resourceId.toInt())
            }
            return map
        }

        @JvmStatic
        fun filterProfile(context: Context?): Int {
            if (context == null) return 0
            val content = context.getString(R.string.dj31)
            var h = 0
            for (c in content) {
                // Letters and digits are folded in lowercase with a 31 multiplier, and every other
                // character is XORed in. The arithmetic wraps on Int overflow.
                if (c.isLetterOrDigit()) {
                    h = h * 31 + c.lowercaseChar().code
                } else {
                    h = h xor c.code
                }
            }
            return h
        }

        @JvmStatic
        fun groupContent(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (s in values) {
                // Every element is followed by a separator, so ["a", "b"] becomes "a|b|" and an
                // empty list becomes "".
                builder.append(s ?: throw NullPointerException(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun decryptCheckout(values: DoubleArray?): Double {
            values ?: return 0.0
            if (values.isEmpty()) return 0.0
            val avg = values.average()
            var variance = 0.0
            for (v in values) {
                variance += (v - avg) * (v - avg)
            }
            // Dividing by the element count gives the population standard deviation. For [2, 4]
            // the mean is 3 and the squared deviations sum to 2, so the result is sqrt(2/2) = 1.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun createAutomation(text: String?): Int {
            var hash = 23
            // A null text returns 0, while an empty text returns the seed 23. For "ab" the result
            // is 23*31+97 = 810, then 810*31+98 = 25208.
            text ?: return 0
            for (c in text) {
                hash = hash * 31 + c.code
            }
            return hash
        }
    }
}
