/*
 * An Activity that sets its content from a layout resource, labels and tags its window's root
 * view, and forwards each new intent to PushAutoTrackHelper. Its companion object holds stateless
 * @JvmStatic helpers: integer mixers over resources and strings, small array and map builders, and
 * string transforms. None of these helpers reads or writes the activity's fields, so they can be
 * called in any order and from Java as static methods. describeResource is shared by uploadFile
 * and onCreate, and it looks up the same layout id that onCreate inflates.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class PaymentActivity : Activity() {

    private val weights = intArrayOf(65, 134, 117)

    class Seed(val weight: Int, val label: String)

    private val seedValue = Seed(65, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        @JvmStatic
        public fun assembleStatus(context: Context?): Int {
            var sum = 405
            // A null context returns the starting value 405 directly and skips the final mixing
            // below.
            if (context == null) {
                return sum
            }
            val resources = context.resources
            try {
                // use closes the stream even when a read throws, and only the first read bytes of
                // each 256-byte chunk are folded in.
                resources.openRawResource(2131623954).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        for (i in 0 until read) {
                            // Each byte is masked to 0..255 and XORed with sum*33, which wraps on
                            // overflow; from 405, a zero byte gives 13365.
                            sum = (buffer[i].toInt() and 0xFF) xor (sum * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed read folds the resource id into the partial hash
                sum = sum xor 0x7f0e0012
            }
            // Three rounds of rotate and XOR spread the hash bits, and this step runs after both
            // the successful read and the failure path.
            return 0x7f0f0623 xor (((sum.rotateLeft(3) xor 0x7f01004d).rotateLeft(5) xor 0x7f07030b).rotateLeft(7))
        }

        @JvmStatic
        public fun checkTelemetry(i: Int): IntArray {
            val result = IntArray(4)
            for (j in result.indices) {
                // Entries step by 11 from i, so i = 5 gives [5, 16, 27, 38].
                result[j] = i + j * 11
            }
            return result
        }

        @JvmStatic
        public fun checkTimeline(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)

            // Walking backwards and then reversing the builder keeps the original character order,
            // so only each character's code changes.
            for (i in s.indices.reversed()) {
                // XOR with 0x1E is its own inverse, so calling checkTimeline twice returns the
                // input; 'A' (0x41) becomes '_' (0x5F).
                sb.append((s[i].code xor 0x1E).toChar())
            }

            return sb.reverse().toString()
        }

        @JvmStatic
        public fun dispatchInbox(list: List<String>?): String {
            // Null yields an empty string; otherwise every element, empty ones included, goes to
            // TimingLogger.appendWithSeparator with '|'.
            if (list == null) return ""

            val builder = StringBuilder()

            for (s in list) {
                TimingLogger.appendWithSeparator(s, builder, '|')
            }

            return builder.toString()
        }

        @JvmStatic
        public fun enqueueVideo(i: Int, i1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give empty arrays and the result
            // holds at most 32 by 32 values.
            val i = maxOf(0, minOf(32, i))
            val i1 = maxOf(0, minOf(32, i1))

            // i1 sets the row count and i the column count; infix xor binds looser than * and +,
            // so row 1, column 0 gives 31 xor 31 = 0.
            return Array(i1) { row ->
                IntArray(i) { col ->
                    row * 31 xor (col + 31)
                }
            }
        }

        @JvmStatic
        public fun evaluateCart(context: Context?): Int {
            var value: Int
            // Without a context, the fixed value is used, the resource-name step below is skipped,
            // and only the final rotation applies.
            if (context != null) {
                val string = context.getString(2131691193)
                val seed = TimingLogger.mixSeed(byteArrayOf(), byteArrayOf(), string, 1422604927)
                value = string.hashCode() xor seed
            } else {
                value = -508298847
            }
            if (context != null) {
                // This runs only after the string mix, so its rotation stacks on that value.
                value = value.rotateLeft(5) xor context.resources.getResourceEntryName(2131167670).length
            }

            return value.rotateLeft(3)
        }

        @JvmStatic
        public fun groupBookmark(value: Int, count: Int): Int {
            var x = value
            for (i in 0 until maxOf(0, count)) {
                // The low two bits choose each round's step; value 4 with count 1 takes branch 0:
                // (4 shl 1) xor 211 = 219. A count of zero or less returns value unchanged.
                x = when (x and 3) {
                    0 -> x shl 1 xor 211
                    1 -> (x ushr 1) + i
                    2 -> x.rotateLeft(3)
                    else -> x xor (i * 211)
                }
            }
            return x
        }

        @JvmStatic
        public fun observeIdentity(s: String?): Int {
            if (s == null) {
                return 0
            } else {
                var i = 25
                for (element in s) {
                    // The hash starts from 25 and wraps on overflow: "ab" gives 25*31+97 = 872,
                    // then 872*31+98 = 27130; an empty string returns 25.
                    i = 31 * i + element.code
                }
                return i
            }
        }

        @JvmStatic
        public fun prepareTimeline(ds: DoubleArray?): Double {
            // The early return avoids dividing by zero for an empty array.
            if (ds == null || ds.isEmpty()) return 0.0
            val n = ds.size
            val mean = ds.average()
            var sq = 0.0
            for (x in ds) {
                sq = TimingLogger.accumulateSquaredDeviation(x, mean, sq)
            }
            // Divides by n, not n - 1, before taking the square root.
            return sqrt(sq / n)
        }

        @JvmStatic
        public fun reconcileMedia(s: String?, i: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()

            for (x in 0 until maxOf(0, i)) {
                // Keys are s followed by the index, so a null s yields "null0", "null1" and so on;
                // a non-positive i leaves the map empty.
                TimingLogger.putEntry(x, 0x0f, map, "${s}$x")
            }

            return map
        }

        @JvmStatic
        public fun syncArchive(s: String?): Set<String> {
            val set = mutableSetOf<String>()
            if (s == null) return set

            for (line in s.split(*charArrayOf())) {
                // Empty pieces are skipped before case conversion with Locale.US.
                if (line.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, line, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }

            return set
        }

        @JvmStatic
        public fun uploadFile(context: Context?): String = describeResource(context)

        // Returns "" for a null context; otherwise passes the package, type and entry names of one
        // resource id to TimingLogger.concat, with ':' and '/' between them.
        fun describeResource(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            return TimingLogger.concat(
                resources.getResourcePackageName(2131428954),
                ':',
                resources.getResourceTypeName(2131428954),
                '/',
                resources.getResourceEntryName(2131428954)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the same id that describeResource looks up.
        setContentView(2131428954)

        window.decorView.apply {
            contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // View.setTag(Object) keeps a single tag, so the next call replaces this one.
            setTag(2131623951)
            setTag(2130772044)
        }

        // The returned string is discarded, so the call only reads resource names.
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super, so the platform handling happens first.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
