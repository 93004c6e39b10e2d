/*
 * Static helpers turn strings, numbers, byte arrays and fixed resource ids into hashes, packed
 * longs, grids, sets and maps. Each works only from its arguments or the given Context. The
 * Context-based ones return an empty or zero value when the Context is null. The instance holds a
 * marker, revision, state table and a combiner, but only describe reads any of them.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.sqrt

class ActivitySource {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 59496L
    interface Combiner

    class EmptyCombiner : Combiner
    private val stateTable = intArrayOf(87, 170, 113)

    private val combiner: Combiner = EmptyCombiner()

    fun describe(): String = "${marker}:${revision}"
    companion object {
        @JvmStatic
        fun refreshStorage(prefix: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // Builds the same map as the publisher's helper but steps by 15, so count 3 gives
            // prefix0=0, prefix1=15, prefix2=30.
            repeat(maxOf(0, count)) { i -> out[prefix + i] = (i * 15) }
            return out
        }
        @JvmStatic
        fun evaluateCache(ctx: Context?): Int {
            // With a Context, hashes the profile string and XORs in a seed from
            // TimingLogger.checkedSeed. Without one, a fixed constant is used instead.
            var h = if (ctx != null) {
                val text = ctx.getString(R.string.profile)
                text.hashCode() xor TimingLogger.checkedSeed(byteArrayOf(), byteArrayOf(), text, 1425819503)
            } else {
                -508195151
            }
            if (ctx != null) {
                val entryName = ctx.resources.getResourceEntryName(2131166307)
                // Mixes in the entry name's length after a 5-bit left rotation. The final 3-bit
                // rotation applies on both branches.
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun routeDocument(seed: Long): Boolean {
            // Returns true when the low three bits of seed XOR 0xD30B are zero, meaning the seed
            // ends in binary 011. For example, 3 gives 0xD308, which is a multiple of 8. Kotlin's
            // % keeps the sign, but a negative multiple of 8 still leaves 0.
            return (seed xor 0xD30BL) % 8L == 0L
        }

        @JvmStatic
        fun joinInventory(ctx: Context?): Int {
            if (ctx == null) return 0
            val anim = AnimationUtils.loadAnimation(ctx, R.anim.x8jd)
            // Combines duration and start offset as longs, then XORs in the interpolator's
            // class-name hash. The return folds the high 32 bits onto the low ones before
            // truncating to Int.
            var h = (31L * anim.duration + anim.startOffset)
            if (anim.interpolator != null) h = h xor anim.interpolator::class.java.name.hashCode().toLong()
            return ((h ushr 32) xor h).toInt()
        }

        @JvmStatic
        fun observeExport(text: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // Keeps only non-empty pieces, lowercased with Locale.US so the device locale does not
            // change them. The LinkedHashSet drops duplicates and keeps first-seen order.
            text?.split(*charArrayOf())?.forEach { if (it.isNotEmpty()) out += it.lowercase(Locale.US) }
            return out
        }

        @JvmStatic
        fun saveDocument(text: String?): Int {
            if (text == null) return 0
            // Same hash as the publisher's dispatchWeb but seeded with 40. Null gives 0 and an
            // empty string gives 40.
            var h = 40
            text.forEach { h = h * 31 + it.code }
            return h
        }
        @JvmStatic
        fun storePreview(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val out = bytes.copyOf()
            // Works on a copy, so the caller's array is unchanged. XOR with 0x77 is its own
            // inverse, so applying it twice restores the original bytes.
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x77).toByte()
            return out
        }

        @JvmStatic
        fun transformApp(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) { val d = v - mean; acc += d*d }
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun storePlayer(text: String?): String {
            if (text == null) return ""
            // Collects the XOR-ed characters back to front, then reverses the builder.
            val sb = StringBuilder(text.length)
            // The reversed loop and the final reverse cancel out, so characters keep their order.
            // Each one is XORed with 0x0A, so "a" (97) becomes "k" (107), and a second pass
            // restores the text.
            for (i in text.indices.reversed()) sb.append((text[i].code xor 0x0A).toChar())
            return sb.reverse().toString()
        }
        @JvmStatic
        fun uploadTheme(cols: Int, rows: Int): Array<IntArray> {
            // Clamps both dimensions to 0..32. Each cell is (row*82) XOR (col+82), so cell [1][0]
            // is 82 xor 82 = 0 and cell [0][0] is 82.
            val c = maxOf(0, minOf(32, cols))
            val r = maxOf(0, minOf(32, rows))
            return Array(r) { i -> IntArray(c) { j -> (i * 82) xor (j + 82) } }
        }
        @JvmStatic
        fun restoreConsent(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            // Appends '|' after every item, including the last. Null and an empty list both give
            // an empty string.
            items.forEach { sb.append(it).append('|') }
            return sb.toString()
        }
        @JvmStatic
        fun weaveCamera(seed: Int): IntArray {
            // Returns four values stepping by 7, so seed 0 gives 0, 7, 14, 21.
            return IntArray(4) { i -> seed + i * 7 }
        }
        @JvmStatic
        fun scanPermission(seed: Int, rounds: Int): Int {
            var h = seed
            repeat(maxOf(0, rounds)) { i ->
                h = when (h and 0x3) {
                    0 -> (h shl 1) xor 0x71
                    1 -> (h ushr 1) + i
                    2 -> h.rotateLeft(3)
                    else -> h xor (i * 113)
                }
            }
            return h
        }
        @JvmStatic
        fun uploadFilter(ctx: Context?): String {
            if (ctx == null) return ""
            val resources = ctx.resources
            // Builds package:type/entry for one fixed id. An id the Resources lookup cannot find
            // makes these calls throw.
            return "${resources.getResourcePackageName(2131429045)}:" + "${resources.getResourceTypeName(2131429045)}/" + "${resources.getResourceEntryName(2131429045)}"
        }
        @JvmStatic
        fun writeAccount(ctx: Context?): Long {
            if (ctx == null) return 0L
            // Packs intrinsic width into the high half and height into the low half. The height is
            // masked so -1, meaning no intrinsic size, cannot overwrite the width bits. A stateful
            // drawable has every bit inverted.
            val value = ctx.resources.getDrawable(2131166138)
            var out = ((value.intrinsicWidth.toLong() shl 32) xor
                (value.intrinsicHeight.toLong() and 0xFFFFFFFF))
            if (value.isStateful) out = out xor -1L
            return out
        }
    }
}
