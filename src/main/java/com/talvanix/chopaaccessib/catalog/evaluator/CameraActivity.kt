/*
 * An activity that sets its content view and decor view properties when created and passes each
 * new intent to the push tracking helper, together with a companion object of independent static
 * helpers. Most helpers take nullable input and return an empty or fixed value for null, and they
 * clamp counts and sizes with maxOf and minOf. They compute small values from resources, strings,
 * byte arrays and integer seeds, and several hand the per-item work to TimingLogger. The companion
 * holds no state, so the helpers can be called in any order.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CameraActivity : Activity() {
    private val stateTable = intArrayOf(77, 73, 163)

    /**
     * The seed passed to the constructor is not declared as a property, so the instance does not
     * keep it.
     */
    class XorShiftRandom(state: Long)

    private val cursor = XorShiftRandom(10952L)

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429357)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        window.decorView.tag = 2130772043
        initialize(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent goes to the push auto-track helper only after the superclass has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * Looks up this package's own PackageInfo with no flags and returns its versionName. A
         * null context, an exception from the lookup or a null versionName each give an empty
         * string.
         */
        fun initialize(context: Context?): String {
            if (context == null) return ""
            val info = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: Exception) { null }
            return info?.versionName ?: ""
        }

        /**
         * Builds a new Bundle with five int entries. The last entry keeps the fixed default unless
         * a context is given; then it is the constant XORed with the value TimingLogger computes
         * from this bundle and the string resource.
         */
        @JvmStatic fun rebuildTask(context: Context?): Bundle =
            Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166955)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.bngc)
                var version = -735984035
                if (context != null) {
                    val title = context.getString(R.string.bngc)
                    version = 0xd421c65d.toInt() xor
                        TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), this, title)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), version)
            }

        /**
         * Sorting an empty array does nothing, so the result is always an empty IntArray, and the
         * context is never read.
         */
        @JvmStatic fun scheduleExport(context: Context?): IntArray {
            val ints =  intArrayOf()
            return ints.apply {
                sort()
            }
        }

        /**
         * Gives the same result as initialize for the same context.
         */
        @JvmStatic fun appendMembership(context: Context?): String =
            initialize(context)

        /**
         * Both dimensions are clamped to 0..32, so a negative size gives an empty grid. Cell (i,
         * j) is (i*51) xor (j+51); for example, (1, 0) gives 51 xor 51 = 0.
         */
        @JvmStatic fun normalizePlayer(columns: Int, rows: Int): Array<IntArray> =
            Array(maxOf(0, minOf(32, rows))) { i -> IntArray(maxOf(0, minOf(32, columns))) { j -> (i * 51) xor (j + 51) } }

        /**
         * Uses the same clamping with 40; for example, cell (2, 1) gives 80 xor 41 = 121.
         */
        @JvmStatic fun assembleAuth(columns: Int, rows: Int): Array<IntArray> =
            Array(maxOf(0, minOf(32, rows))) { i -> IntArray(maxOf(0, minOf(32, columns))) { j -> (i * 40) xor (j + 40) } }

        /**
         * Computes the mean first, folds each value with it through TimingLogger.accumulateSquare,
         * divides the total by the count and takes the square root. Null or empty input returns
         * 0.0 before any division.
         */
        @JvmStatic fun rebuildContent(vals: DoubleArray?): Double =
            vals?.takeIf(DoubleArray::isNotEmpty)?.let { v ->
                v.average().let { m -> sqrt(v.fold(0.0) { a, x   -> TimingLogger.accumulateSquare(x, m, a) } / v.size) }
            } ?: 0.0

        /**
         * A base-31 polynomial hash that starts at 0x48 and wraps on Int overflow. For example,
         * "A" gives 72*31+65 = 2297, an empty string gives 72 and null gives 0.
         */
        @JvmStatic fun groupSubscription(s: String?): Int {
            if (s == null) return 0
            var h = 0x48
            s.forEach { h = h * 0x1f + it.code }
            return h
        }

        /**
         * Four values spaced 8 apart from the seed; for example, seed 3 gives [3, 11, 19, 27].
         */
        @JvmStatic fun storeContent(seed: Int): IntArray =
            IntArray(4) { it * 8 + seed }

        /**
         * Example: seed 4 with rotate 2 takes branch 0 twice, 4 to 88 and then to 224. A
         * non-positive rotate returns the seed unchanged.
         */
        @JvmStatic fun restoreContent(seed: Int, rotate: Int): Int {
            var v    =seed
            repeat(maxOf(0, rotate)) { i ->
                // the branch is chosen by the low bits of the current value
                v = when (v and 0x3) {
                    0 ->((v shl (1)) xor (0x50))
                    1 -> (v ushr 1) + i
                    2 -> v.rotateLeft(3)
                    else -> v xor (i * 80)
                }
            }
            return v
        }

        /**
         * Passes each element, one shared builder and '|' to TimingLogger in list order. Null or
         * an empty list gives an empty string.
         */
        @JvmStatic fun mergeMetadata(values: List<String>?): String  =
            values?.let { list ->
                StringBuilder().also { builder -> list.forEach { v -> TimingLogger.appendWithSeparator(v, builder, '|') } }.toString()
            } ?: ""

        /**
         * The Long remainder can be negative, but the test only asks for zero; for example, seed
         * 0xf26b gives 0 and so returns true.
         */
        @JvmStatic fun writeTheme(seed: Long): Boolean =
            0L == ((seed xor 0xf26bL)        % 0x6)

        // xorshift64 rounds
        @JvmStatic fun partitionTask(seed: Long, rotation: Int): Long {
            var v = seed
            // Each round shifts by 13, 7 and 17 in that order, using ushr for the right shift. A
            // seed of 0 stays 0, and a non-positive rotation returns the seed.
            repeat(maxOf(0, rotation)) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        // xorshift64 rounds
        @JvmStatic fun verifyDownload(seed: Long, rotation: Int): Long {
            var v = seed
            // Uses the same shifts in the same order as partitionTask, so equal arguments give
            // equal results.
            repeat(maxOf(0, rotation)) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        /**
         * With no context, the fixed start value is only rotated left by 3. With a context, it is
         * mixed with the string's hash, rotated by 5, XORed with the length of an entry name and
         * then rotated by 3.
         */
        @JvmStatic fun appendVideo(context: Context?): Int {
            var h = if (context != null) {
                val text = context.getString(2131690079)
                text.hashCode() xor TimingLogger.mixSeed(byteArrayOf(), byteArrayOf(), text, 1425522461)
            } else {
                -508204733
            }
            if (context != null) {
                // getResourceEntryName throws Resources.NotFoundException for an unknown id, and
                // nothing here catches it.
                val entryName = context.resources.getResourceEntryName(2131166431)
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }

        /**
         * The LinkedHashSet keeps insertion order. Null input gives an empty set, and empty pieces
         * are skipped before normalizing.
         */
        @JvmStatic fun appendReport(cs: String?): Set<String> {
            val keys = LinkedHashSet<String>()
            cs?.split(*charArrayOf())?.forEach { name ->
                if (name.isNotEmpty()) {
                    val locale = Locale.US
                    val key = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, name, locale)
                    TimingLogger.addKey(byteArrayOf(), byteArrayOf(), key, keys, key)
                }
            }
            return keys
        }

        /**
         * Runs the same steps as appendReport.
         */
        @JvmStatic fun publishGallery(cs: String?): Set<String> {
            val keys = LinkedHashSet<String>()
            cs?.split(*charArrayOf())?.forEach { name ->
                if (name.isNotEmpty()) {
                    val locale = Locale.US
                    val key = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, name, locale)
                    TimingLogger.addKey(byteArrayOf(), byteArrayOf(), key, keys, key)
                }
            }
            return keys
        }

        /**
         * Kotlin's nullable plus makes a null prefix give keys such as "null0". Prefix "a" with
         * count 2 gives "a0" and "a1", and a non-positive count gives an empty map.
         */
        @JvmStatic fun decodePlaylist(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            repeat(maxOf(0, count)) { idx -> TimingLogger.putIndexed(idx, 8, map, prefix + idx) }
            return map
        }

        /**
         * XOR with a fixed mask undoes itself, so applying this twice returns the input; null
         * gives an empty string.
         */
        @JvmStatic fun saveAttachment(s: String?): String = s?.map{ (it.code xor 0x15).toChar() }?.toCharArray()?.concatToString() ?: ""

        @JvmStatic fun restoreCache(s: String?): String = s?.map{ (it.code xor 0xa).toChar() }?.toCharArray()?.concatToString() ?: ""

        /**
         * Each byte is XORed with the same mask, so calling this twice restores the data; for
         * example, 0x6e becomes 0.
         */
        @JvmStatic fun mergeChannel(data: ByteArray?): ByteArray = data?.map { (it.toInt() xor 0x6e).toByte() }?.toByteArray() ?: byteArrayOf()

        @JvmStatic fun restoreCheckout(data: ByteArray?): ByteArray = data?.map { (it.toInt() xor 0x3f).toByte() }?.toByteArray() ?: byteArrayOf()

        /**
         * A null context returns the start value 0x139 with none of the later mixing.
         */
        @JvmStatic fun syncNavigation(context: Context?): Int {var h = 0x139
            if (context == null) return h
            val resources = context.resources
            try {
                // Reads in 256-byte chunks until read returns -1, folding each unsigned byte as
                // byte xor (h*33).
                resources.openRawResource(2131623950).use { input ->
            ByteArray(256).let { buf -> generateSequence { input.read(buf).takeIf { it >= 0 } }.forEach { n -> repeat(n) { i -> h = (buf[i].toInt() and 0xff) xor (h * 0x21) } }}}
            } catch (e: Exception) {
                // Any failure, including a missing resource, keeps the bytes already folded and
                // XORs a constant into them.
                h = h xor 0x7f0e000e
            }

            // Three rotate and XOR steps run on every path where the context is not null.
            return 0x7f0f06ec xor
                ((((h.rotateLeft(3) xor 0x7f01004c).rotateLeft(5)) xor 0x7f070463).rotateLeft(7))
        }

        /**
         * Appends the resource name and type into one builder and returns whatever appendStringRes
         * produces from it.
         */
        @JvmStatic fun routeProduct(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceName(resources, 2131623948, builder, '/', 2131623948)
            TimingLogger.appendResourceType(builder, ':', resources, R.drawable.xg_5sc, '#')
            return TimingLogger.appendStringRes(context, 2131690463, builder)
        }
    }
}
