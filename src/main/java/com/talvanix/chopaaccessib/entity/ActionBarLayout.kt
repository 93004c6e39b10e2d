/*
 * A custom View that paints one filled circle in its centre, with a companion object of standalone
 * static helpers: grid builders, character and byte XOR transforms, xorshift and branch-driven
 * integer mixing, hashes folded from strings and raw resources, and builders for Bundles and
 * resource ID lists. The companion holds no fields, so the helpers share no state with each other
 * or with the view. Each helper takes its inputs and returns a freshly built result. Several take
 * a nullable Context and return a fixed fallback when it is null.
 */
package com.talvanix.chopaaccessib.entity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import kotlin.experimental.xor
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class ActionBarLayout : View {
    /**
     * Allocated once and reused by every onDraw call, so drawing allocates nothing per frame;
     * anti-aliasing smooths the circle's edge.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val combiner: Combiner = object : Combiner {}
    private val stateTable = intArrayOf(38, 173, 114)

    interface Combiner {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The literal is an opaque ARGB colour written as a Long because it exceeds Int's range,
        // hence toInt().
        paint.color = 0xFFB849DB.toInt()
        // The radius is a third of the shorter side, so a 300x600 view gets centre (150, 300) and
        // radius 100.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 3f, paint)
    }

    companion object {
        @JvmStatic
        fun balanceStorage(columns: Int, rows: Int): Array<IntArray> {
            // Sizes are clamped to 0..32, so a negative count yields an empty grid and 100 yields
            // 32; cell (y=2, x=3) holds 22 xor 14 = 24.
            val safeCols = maxOf(0, minOf(32, columns))
            val safeRows = maxOf(0, minOf(32, rows))
            val payload = Array(safeRows) { y ->
                IntArray(safeCols) { x ->
                    (y * 11) xor (x + 11)
                }
            }
            return payload
        }

        @JvmStatic
        fun copyMetadata(seed: Long): Boolean {
            // 0x79D6 is even, so the XOR keeps the seed's parity; the result is true exactly when
            // the seed is even, negative odd seeds included, since their remainder is -1.
            return (seed xor 0x79D6L) % 2L == 0L
        }

        // xorshift64 steps
        @JvmStatic
        fun copySearch(seed: Long, rounds: Int): Long {
            var x = seed
            // Zero or negative rounds return the seed unchanged, and a seed of 0 stays 0 for any
            // number of rounds.
            repeat(maxOf(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun decryptStatus(s: String?): String {
            // Each UTF-16 unit is XORed with 7, so 'a' (97) becomes 'f' (102); applying it twice
            // restores the input, and null gives "".
            return s
                ?.map { ch -> (ch.code xor 7).toChar() }
                ?.joinToString(separator = "") { it.toString() }
                ?: ""
        }

        @JvmStatic
        fun balanceWorkspace(columns: Int, rows: Int): Array<IntArray> {
            val safeCols = maxOf(0, minOf(32, columns))
            val safeRows = maxOf(0, minOf(32, rows))
            // Same clamping as balanceStorage; cell (y=1, x=0) is 60 xor 60 = 0.
            val payload = Array(safeRows) { y ->
                IntArray(safeCols) { x ->
                    (y * 60) xor (x + 60)
                }
            }
            return payload
        }

        @JvmStatic
        fun deduplicateLibrary(bs: ByteArray?): ByteArray {
            // Works on a copy, so the caller's array is untouched; XOR with 0x0B is its own
            // inverse, and null yields an empty array.
            return bs?.copyOf()?.also { copy ->
                for (i in copy.indices) {
                    copy[i] = copy[i] xor 0x0B
                }
            } ?: ByteArray(0)
        }

        @JvmStatic
        fun downloadSearch(i: Int): IntArray {
            // Fills an arithmetic run stepping by 10, so i=5 gives [5, 15, 25, 35].
            val result = IntArray(4)
            for (i2 in 0..3) {
                result[i2] = (i2 * 10) + i
            }
            return result
        }

        @JvmStatic
        fun encodeBilling(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads a 20-byte big-endian header (int, int, long, int), and use closes the
                // stream. A shorter resource throws EOFException, which the catch turns into the
                // fallback. The output order differs from the read order: magic 0x1F, version 2,
                // count 255 and size 8 give "1f:2:8:ff".
                DataInputStream(context.resources.openRawResource(2131623951)).use { stream ->
                    val magic = stream.readInt()
                    val version = stream.readInt()
                    val count = stream.readLong()
                    val size = stream.readInt()
                    "${Integer.toHexString(magic)}:$version:$size:${java.lang.Long.toHexString(count)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun estimateHistory(s: String?): Set<String> {
            val set = mutableSetOf<String>()
            // Passing no delimiter characters leaves the whole string as one token; an empty
            // string yields one empty token, which is skipped, so the set stays empty.
            s?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val normalized = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                    TimingLogger.addTo(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun evaluateConsent(bs: ByteArray?): ByteArray {
            // Copy-and-XOR like deduplicateLibrary but with 0x60, so byte 0x41 becomes 0x21.
            return bs?.copyOf()?.also { copy ->
                for (i in copy.indices) {
                    copy[i] = copy[i] xor 0x60
                }
            } ?: ByteArray(0)
        }

        @JvmStatic
        fun evaluatePlayer(s: String?): String {
            // XOR with 3 turns 'a' (97) into 'b' (98); the same call reverses it.
            return s
                ?.map { ch -> (ch.code xor 3).toChar() }
                ?.joinToString(separator = "") { it.toString() }
                ?: ""
        }

        @JvmStatic
        fun formatAsset(seed: Long): Boolean {
            // 0xEB40 is even, so this is true exactly when the seed is even.
            return (seed xor 0xEB40L) % 2L == 0L
        }

        @JvmStatic
        fun formatStorage(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166385)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690182)
            // hashBundle runs after the four puts, so it sees them. Without a context the marker
            // is the bare constant.
            val marker = context?.let { localContext ->
                val text = localContext.getString(2131690182)
                TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, text) xor -740959516
            } ?: -740959516
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), marker)
            return bundle
        }

        @JvmStatic
        fun groupActivity(s: String?, i: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // Negative counts do nothing; s="k" and i=3 pass keys "k0", "k1" and "k2", and a null
            // s is rendered as "null" in the key.
            repeat(maxOf(0, i)) { index ->
                TimingLogger.putGroup(index, 14, map, "$s$index")
            }
            return map
        }

        @JvmStatic
        fun mapFeedback(context: Context?): Int {
            var seed = 455
            // With no context, 455 is returned raw, skipping the final mixing.
            if (context == null) return seed
            val resources = context.resources
            try {
                resources.openRawResource(2131623951).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        for (i in 0 until read) {
                            // Multiplication binds before the infix xor, and masking makes the
                            // byte unsigned: 455*33 = 15015, xor 0x80 gives 14887. Overflow wraps
                            // silently.
                            seed = seed * 33 xor (buffer[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure folds a constant into whatever the bytes read so far produced.
                seed = seed xor 0x7F0E000F
            }
            // The dot-call chain on seed runs first: rotate by 3, xor, rotate by 5, xor, rotate by
            // 7. The leading constant is XORed last.
            return 0x7F0F064D xor seed.rotateLeft(3).xor(0x7F010049).rotateLeft(5).xor(0x7F0704BA).rotateLeft(7)
        }

        @JvmStatic
        fun normalizeLink(list: List<String?>?): String {
            val builder = StringBuilder()
            // Entries are appended in list order with '|' as the separator argument; a null list
            // yields "".
            list?.forEach { line ->
                TimingLogger.appendPart(line as String, builder, '|')
            }
            return builder.toString()
        }

        // xorshift64 steps
        @JvmStatic
        fun partitionEvent(seed: Long, rounds: Int): Long {
            var x = seed
            repeat(maxOf(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun publishContent(seed: Int, rounds: Int): Int {
            var x = seed
            repeat(maxOf(0, rounds)) { index ->
                x = when (x and 3) {
                    0 -> x shl 1 xor 0xAD
                    1 -> (x ushr 1) + index
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (index * 173)
                }
            }
            return x
        }

        // Population standard deviation
        @JvmStatic
        fun readArchive(ds: DoubleArray?): Double {
            // Returning early on null or empty input avoids dividing by zero below.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var variance = 0.0
            for (value in ds) {
                variance = TimingLogger.accumulateSquare(value, mean, variance)
            }
            // Dividing by n rather than n-1 gives the population figure.
            variance /= ds.size.toDouble()
            return sqrt(variance)
        }

        @JvmStatic
        fun rebuildFile(context: Context?): IntArray {
            return intArrayOf(
                2131623954,
                2130772044,
                R.drawable.xg7c1m,
                R.string.xg2qyl,
                2131428439
            ).also { it.sort() }
        }

        @JvmStatic
        fun registerOffline(context: Context?): String {
            val local = context ?: return ""
            val resources = local.resources
            val builder = StringBuilder()
            // Both appends must fill the builder before buildString consumes it.
            TimingLogger.appendResource(resources, 2131623953, builder, '/', 2131623953)
            TimingLogger.appendSeparated(builder, ':', resources, 2131167402, '#')
            return TimingLogger.buildString(local, 2131689845, builder)
        }

        @JvmStatic
        fun storeBilling(context: Context?): Long {
            val local = context ?: return 0L
            val typedValue = TypedValue()
            // resolveRefs=true follows resource references to the final value.
            local.resources.getValue(2131167379, typedValue, true)
            // The mask keeps data as unsigned 32 bits, and type goes into the high half: data -1
            // with type 16 gives 0x10FFFFFFFF. A negative string hash sign-extends into the high
            // bits.
            var hash = typedValue.data.toLong() and 0xFFFF_FFFFL
            hash = hash xor (typedValue.type.toLong() shl 32)
            typedValue.string?.let { value ->
                hash = hash xor value.toString().hashCode().toLong()
            }
            return hash
        }

        @JvmStatic
        fun transformBilling(s: String?): Int {
            if (s == null) return 0
            // Polynomial hash seeded with 29: "" gives 29, "a" gives 29*31+97 = 996, and longer
            // strings wrap on overflow.
            var hash = 29
            s.forEach { ch ->
                hash = (hash * 31) + ch.code
            }
            return hash
        }

        @JvmStatic
        fun updateShare(s: String?): Set<String> {
            val set = mutableSetOf<String>()
            // Same token flow as estimateHistory: the whole string is one token, and an empty
            // result is skipped.
            s?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val normalized = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                    TimingLogger.addTo(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }
    }
}
