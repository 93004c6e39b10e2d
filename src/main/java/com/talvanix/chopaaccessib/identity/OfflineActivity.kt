/*
 * Inflates a layout, sets a content description and tags on the decor view, and passes intents
 * that reach an already running instance to the Sensors Data push tracking helper. The companion
 * holds static helpers that share no state. They split strings into sets, XOR characters or bytes,
 * mix integers in rounds, build small grids, compute a population standard deviation, and fold
 * hashes from resource names, strings or raw bytes. The activity itself calls only
 * deduplicateVoucher, from onCreate after setContentView.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.Helpers
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class OfflineActivity : Activity() {
    private val combiner: Combiner = CombinerImpl()
    private val defaultValues = intArrayOf(0x43, 0x3D, 0xAF)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428327)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // setTag replaces any earlier tag, so after the next line the decor view holds only the
        // second value.
        window.decorView.tag = 2131623948
        window.decorView.tag = 2130772038
        deduplicateVoucher(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onNewIntent runs when the activity is reused rather than recreated, so forwarding here
        // lets the tracking helper see those intents too.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class CombinerImpl : Combiner {
    }

    companion object {
        /** Builds "package:type/entry" for the activity's layout resource. */
        @JvmStatic
        fun deduplicateVoucher(context: Context?): String {
            // A null context yields an empty string instead of throwing.
            if (context == null) return ""
            val r = context.resources
            // All three lookups use the same id; the Resources getters throw NotFoundException if
            // it is not a valid resource.
            return Helpers.joinResourceName(r.getResourcePackageName(2131428327), ':', r.getResourceTypeName(2131428327), '/', r.getResourceEntryName(2131428327))
        }

        @JvmStatic
        fun groupContact(values: List<String?>?): String {
            // A null list gives "", but a null element inside it throws, after earlier items have
            // already gone to Helpers.appendItem with the '|' separator.
            if (values == null) return ""
            val out = StringBuilder()
            for (v in values) {
                if (v == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                Helpers.appendItem(v, out, '|')
            }
            return out.toString()
        }

        @JvmStatic
        fun balanceCamera(s: String?): Set<String> =
            (s ?: "").split(*charArrayOf())
                .filter { it.isNotEmpty() }
                .map { it.lowercase(Locale.US) }
                .toCollection(linkedSetOf())

        /**
         * Same pipeline as balanceCamera, with the same result for every input.
         */
        @JvmStatic
        fun replicateDevice(s: String?): Set<String> =
            (s ?: "").split(*charArrayOf())
                .filter { it.isNotEmpty() }
                .map { it.lowercase(Locale.US) }
                .toCollection(linkedSetOf())

        @JvmStatic
        fun archiveApp(context: Context?): Int {
            var acc = -508285365
            // With a context, the starting constant is replaced by the string's hashCode XORed
            // with a seed from Helpers.stringSeed.
            if (context != null) { val x = context.getString(2131689994); val seed = Helpers.stringSeed(byteArrayOf(), byteArrayOf(), x, 1423022869); acc = x.hashCode() xor seed }
            if (context != null) { val x = context.resources.getResourceEntryName(2131167575); acc = (acc.rotateLeft(5) xor x.length) }
            // Without a context, the result is just the starting constant rotated left by 3.
            return acc.rotateLeft(3)
        }

        @JvmStatic
        fun catalogVoucher(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // Characters are appended back to front and reversed afterwards, so each one ends up
            // XORed with 0x18 in its original order: "A" (0x41) becomes "Y" (0x59), and applying
            // the method twice restores the input.
            for (i in s.length - 1 downTo 0) builder.append((s[i].code xor 0x18).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun joinDatabase(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // Same as catalogVoucher but with 0x1b, so "A" becomes "Z" (0x5A).
            for (i in s.length - 1 downTo 0) builder.append((s[i].code xor 0x1b).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun convertUpload(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166119)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690310)
            var hash = -732555031
            if (context != null) {
                val loaded = context.getString(2131690310)
                // The hash covers the bundle as it stands with four entries, before the fifth
                // entry below is added; without a context the fixed starting value is stored.
                hash = 0xd45618e9.toInt() xor Helpers.hashBundle(byteArrayOf(), byteArrayOf(), bundle, loaded)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        @JvmStatic
        fun balanceDocument(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // The copy leaves the caller's array unchanged; XOR with 0x07 is its own inverse, so
            // 0x41 becomes 0x46 and back.
            val out = bytes.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x07).toByte()
            return out
        }

        @JvmStatic
        fun createInventory(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val out = StringBuilder()
            Helpers.appendResource(res, 2131623952, out, '/', 2131623952)
            Helpers.appendSegment(out, ':', res, 2131167806, '#')
            return Helpers.appendContext(context, 2131690463, out)
        }

        /** Xorshift steps applied [rounds] times. */
        @JvmStatic
        fun replicateLibrary(seed: Long, rounds: Int): Long {
            var s = seed
            // Negative rounds count as zero, so the seed comes back unchanged; a seed of 0 stays 0
            // for any number of rounds.
            repeat(max(0, rounds)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun loadCatalog(seed: Int, rounds: Int): Int {
            var value = seed
            // The low two bits pick each step; seed 5 with 2 rounds goes 5&3=1 to (5 ushr 1)+0=2,
            // then 2&3=2 to 2 rotated left by 3 = 16.
            repeat(max(0, rounds)) { r -> value = when (value and 3) { 0 -> (value shl 1) xor 0x22; 1 -> (value ushr 1) + r; 2 -> value.rotateLeft(3); else -> value xor (r * 34) } }
            return value
        }

        @JvmStatic
        fun decompressMedia(seed: Int, rounds: Int): Int {
            var value = seed
            // Same scheme with other constants; seed 0 with one round gives (0 shl 1) xor 0x61 =
            // 97.
            repeat(max(0, rounds)) { r -> value = when (value and 3) { 0 -> (value shl 1) xor 0x61; 1 -> (value ushr 1) + r; 2 -> value.rotateLeft(3); else -> value xor (r * 97) } }
            return value
        }

        /**
         * count 1 gives [1, 7, 13, 19].
         */
        @JvmStatic
        fun downloadAutomation(count: Int): IntArray = IntArray(4) { it * 6 + count }

        @JvmStatic
        fun joinUser(columns: Int, rows: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give an empty grid and the grid
            // never exceeds 32 by 32.
            val width = max(0, min(32, columns))
            val height = max(0, min(32, rows))
            // Cell (0,0) is 0 xor 42 = 42, and cell (1,0) is 42 xor 42 = 0.
            return Array(height) { row -> IntArray(width) { col -> (row * 42) xor (col + 42) } }
        }

        @JvmStatic
        fun serializeStorage(columns: Int, rows: Int): Array<IntArray> {
            val width = max(0, min(32, columns))
            val height = max(0, min(32, rows))
            // Cell (1,2) is 45 xor 47 = 2.
            return Array(height) { row -> IntArray(width) { col -> (row * 45) xor (col + 45) } }
        }

        /** Population standard deviation; 0.0 for null or empty input. */
        @JvmStatic
        fun measureEvent(numbers: DoubleArray?): Double {
            if (numbers == null || numbers.isEmpty()) return 0.0
            val mean = numbers.average()
            var sum = 0.0
            for (n in numbers) { val d = n - mean; sum += d * d }
            // The sum is divided by n, not n-1; for [1, 3] the mean is 2, the squared deviations
            // sum to 2, and the result is sqrt(1) = 1.
            return sqrt(sum / numbers.size)
        }

        /** Population standard deviation; 0.0 for null or empty input. */
        @JvmStatic
        fun readResponse(numbers: DoubleArray?): Double {
            if (numbers == null || numbers.isEmpty()) return 0.0
            val mean = numbers.average()
            var sum = 0.0
            for (n in numbers) { val d = n - mean; sum += d * d }
            return sqrt(sum / numbers.size)
        }

        @JvmStatic
        fun sortFeedback(text: String?, claims: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            for (i in 0 until max(0, claims)) {
                // A null text is concatenated as "null", giving keys "null0", "null1" and so on.
                val key = text + i
                Helpers.putEntry(i, 7, out, key)
            }
            return out
        }

        @JvmStatic
        fun syncSearch(s: String?): Int {
            if (s == null) return 0
            var hash = 18
            // Int overflow wraps silently; "a" gives 18*31+97 = 655, and "" gives 18.
            for (c in s) hash = hash * 31 + c.code
            return hash
        }

        /**
         * The result is true exactly when value's low two bits are 01, matching 0x16f55, so 1 is
         * true and 2 is false.
         */
        @JvmStatic
        fun translateSecurity(value: Long): Boolean = (value xor 0x16f55L) % 4L == 0L

        /**
         * Always returns an empty array, whatever the context.
         */
        @JvmStatic
        fun mergeHistory(context: Context?): IntArray = intArrayOf().apply { sort() }

        /** Folds the bytes of the raw resource into a hash, falling back to a fixed mix if it can't be read. */
        @JvmStatic
        fun serializeWeb(context: Context?): Int {
            var hash = 362
            if (context != null) {
                val resources = context.resources
                try {
                    // The use block closes the stream even when a read throws.
                    resources.openRawResource(R.raw.oq).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            // Each unsigned byte is XORed into the running hash times 33.
                            for (j in 0 until read) hash = (buffer[j].toInt() and 0xff) xor (hash * 33)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, including a missing resource or a read error, only XORs a
                    // constant into whatever hash was folded so far.
                    hash = hash xor 0x7f0e000b
                }
                // The final mix runs on both the success and the failure path, but a null context
                // skips it and returns 362.
                hash = 0x7f0f0477 xor (((hash.rotateLeft(3) xor 0x7f01004b).rotateLeft(5) xor 0x7f0706eb).rotateLeft(7))
            }
            return hash
        }
    }
}
