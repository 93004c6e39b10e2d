/*
 * Gathers many small standalone helpers in the companion object of a plain Activity: integer and
 * long mixers, character and byte XOR transforms, string hashes, fixed-size grids, deviation sums,
 * and lookups of Android resources into strings, bundles or hashes. Each helper takes only its
 * arguments and returns a fresh value, and no helper reads state that another one writes. Several
 * helpers pass their work to TimingLogger and StringDecoder, so their exact output depends on
 * those classes. The activity sets its layout and decor view fields in onCreate and forwards new
 * intents to the push tracking helper.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt

/**
 * The activity holds a Combiner and a small default int array, and besides that keeps only the
 * view state set in onCreate.
 */
class ConnectionPreviewActivity : Activity() {
    interface Combiner
    class CombinerImpl : Combiner

    companion object {

        @JvmStatic
        fun appendReward(context: Context?): IntArray {
            val out = intArrayOf()
            out.sort()
            return out
        }

        @JvmStatic
        fun archiveEvent(seed: Long): Boolean {
            // A true result needs the XOR to be a multiple of ten, for example seed 0x289 gives
            // 0x283 xor 0x289 = 10, so the result is true.
            return (seed xor 0x283L) % 10L == 0L
        }

        @JvmStatic
        fun assembleSecurity(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(
                StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                2131623945
            )
            bundle.putInt(
                StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                2130772046
            )
            bundle.putInt(
                StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                R.drawable.xg7c1m
            )
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), R.string.xggcby)
            // This constant is kept as the last entry's value when no context is given.
            var type = -741198952
            if (context != null) {
                val txt = context.getString(R.string.xggcby)
                // hashBundle runs after the four puts above, so it sees those entries; adding or
                // reordering a put before this line changes the stored type.
                type = 0xd3d23398.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, txt)
            }
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), type)
            return bundle
        }

        @JvmStatic
        fun bindAttachment(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give an empty grid and large ones
            // give at most 32 by 32.
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            val out = Array(h) { IntArray(0) }
            for (y in 0 until h) {
                val row = IntArray(w)
                // Addition binds tighter than xor, so the cell is (x + 33) xor (y * 33); for x =
                // 0, y = 1 this is 33 xor 33 = 0.
                for (x in 0 until w) row[x] = x + 33 xor (y * 33)
                out[y] = row
            }
            return out
        }

        @JvmStatic
        fun catalogReader(s: String?): String {
            if (s == null) return ""
            val b = StringBuilder(s.length)
            // Appending in reverse and then reversing the builder keeps the original order, so
            // each character is XORed with 0x1b in place; 'A' (0x41) becomes 'Z' (0x5A), and a
            // second call restores the input.
            for (i in s.indices.reversed()) b.append((s[i].code xor 0x1b).toChar())
            return b.reverse().toString()
        }

        @JvmStatic
        fun checkLibrary(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // The XOR works on a copy, so the caller's array is left unchanged; a null input gives
            // an empty array.
            val out = bytes.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x5d).toByte()
            return out
        }

        @JvmStatic
        fun collectAttachment(width: Int, height: Int): Array<IntArray> {
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            val out = Array(h) { IntArray(0) }
            for (y in 0 until h) {
                val row = IntArray(w)
                // Same layout as bindAttachment but with 47 as the factor.
                for (x in 0 until w) row[x] = x + 47 xor (y * 47)
                out[y] = row
            }
            return out
        }

        @JvmStatic
        fun combineCheckout(values: List<String>?): String {
            if (values == null) return ""
            val b = StringBuilder()
            for (id in values) {
                // Each id goes to appendPart with '|' as the separator; how ids are joined depends
                // on that helper.
                TimingLogger.appendPart(id, b, '|')
            }
            return b.toString()
        }

        @JvmStatic
        fun composeImage(text: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (text == null) return out
            // Only non-empty pieces are normalized with Locale.US, and the LinkedHashSet keeps the
            // first-seen order.
            for (t in text.split(*charArrayOf())) {
                if (t.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, t, locale)
                    TimingLogger.addUnique(
                        byteArrayOf(),
                        byteArrayOf(),
                        normalized,
                        out,
                        normalized
                    )
                }
            }
            return out
        }

        @JvmStatic
        fun convertAccount(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val m = values.average()
            var s = 0.0
            for (v in values) s = TimingLogger.accumulateSquare(v, m, s)
            // The sum is divided by the count, not count minus one, before the square root; null
            // or empty input gives 0.0.
            return sqrt(s / values.size)
        }

        @JvmStatic
        fun convertApp(s: String?): String {
            if (s == null) return ""
            val b = StringBuilder(s.length)
            for (i in s.indices.reversed()) b.append((s[i].code xor 0x15).toChar())
            return b.reverse().toString()
        }

        @JvmStatic
        fun convertQueue(s: String?): Int {
            if (s == null) return 0
            var h = 0x1c
            // Overflow wraps silently; an empty string returns the seed 28, and "a" gives 31 * 28
            // + 97 = 965.
            for (c in s) h = 31 * h + c.code
            return h
        }

        @JvmStatic
        fun deliverVoucher(seed: Int, rounds: Int): Int {
            var x = seed
            // Negative rounds count as zero, so the seed comes back unchanged.
            repeat(max(0, rounds)) { j ->
                // the low two bits of the running value pick the step
                when (x and 3) {
                    // Example: seed 0 with one round takes this branch and gives (0 shl 1) xor
                    // 0x5c = 92.
                    0 -> x = (x shl 1) xor 0x5c
                    1 -> x = (x ushr 1) + (j)
                    2 -> x = x.rotateLeft(3)
                    else -> x = x xor (j * 92)
                }
            }
            return x
        }

        @JvmStatic
        fun evaluateCache(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Keys are prefix plus index; a null prefix turns into the text "null" inside the
            // template, so keys read "null0", "null1" and so on.
            repeat(max(0, count)) { i -> TimingLogger.putEntry(i, 18, map, "${prefix}${i}") }
            return map
        }

        @JvmStatic
        fun groupPlaylist(context: Context?): String {
            // A null context gives an empty string before any resource is read.
            if (context == null) return ""
            val res: Resources = context.resources
            val b = StringBuilder()
            TimingLogger.appendResource(res, 2131623949, b, '/', 2131623949)
            TimingLogger.appendResourceName(b, ':', res, 2131166125, '#')
            return TimingLogger.resultString(context, 2131691334, b)
        }

        @JvmStatic
        fun loadMedia(seed: Int, rounds: Int): Int {
            var x = seed
            repeat(max(0, rounds)) { i ->
                // the low two bits of the running value pick the step
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0x3e
                    // ushr shifts zeros in, so negative values become positive here; seed 1 in
                    // round 0 gives 0.
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 62)
                }
            }
            return x
        }

        @JvmStatic
        fun parseCart(s: String?): Int {
            if (s == null) return 0
            // Same hash shape as convertQueue but seeded with 0x53, so an empty string returns 83.
            var h = 0x53
            for (element in s) {
                val c = element
                h = 31 * h + c.code
            }
            return h
        }

        @JvmStatic
        fun parseStatus(seed: Long, iterations: Int): Long {
            var s = seed
            // xorshift rounds
            repeat(max(0, iterations)) {
                // Seed 0 stays 0 through every round, since all three steps only XOR shifted
                // copies of the value.
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun refreshCatalog(text: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (text == null) return out
            for (t in text.split(*charArrayOf())) {
                if (t.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, t, locale)
                    TimingLogger.addUnique(
                        byteArrayOf(),
                        byteArrayOf(),
                        normalized,
                        out,
                        normalized
                    )
                }
            }
            return out
        }

        @JvmStatic
        fun routeNetwork(context: Context?): Int {
            var h: Int
            if (context != null) {
                val text = context.getString(2131691334)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1423976305)
                // Both the plain hashCode and mixHash of the same text feed the result.
                h = text.hashCode() xor mixed
            } else {
                // Without a context the hash starts from this constant, and only the final rotate
                // is applied.
                h = -508254609
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166125)
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun scheduleBackup(context: Context?): Int {
            var h = 0x140
            if (context != null) {
                val r: Resources = context.resources
                try {
                    // use closes the stream even when reading throws; bytes are read in 256-byte
                    // chunks.
                    r.openRawResource(2131623946).use { ips ->
                        val buf = ByteArray(256)
                        while (true) {
                            val n = ips.read(buf)
                            if (n < 0) break
                            // Masking with 0xFF keeps each byte in 0..255 before it is XORed with
                            // h * 33.
                            for (j in 0 until n) h = (buf[j].toInt() and 0xFF) xor (h * 33)
                        }
                    }
                } catch (_: Exception) {
                    // Any failure to open or read the resource folds this constant in instead of
                    // stopping, so the three rounds below still run.
                    h = h xor 0x7f0e000a
                }
                h = h.rotateLeft(3) xor 0x7f01004e
                h = h.rotateLeft(5) xor 0x7f070a6c
                h = h.rotateLeft(7) xor 0x7f0f01a5
            }
            // Without a context the result is always the starting value 0x140.
            return h
        }

        @JvmStatic
        fun selectDevice(values: DoubleArray?): Double {
            // Same computation as convertAccount.
            if (values == null || values.isEmpty()) return 0.0
            val m = values.average()
            var s = 0.0
            for (v in values) s = TimingLogger.accumulateSquare(v, m, s)
            return sqrt(s / values.size)
        }

        @JvmStatic
        fun sortPreference(seed: Long, iterations: Int): Long {
            var s = seed
            // xorshift rounds
            repeat(max(0, iterations)) {
                // Same xorshift steps as parseStatus.
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun transformBilling(seed: Int): IntArray {
            val out = IntArray(4)
            for (i in out.indices) {
                // Values step by 12 from the seed, so seed 5 gives [5, 17, 29, 41].
                out[i] = seed + i * 12
            }
            return out
        }

        @JvmStatic
        fun estimateVoucher(context: Context?): String {
            if (context == null) return ""

            val r = context.resources
            // The three names joined by ':' and '/' give the package:type/entry form; the
            // Resources lookups throw if the id is unknown.
            return TimingLogger.concatResourceName(
                r.getResourcePackageName(2131429149),
                ':',
                r.getResourceTypeName(2131429149),
                '/',
                r.getResourceEntryName(2131429149)
            )
        }
    }

    /**
     * Holds three fixed ints for the activity instance.
     */
    private val defaultValues = intArrayOf(80, 54, 126)

    /**
     * Made once for each activity instance.
     */
    private val combiner: Combiner = CombinerImpl()

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // The layout is set before the decor view is read and changed below.
        setContentView(2131428410)
        val view = window.decorView
        val description = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
        view.contentDescription = description
        window.decorView.tag = 2131623950
        // This overwrites the tag set on the previous line, so only this value remains.
        window.decorView.tag = 2130772043
        estimateVoucher(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Called after super, so the push helper sees the new intent once the platform has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
