/*
 * An Activity that sets its layout and decor-view properties and runs a resource-name lookup when
 * created, and passes each new intent to an analytics helper. Its companion object holds static
 * helpers that share no state with each other or with the activity. These helpers are integer
 * mixers, a string hash, a byte XOR transform, a spread-of-values routine, and builders for
 * bundles, maps, grids and resource labels. Each result comes only from the arguments and, where a
 * Context is given, its resources. Most helpers return a fixed value or an empty result for null
 * or negative input instead of throwing.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.PerfLogger
import unnamed.StringDecoder

class CredentialsActivity : Activity() {

    private val weights = intArrayOf(23, 28, 31)

    private val combiner: Combiner = EmptyCombiner()

    interface Combiner

    class EmptyCombiner : Combiner

    companion object {
        @JvmStatic
        fun balanceQueue(s: String?): Set<String> {
            val theSet = mutableSetOf<String>()
            // A null string gives an empty set. Empty pieces are skipped before each piece is
            // passed through PerfLogger.localize and PerfLogger.addToSet.
            if (s != null) {
                for (element in s.split(*charArrayOf())) {
                    if (element.isEmpty()) continue
                    val localized = PerfLogger.localize(byteArrayOf(), byteArrayOf(), Locale.US, element, Locale.US)
                    PerfLogger.addToSet(byteArrayOf(), byteArrayOf(), localized, theSet, localized)
                }
            }
            return theSet
        }

        @JvmStatic
        fun catalogSecurity(context: Context?): Bundle{
            val lastWord = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166138)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691334)
                // This value is stored when the context is null. Otherwise it is replaced by a
                // constant XORed with PerfLogger.bundleHash, which is called with this bundle
                // after the four entries above are put.
                var code = -733214320
                if (context != null) {
                    code = 0xd44c0990.toInt() xor
                        PerfLogger.bundleHash(byteArrayOf(), byteArrayOf(), this, context.getString(2131691334))
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
            }
            return lastWord
        }

        @JvmStatic
        fun checkEditor(context: Context?): Int {
            fun computeChecksum(ctx: Context): Int {
                // 426 is also the value checkEditor returns for a null context.
                var crc = 426
                val resources = ctx.resources
                try {
                    resources.openRawResource(2131623950).use { stream ->
                        val buffer = ByteArray(256)
                        var read: Int
                        while (stream.read(buffer).also { read = it } >= 0) {
                            for (i in 0 until read) {
                                // Each byte read updates the value by multiplying it by 33 and
                                // XORing in the byte, and Int overflow wraps. For example, 426
                                // with byte 0x01 gives 14058 xor 1 = 14059.
                                crc = ((crc * 33) xor (buffer[i].toInt() and 0xFF))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // If opening or reading the raw resource throws, a constant is folded into
                    // whatever partial value was reached.
                    crc = crc xor 0x7F0E000E
                }
                return crc
            }

            if (context == null) return 426
            return computeChecksum(context)
                .let { 0x7F0F01C8 xor ((it.rotateLeft(3) xor 0x7F01004C).rotateLeft(5) xor 0x7F070782).rotateLeft(7) }
        }

        @JvmStatic
        fun compareUser(messageSample: Long, steps: Int): Long {
            fun prng(seed: Long, iterations: Int): Long {
                var x = seed
                // xorshift64 step
                repeat(max(0, iterations)) {
                    x = x xor (x shl 13)
                    x = x xor (x ushr 7)
                    x = x xor (x shl 17)
                }
                return x
            }

            return prng(messageSample, steps)
        }

        @JvmStatic
        fun composeMedia(key: String?, height: Int): Map<String, Int>{
            return linkedMapOf<String, Int>().apply {
                // Keys are the key text followed by the index, so a null key yields "null0",
                // "null1" and so on. The linked map keeps the order in which entries are inserted.
                repeat(max(0, height)) { i ->
                    PerfLogger.putEntry(i, 9, this@apply, "$key$i")
                }
            }
        }

        @JvmStatic
        fun deduplicateHistory(height: Int, width: Int): Array<IntArray> {
            val rows = min(32, height).coerceAtLeast(0)
            val cols = min(32, width).coerceAtLeast(0)
            // The outer array has cols entries of rows ints each, and both counts are capped at 32
            // and floored at 0. For example, i=1 and j=2 gives 75 xor 77 = 6.
            return Array(cols) { i ->
                IntArray(rows) { j -> (i * 75) xor (j + 75) }
            }
        }

        @JvmStatic
        fun encryptLocation(baseFlag: Long): Boolean {
            // Computes ((baseFlag xor 0x8D85) % 8) == 0 in a type-safe way
            val mask = 0x8D85
            // floorMod keeps the remainder in 0..7 even for negative input, so the result is true
            // exactly when the low three bits of baseFlag equal binary 101. For example, baseFlag
            // = 5 returns true.
            val v = Math.floorMod(baseFlag xor mask.toLong(), 8L)
            return v == 0L
        }

        @JvmStatic
        fun enqueueExport(title: String?): Int {
            if (title == null) return 0
            // This is a base-31 polynomial hash starting at 49 that wraps on overflow. "A" gives
            // 49*31+65 = 1584, an empty string gives 49, and null gives 0.
            return title.fold(49) { acc, ch -> acc * 31 + ch.code }
        }

        @JvmStatic
        fun extractMetadata(data: DoubleArray?): Double {
            // The early return also keeps the divisions by the element count below from dividing
            // by zero.
            if (data == null || data.isEmpty()) {
                return 0.0
            }

            fun computeMean(values: DoubleArray): Double {
                return values.average()
            }

            fun calculateVariance(values: DoubleArray, mean: Double): Double {
                var acc = 0.0
                for (v in values) {
                    acc = PerfLogger.accumulateSquaredDiff(v, mean, acc)
                }
                return acc / values.size
            }

            fun calculateNumberOfMeasures(values: DoubleArray): Double {
                return sqrt(calculateVariance(values, computeMean(values)))
            }

            return calculateNumberOfMeasures(data)
        }

        @JvmStatic
        fun mapReward(payload: ByteArray?): ByteArray {
            fun base64Encode(bytes: ByteArray?): ByteArray {
                return bytes?.copyOf()?.let { arr ->
                    for (i in arr.indices) {
                        // Only the copy is XORed with 0x6C, so the caller's array is untouched.
                        // Applying mapReward twice restores the original bytes.
                        arr[i] = (arr[i].toInt() xor 0x6C).toByte()
                    }
                    arr
                } ?: ByteArray(0)
            }

            return base64Encode(payload)
        }

        @JvmStatic
        fun refreshOrder(items: List<String>?): String {
            fun joinAll(list: List<String>?): String {
                // A null list and an empty list both give an empty string.
                if (list == null) return ""
                val sb = StringBuilder()
                for (item in list) {
                    PerfLogger.appendWithSeparator(item, sb, '|')
                }
                return sb.toString()
            }

            return joinAll(items)
        }

        @JvmStatic
        fun syncPlaylist(seed: Int, loops: Int): Int {
            fun customHash(initial: Int, rounds: Int): Int {
                var h = initial
                repeat(max(0, rounds)) { i ->
                    h = when (h and 0x3) {
                        0 -> h shl 1 xor 0xE6
                        1 -> (h ushr 1) + i
                        2 -> h.rotateLeft(3)
                        else -> h xor (i * 0xE6)
                    }
                }
                return h
            }

            return customHash(seed, loops)
        }

        @JvmStatic
        fun transformLibrary(threshold: Int): IntArray{
            // This returns four values spaced by 5, so threshold 10 gives [10, 15, 20, 25].
            return IntArray(4) { i -> threshold + i * 5 }
        }

        @JvmStatic
        fun validateAsset(context: Context?): Int {
            fun resourceChecksum(ctx: Context?): Int {
                // A null context takes the fixed constant, and either branch is rotated left by 3
                // before it is returned.
                val a = if (ctx != null) {
                    val label = ctx.getString(2131690804)
                    val hashed = PerfLogger.hashName(byteArrayOf(), byteArrayOf(), label, 1426386276)
                    val salted = label.hashCode() xor hashed
                    // This combines the label's hashCode, the PerfLogger hash and the length of a
                    // resource entry name.
                    salted.rotateLeft(5) xor ctx.resources.getResourceEntryName(2131166062).length
                } else {
                    -508176868
                }
                return a.rotateLeft(3)
            }

            return resourceChecksum(context)
        }

        @JvmStatic
        fun scanBackup(context: Context?): String {
            fun extractResourceLabel(ctx: Context?): String {
                if (ctx == null) return ""
                val resources = ctx.resources
                // These lookups use the same id that onCreate passes to setContentView. Each
                // lookup throws Resources.NotFoundException if the id is unknown.
                val pkg = resources.getResourcePackageName(2131428312)
                val type = resources.getResourceTypeName(2131428312)
                val entry = resources.getResourceEntryName(2131428312)
                return PerfLogger.joinResourceName(pkg, ':', type, '/', entry)
            }

            return extractResourceLabel(context)
        }
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131428312)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        window.decorView.tag = 2130772042
        // The returned label is not used, so this call matters only for its resource lookups and
        // any exception they raise.
        scanBackup(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The framework call runs first, and then the intent is handed to the Sensors Data
        // auto-track helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
