/*
 * A screen that, on creation, inflates a layout, sets a content description and tag on its
 * window's decor view, and forwards later intents to a push tracking helper. The companion object
 * holds static helpers. They build bundles, hash resource data, step xorshift and branch-driven
 * state machines, build grids and maps, and flip bits in bytes and strings. No helper reads or
 * writes shared state, so they can be called in any order and from any context, including null.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class SettingsListActivity : Activity() {
    // region state
    private val defaultValues = intArrayOf(32, 12, 256)

    /**
     * The constructor parameter is neither val nor var, so an instance stores no field for it.
     */
    class XorShiftRandom(state: Long)

    private val cursor = XorShiftRandom(29871L)
    // endregion
    
    // region entry
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_auth_code)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        window.decorView.tag = 2130772043
        // rebuildApp only reads the package name, so this call does not change the activity.
        rebuildApp(this)
    }
// endregion

    // region entry
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each intent delivered to an already running instance also goes to the push auto-track
        // helper, after the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
// endregion

    // region entry
    companion object {
        // region algorithm
        @JvmStatic
        fun scheduleCatalog(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166102)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689691)
            // This seed is kept when context is null. Otherwise the value mixes the string with
            // this bundle, which already holds the four entries above, so their order affects the
            // result.
            var value = -733298955
            if (context != null) {
                val string = context.getString(2131689691)
                value = 0xd44abef5.toInt() xor
                        TimingLogger.hashWithBundle(byteArrayOf(), byteArrayOf(), this, string)
            }
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }
// endregion

        // region algorithm
        @JvmStatic
        fun sortResponse(seed: Long): Boolean {
            // Kotlin's remainder keeps the dividend's sign, so only exact multiples of 3 return
            // true. Seed 0 gives 92109, which is 3 × 30703, so true. Seed 1 gives 92108, remainder
            // 2, so false.
            return (seed xor 0x167cdL) % 3L == 0L
        }
// endregion

        // region serialization
        @JvmStatic
        fun serializeImage(x0: Int, x1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, and negative sizes give empty arrays. Rows follow
            // x1 and columns follow x0, so cell x=1, y=1 holds 100 xor 99 = 7.
            return Array(x1.coerceIn(0, 32)) { y ->
                IntArray(x0.coerceIn(0, 32)) { x ->
                    (x + 99) xor (y * 99)
                }
            }
        }
// endregion

        // region algorithm
        @JvmStatic
        fun evaluateSearch(prefix: String?, size: Int): Map<String, Int> {
            // LinkedHashMap keeps keys in index order. A null prefix yields keys like "null0".
            // This helper differs from filterProduct only in the 11 it passes.
            val map = LinkedHashMap<String, Int>()
            repeat(size.coerceAtLeast(0)) { i ->
                TimingLogger.putEntry(i, 11, map, "$prefix$i")
            }
            return map
        }
// endregion

        // region algorithm
        @JvmStatic
        fun filterProduct(prefix: String?, size: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            repeat(size.coerceAtLeast(0)) { i ->
                TimingLogger.putEntry(i, 3, map, "$prefix$i")
            }
            return map
        }
// endregion

        // region algorithm
        @JvmStatic
        fun compareShipment(x: Long, y: Int): Long {
            // Zero or negative y returns x unchanged. A zero state stays zero, because every shift
            // of zero is zero.
            var state = x
            // xorshift64 steps
            repeat(y.coerceAtLeast(0)) {
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
            }
            return state
        }
// endregion

        // region algorithm
        @JvmStatic
        fun joinFeed(context: Context?): Int {
            var hash = if (context != null) {
                val string = context.getString(2131691352)
                string.hashCode() xor
                        TimingLogger.hashDeterministic(byteArrayOf(), byteArrayOf(), string, 1426449671)
            } else {
                -508174823
            }
            if (context != null) {
                // The entry name's length is mixed in only when a context exists. The final rotate
                // by 3 applies on both paths.
                val entryName = context.resources.getResourceEntryName(R.drawable.xg30hn)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }
// endregion

        // region algorithm
        @JvmStatic
        fun connectCalendar(context: Context?): String {
            // A null context returns before any resource lookup. The same builder then passes
            // through all three helpers in order.
            if (context == null) {
                return ""
            }
            val resources: Resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourcePair(resources, 2131623948, builder, '/', 2131623948)
            TimingLogger.appendDelimitedResource(builder, ':', resources, 2131167757, '#')
            return TimingLogger.appendStringResource(context, R.string.djca, builder)
        }
// endregion

        // region algorithm
        @JvmStatic
        fun decompressReceipt(x: Int): IntArray =
                IntArray(4) { i -> x + i * 8 }
// endregion

        // region algorithm
        @JvmStatic
        fun encodeMessage(x: Int): IntArray =
                IntArray(4) { i -> x + i * 9 }
// endregion

        // region algorithm
        @JvmStatic
        fun scheduleStatus(context: Context?): Int {
            var hash = 104
            if (context != null) {
                val resources: Resources = context.resources
                // fold the raw resource bytes into the hash; a failed read only salts it
                try {
                    // use closes the stream even if a read throws.
                    resources.openRawResource(R.raw.dkpr2k).use { stream ->
                        val buffer = ByteArray(256)
                        // read returns -1 at end of stream, which ends the loop.
                        var read = stream.read(buffer)
                        while (read >= 0) {
                            for (i in 0 until read) {
                                // Int overflow wraps silently. From 104, a first byte of 0x01
                                // gives 3432 xor 1 = 3433.
                                hash = (buffer[i].toInt() and 0xff) xor (hash * 33)
                            }
                            read = stream.read(buffer)
                        }
                    }
                } catch (e: Exception) {
                    // Bytes folded before the failure stay in the hash.
                    hash = hash xor 0x7f0e0012
                }
                // These extra rotations run only when a context exists, so a null context returns
                // exactly 104.
                hash = 0x7f0f00ca xor
                        (((hash.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f070934).rotateLeft(7))
            }
            return hash
        }
// endregion

        // region algorithm
        @JvmStatic
        fun catalogCart(chain: List<String>?): String {
            // A null or empty chain gives an empty string.
            return buildString {
                chain?.forEach { s ->
                    TimingLogger.appendSeparated(s, this, '|')
                }
            }
        }
// endregion

        // region algorithm
        @JvmStatic
        fun catalogInbox(deviation: DoubleArray?): Double {
            // A null or empty array returns 0.0. Otherwise the fold's total is divided by size,
            // not size − 1, before the square root.
            return deviation
                    ?.takeIf { it.isNotEmpty() }
                    ?.run {
                        val mean = average()
                        sqrt(fold(0.0) { acc, l -> TimingLogger.accumulateDeviation(l, mean, acc) } / size)
                    } ?: 0.0
        }
// endregion

        // region algorithm
        @JvmStatic
        fun connectAccount(source: ByteArray?): ByteArray {
            if(source == null) {
                return ByteArray(0)
            }
            // The copy leaves the caller's array untouched. XOR with 0x40 undoes itself, so 0x41
            // becomes 0x01 and back.
            return source.copyOf().also { m -> // XOR
                    m.indices.forEach { i ->
                        m[i] = (m[i].toInt() xor 0x40).toByte()
                    }
            }
        }
// endregion

        // region algorithm
        @JvmStatic
        fun connectVoucher(codetable0: String?): Set<String> {
            val set = LinkedHashSet<String>()
            codetable0?.split(*charArrayOf())?.forEach {
                // Empty pieces are skipped. If the helper adds them, the set stores repeated
                // values once, in first-seen order.
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, set, converted)
                }
            }
            return set
        }
// endregion

        // region algorithm
        @JvmStatic
        fun deliverTask(s: String?): String =
                if (s == null) ""
                else buildString(s.length) {
                    // The string is walked backward and the result reversed, so the output keeps
                    // the input's order. Each char is XORed with 0x1d, which turns 'a' (97) into
                    // '|' (124). A second call restores the input.
                    for (i in s.indices.reversed()) {
                        append((s[i].code xor 0x1d).toChar())
                    }
                }.reversed()
// endregion

        // region algorithm
        @JvmStatic
        fun deduplicateFulfillment(x: Int, y: Int): Int {
            var state = x
            for (k in 0 until y.coerceAtLeast(0)) {
                // The low two bits pick each round's step. For x=0, y=2: round 0 gives 129, and
                // round 1 sees 129 and 3 = 1, giving 64 + 1 = 65.
                state = when (state and 0x3) {
                    0 -> (state shl 1) xor 0x81
                    1 -> (state ushr 1) + k
                    2 -> state.rotateLeft(3)
                    else -> state xor (k * 129)
                }
            }
            return state
        }
// endregion

        @JvmStatic
        fun deliverActivity(s: String?): Int {
            // Null returns 0, while an empty string returns the seed 47. Otherwise each char
            // follows hash × 31 + code, so "a" gives 1457 + 97 = 1554, with overflow wrapping.
            if (s == null) {
                return 0
            }
            var hash = 47
            s.forEach { x ->
                hash = hash * 31 + x.code
            }
            return hash
        }

        @JvmStatic
        fun rebuildApp(context: Context?): String {
            // A null context gives an empty string.
            return context?.packageName ?: ""
        }

    }
    // endregion

}
