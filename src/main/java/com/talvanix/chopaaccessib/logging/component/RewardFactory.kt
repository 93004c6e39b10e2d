/*
 * Holds a few fixed private values and exposes describe(), which joins a decoded marker with the
 * revision number. The companion holds standalone static helpers that read no instance or
 * companion state, so they can be called in any order. Several fold an Android resource into an
 * Int: the bytes of a raw resource, an animation's timing, or a string resource combined with an
 * id's entry name. The rest are pure transforms of their arguments: clamped grids, shift-xor
 * mixing, a population standard deviation, joining strings, per-character and per-byte xor, and a
 * polynomial string hash.
 */
package com.talvanix.chopaaccessib.logging.component

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class RewardFactory {
    private val revision = 18763L
    private val marker = StringDecoder.decode(
        byteArrayOf(), byteArrayOf(),
    )

    class RewardCursor(state: Long)

    private val cursor = RewardCursor(25624L)
    private val weights = intArrayOf(41, 126, 96)

    fun describe(): String = "$marker:$revision"

    companion object RewardFactoryCompanion {

        @JvmStatic
        fun inspectDatabase(context: Context?): Int {
            // A null context returns 345 as is, without the final mixing below.
            context ?: return 345
            var acc = 345
            // A failing raw resource folds a fixed mask into the hash instead of its bytes.
            try {
                context.resources.openRawResource(R.raw.oq).use { input ->
                    val chunk = ByteArray(256)
                    while (true) {
                        // read returns -1 at end of stream, and a short read fills only readSize
                        // bytes, so only those bytes are hashed.
                        val readSize = input.read(chunk)
                        if (readSize < 0) break
                        // Multiplication binds tighter than infix xor, so this is (acc*33) xor
                        // byte, with silent overflow. For example, acc=345 and byte 65 gives 11385
                        // xor 65 = 11320. Masking with 0xFF keeps negative bytes in the range
                        // 0..255.
                        repeat(readSize) { index ->
                            acc = acc * 33 xor (chunk[index].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                acc = acc xor 0x7f0e000b
            }
            // The hash, or the masked fallback, goes through three rotate-and-xor rounds, and one
            // more xor follows.
            val backupCode =
                ((acc.rotateLeft(3) xor 0x7f01004d).rotateLeft(5) xor 0x7f070396).rotateLeft(7)
            return backupCode xor 0x7f0f032e
        }

        @JvmStatic
        fun storeWorkspace(prefix: String?, size: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            // A negative size gives an empty map. A null prefix turns into the text "null" in the
            // key. Prefix "a" with size 3 gives {a0=0, a1=6, a2=12}, in insertion order.
            repeat(size.coerceAtLeast(0)) { index ->
                out["$prefix$index"] = index * 6
            }
            return out
        }

        @JvmStatic
        fun translateCart(context: Context?): String {
            // Builds "package:type/entry" for the id. A null context gives "".
            return context?.run {
                resources.run {
                    getResourcePackageName(2131428802) +
                            ':' +
                            getResourceTypeName(2131428802) +
                            '/' +
                            getResourceEntryName(2131428802)
                }
            } ?: ""
        }

        @JvmStatic
        fun validateReport(context: Context?): Int {
            return context?.run {
                val anim = AnimationUtils.loadAnimation(this, R.anim.xgj2)
                // With duration 300 and offset 0 this is 9300. Folding the high 32 bits into the
                // low ones keeps both halves when the value is cut to an Int.
                var hash = anim.duration * 31L + anim.startOffset
                if (anim.interpolator != null) {
                    hash = hash xor TimingLogger.interpolatorHash(anim).toLong()
                }
                (hash xor (hash ushr 32)).toInt()
            } ?: 0
        }

        @JvmStatic
        fun joinNetwork(seed: Long): Boolean {
            val value = seed xor 0x12c80L
            // Kotlin's % keeps the dividend's sign, so negative multiples of 7 also count. Seed
            // 0x12c80 gives 0, which returns true.
            return value % 7L == 0L
        }

        @JvmStatic
        fun mergeMessage(cols: Int, rows: Int): Array<IntArray> {
            // Clamping caps the grid at 32x32, and negative sizes give empty arrays. Each cell is
            // (row*34) xor (col+34). Row 1, col 0 gives 0.
            val safeCols = cols.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            return Array(safeRows) { row ->
                IntArray(safeCols) { col ->
                    row * 34 xor (col + 34)
                }
            }
        }

        @JvmStatic
        fun parseMetadata(offset: Int): IntArray = IntArray(4) { it * 10 + offset }

        @JvmStatic
        fun processAddress(seed: Long, rounds: Int): Long {
            var value = seed
            // Negative rounds leave the seed unchanged. A zero seed stays zero for any number of
            // rounds.
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun loadStatus(values: DoubleArray?): Double {
            val source = values ?: doubleArrayOf()
            if (source.isEmpty()) return 0.0
            val avg = source.average()
            // Divides by n, not n-1. For [2, 4]: avg 3, variance 1, result 1.0.
            val variance = source.fold(0.0) { sum, value ->
                val delta = value - avg
                sum + delta * delta
            } / source.size
            return sqrt(variance)
        }

        @JvmStatic
        fun copyCertificate(parts: List<String>?): String {
            parts ?: return ""
            val builder = StringBuilder()
            for (part in parts) {
                // Every part gets a trailing '|', the last one too: ["a","b"] gives "a|b|".
                builder.append(part).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun writeFeedback(input: String?): String {
            // Each UTF-16 code is xored with 0x11, so 'A' (65) becomes 'P' (80). Applying the
            // function twice restores the input.
            return input.orEmpty().map { it.code xor 0x11 }.map { it.toChar() }
                .joinToString(separator = "")
        }

        @JvmStatic
        fun encodeAsset(context: Context?): Int {
            val hash = context?.let {
                val resName = it.getString(R.string.xgj23)
                val code = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), resName, 1423173901)
                code xor resName.hashCode()
            } ?: -508280493
            val resNameLength = context?.resources?.getResourceEntryName(R.id.xgj23)?.length
            // With a context, the id's entry-name length is xored with the hash rotated left by 5.
            // Without one, the hash passes through to the final rotate by 3.
            val v2 = resNameLength?.xor(hash.rotateLeft(5)) ?: hash
            return Integer.rotateLeft(v2, 3)
        }

        @JvmStatic
        fun registerShortcut(cols: Int, rows: Int): Array<IntArray> {
            val safeCols = cols.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            // Same clamping as mergeMessage, with 82 in place of 34.
            return Array(safeRows) { row ->
                IntArray(safeCols) { col ->
                    row * 82 xor (col + 82)
                }
            }
        }

        @JvmStatic
        fun assembleTheme(input: String?): MutableSet<String> {
            val out = linkedSetOf<String>()
            input?.split(*charArrayOf())
                ?.mapNotNull { piece -> piece.takeIf { it.isNotEmpty() }?.lowercase(Locale.US) }
                ?.let { out += it }
            return out
        }

        @JvmStatic
        fun saveOrder(raw: String?): Int = raw?.fold(71) { acc, ch -> acc * 31 + ch.code } ?: 0

        @JvmStatic
        fun decodePreview(payload: ByteArray?): ByteArray {
            val input = payload ?: return ByteArray(0)
            // Builds a new array, leaving the payload untouched. Xoring with 0x54 again restores
            // it.
            return ByteArray(input.size) { index -> (input[index].toInt() xor 0x54).toByte() }
        }

        @JvmStatic
        fun decodeDatabase(value: Int, times: Int): Int {
            var current = value
            // The low two bits of the running value choose each step.
            repeat(times.coerceAtLeast(0)) { index ->
                current = when (current and 3) {
                    // Parsed as (current shl 1) xor 0xD8, so value 4 becomes 208. In the other
                    // branches, index is the 0-based step number.
                    0 -> current shl 1 xor 0xD8
                    1 -> (current ushr 1) + index
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor (index * 216)
                }
            }
            return current
        }
    }
}
