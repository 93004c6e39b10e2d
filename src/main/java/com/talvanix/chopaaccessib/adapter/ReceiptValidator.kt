/*
 * Holds a few fixed instance values, with describe() joining two of them, plus a companion object
 * of independent static helpers. The helpers XOR characters or bytes, derive strings and numbers
 * from one layout, drawable and animation resource through a Context, join, split and hash
 * strings, fill a small table, mix integer state over rounds, and compute a standard deviation.
 * They share no state and need no call order. Every helper with a nullable parameter returns an
 * empty or zero value when it gets null.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import android.view.animation.AnimationUtils
import java.util.Locale
import kotlin.math.pow
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReceiptValidator {

    private val marker = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val revision = 36102L

    private val stateTable = intArrayOf(
        26,
        21,
        201
    )

    class SeedState(val weight: Int, val label: String)

    private val seedValue = SeedState(
        26,
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )

    /**
     * Joins marker and revision with a colon, so the result always ends in ":36102".
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {

        /**
         * 将每个字符与 7 异或，保持原有顺序。
         */
        @JvmStatic
        fun prepareMetadata(source: String?): String {
            if (source == null) return ""

            // XOR with 7 is its own inverse, so calling this twice restores the input; for example
            // 'a' (97) becomes 'f' (102).
            val transformed = source.toCharArray().map { character ->
                (character.code xor 7).toChar()
            }.joinToString(separator = "")

            return transformed
        }

        /**
         * 返回资源的 “包名:类型/名称” 形式。
         */
        @JvmStatic
        fun writeMedia(context: Context?): String {
            if (context == null) return ""

            val tokens = ArrayList<String>()
            // All three lookups use the same layout id, so the result looks like
            // "package:layout/widget_app_info_button"; an unknown id makes Resources throw
            // NotFoundException.
            tokens.add(context.resources.getResourcePackageName(com.talvanix.chopaaccessib.R.layout.widget_app_info_button))
            tokens.add(context.resources.getResourceTypeName(com.talvanix.chopaaccessib.R.layout.widget_app_info_button))
            tokens.add(context.resources.getResourceEntryName(com.talvanix.chopaaccessib.R.layout.widget_app_info_button))

            return tokens[0] + ":" + tokens[1] + "/" + tokens[2]
        }

        /**
         * 将图片的固有宽高打包成一个 Long，有状态时按位取反。
         */
        @JvmStatic
        fun mapQueue(context: Context?): Long {
            if (context == null) return 0L

            val drawable = context.resources.getDrawable(com.talvanix.chopaaccessib.R.drawable.app_info_button)
            // Width fills the high 32 bits and height the low 32; masking the height stops a
            // negative value such as -1 (no intrinsic size) from sign-extending over the width
            // bits. A 24×24 image gives 0x0000001800000018.
            val packed = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)

            val updated = if (drawable.isStateful) {
                // Flips all 64 bits, so 0x0000001800000018 becomes 0xFFFFFFE7FFFFFFE7.
                packed xor (-1L)
            } else {
                packed
            }

            return updated
        }

        /**
         * 将每一项后接 '|' 拼接起来，遇到空项时抛出异常。
         */
        @JvmStatic
        fun checkDelivery(lines: List<String?>?): String {
            if (lines == null) return ""

            val builder = StringBuilder()

            // The last item also gets a trailing '|', so ["a","b"] gives "a|b|" and an empty list
            // gives ""; a null item throws and discards what was built.
            lines.forEach { value ->
                val text = value ?: throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )

                builder.append(text).append('|')
            }

            val serialized = builder.toString()
            return serialized
        }

        /**
         * 生成最多 32×32 的表格。
         */
        @JvmStatic
        fun mapMembership(width: Int, height: Int): Array<IntArray> {
            // Sizes are clamped to 0..32, so a width of 40 gives 32 columns and a negative size
            // gives no rows or columns.
            val safeWidth = Math.max(0, Math.min(32, width))
            val safeHeight = Math.max(0, Math.min(32, height))
            val rows = Array(safeHeight) { IntArray(0) }

            for (y in 0 until safeHeight) {
                val row = IntArray(safeWidth)

                for (cell in 0 until safeWidth) {
                    // For example, y=0, cell=0 gives 95; y=1, cell=0 gives 95 xor 95 = 0; y=1,
                    // cell=1 gives 96 xor 95 = 63.
                    row[cell] = (cell + 95) xor (y * 95)
                }

                rows[y] = row
            }

            return rows
        }

        /**
         * 执行指定轮数的 xorshift。
         */
        @JvmStatic
        fun routeCoupon(seed: Long, rounds: Int): Long {
            // Negative rounds count as zero and return the seed unchanged; a zero seed stays zero
            // for any number of rounds.
            val safeRounds = Math.max(0, rounds)
            var state = seed

            for (step in 0 until safeRounds) {
                state = state xor (state shl 13)
                // ushr shifts in zeros, so the sign bit is not copied. Seed 1 after one round
                // gives 8193, then 8257, then 1082269761.
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }

            return state
        }

        /**
         * 每轮按当前状态的低两位选择变换。
         */
        @JvmStatic
        fun mapProduct(seed: Int, rounds: Int): Int {
            val safeRounds = Math.max(0, rounds)
            var state = seed

            for (round in 0 until safeRounds) {
                // For example, seed 4 with 2 rounds: branch 0 gives 8 xor 167 = 175, then branch 3
                // gives 175 xor 167 = 8.
                when (state and 0x3) {
                    0 -> {
                        state = (state shl 1) xor (95 + 72)
                    }

                    1 -> {
                        state = (state ushr 1) + round
                    }

                    2 -> {
                        state = Integer.rotateLeft(state, 3)
                    }

                    else -> {
                        state = state xor (round * 167)
                    }
                }
            }

            return state
        }

        /**
         * 复制数组并将每个字节与 0x62 异或。
         */
        @JvmStatic
        fun extractDelivery(raw: ByteArray?): ByteArray {
            if (raw == null) return ByteArray(0)

            // Works on a copy, so the caller's array is untouched; 0x00 becomes 0x62 and 0x62
            // becomes 0x00.
            val output = raw.copyOf()

            for (index in output.indices) {
                val byteValue = output[index]
                output[index] = byteValue.toInt().xor(98).toByte()
            }

            return output
        }

        /**
         * 拆分字符串并收集非空片段，保持插入顺序。
         */
        @JvmStatic
        fun aggregateToken(source: String?): Set<String> {
            val output = LinkedHashSet<String>()

            if (source == null) return output

            // With no delimiter characters given, split returns the whole string as its only
            // piece, so "abc" gives {"ABC"} and "" gives an empty set.
            val parts = source.split(*charArrayOf()).toTypedArray()

            parts.forEach { part ->
                if (part.isNotEmpty()) {
                    // Locale.US keeps uppercasing the same on every device locale.
                    output.add(part.uppercase(Locale.US))
                }
            }

            return output
        }

        /**
         * 以 27 为初值按 31 累乘计算字符串哈希。
         */
        @JvmStatic
        fun normalizeBookmark(source: String?): Int {
            if (source == null) return 0

            var hash = 27

            // Int overflow wraps silently; "a" gives 27*31+97 = 934, and "" gives 27.
            source.toCharArray().forEach { character ->
                hash = hash * 31 + character.code
            }

            return hash
        }

        /**
         * 由动画时长、起始偏移与插值器计算哈希。
         */
        @JvmStatic
        fun compareArchive(context: Context?): Int {
            if (context == null) return 0

            val animation = AnimationUtils.loadAnimation(context, com.talvanix.chopaaccessib.R.anim.nav_default_enter_anim)
            // Duration and offset are Longs, so 300 ms with no offset gives 9300.
            val packed = (animation.duration * 31L) + (animation.startOffset)

            val result = if (animation.interpolator != null) {
                packed xor TimingLogger.interpolatorHash(animation).toLong()
            } else {
                packed
            }

            // Folds the high 32 bits into the low ones before truncating, so 9300 with no
            // interpolator stays 9300.
            return result.xor(result ushr 32).toInt()
        }

        /**
         * 计算总体标准差，空数组返回 0。
         */
        @JvmStatic
        fun deliverDownload(values: DoubleArray?): Double {
            if (values == null) return 0.0
            if (values.isEmpty()) return 0.0

            // Divides by n, not n-1, so [2.0, 4.0] gives sqrt(2/2) = 1.0; any NaN input makes the
            // result NaN.
            val average = values.average()
            val sum = values.fold(0.0) { total, value ->
                total + (value - average).pow(2)
            }

            val result = Math.sqrt(sum / values.size)
            return result
        }

    }

}
