/*
 * Hosts a screen that inflates the xgtui1 layout, tags its root view and passes new intents to
 * PushAutoTrackHelper, alongside a companion of standalone static helpers. The helpers keep no
 * shared state and don't call each other, except that estimateUpload and onCreate both go through
 * describeResource. Each helper maps its input to a string, number, array, set, map or Bundle,
 * either by fixed bit mixing, by per-character or per-byte XOR, or by passing work to
 * TimingLogger. Most nullable inputs are checked first and give an empty or fixed result.
 * WeightedLabel is a value type whose equality covers both of its fields.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ProfileListActivity : Activity() {

    private val defaultValues = intArrayOf(40, 52, 191)

    private val seedValue = WeightedLabel(40, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object ResourceNamer {
        // Fills one StringBuilder in order, resource text first and then the separator part, and
        // gives it to composeLabel. A null context returns the empty string without touching
        // resources.
        @JvmStatic
        fun applyTheme(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResource(resources, R.raw.oq, builder, '/', R.raw.oq)
            TimingLogger.appendSeparator(builder, ':', resources, 2131165963, '#')
            return TimingLogger.composeLabel(context, 2131690919, builder)
        }

        // Runs one step per round, picking the operation from the value's low two bits. Negative
        // rounds count as zero and return value0 unchanged. Example: value0=4, rounds=2. Round 0
        // has low bits 0, so 8 xor 0x76 = 126. Round 1 has low bits 2, so 126 rotated left 3 gives
        // 1008.
        @JvmStatic
        fun decompressFulfillment(value0: Int, rounds: Int): Int {
            var value = value0
            val max = Math.max(0, rounds)
            for (i2 in 0 until max) {
                val i3 = value and 3
                value = if (i3 == 0) {
                    (value shl 1) xor 0x76
                } else if (i3 == 1) {
                    (value ushr 1) + i2
                } else if (i3 == 2) {
                    value.rotateLeft(3)
                } else {
                    value xor (i2 * 118)
                }
            }
            return value
        }

        // Builds i1 rows by i columns, each clamped to 0..32, with cell = row*99 xor (col+99). For
        // example, row 1, column 0 gives 99 xor 99 = 0.
        @JvmStatic
        fun decompressIdentity(i: Int, i1: Int): Array<IntArray> {
            val max = Math.max(0, Math.min(32, i))
            val max1 = Math.max(0, Math.min(32, i1))
            return Array<IntArray>(max1) { i2 ->
                IntArray(max) { i3 ->
                    (i2 * 99) xor (i3 + 99)
                }
            }
        }

        // XORs every char code with 0x1a. It walks backwards and then reverses the builder, so the
        // output keeps the input order and length. Running it twice restores the input. Null gives
        // the empty string.
        @JvmStatic
        fun deduplicateWeb(s: String?): String {
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            var idx = s.length - 1
            while (idx >= 0) {
                builder.append((s[idx].code xor 0x1a).toChar())
                idx -= 1
            }
            return builder.reverse().toString()
        }

        // Polynomial hash like String.hashCode but seeded with 69, wrapping silently on overflow.
        // Null gives 0, while an empty string gives 69.
        @JvmStatic
        fun deliverIdentity(s: String?): Int {
            var hash = 0
            if (s != null) {
                hash = 69
                for (element in s) {
                    hash = hash * 31 + element.code
                }
            }
            return hash
        }

        // 0x3e39 is odd, so the XOR flips the low bit. The test is therefore true exactly when l
        // is odd, negative l included, because an odd remainder is -1 or 1 and never 0.
        @JvmStatic
        fun downloadPreview(l: Long): Boolean {
            return (l xor 0x3e39L) % 2L == 0L
        }

        // Appends the elements in list order into one builder. A null or empty list gives the
        // empty string.
        @JvmStatic
        fun estimateContact(list: MutableList<String>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (s1 in list) {
                TimingLogger.appendItem(s1, builder, '|')
            }
            return builder.toString()
        }

        // The four fixed ids go into the bundle before hashBundle runs, so the derived value
        // depends on them. Without a context the value is -736373011, which is 0xd41bd6ed as a
        // signed Int, so it equals the context branch's result for a hash of 0.
        @JvmStatic
        fun extractCollection(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.oqua)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690321)
            var value = -736373011
            if (context != null) {
                val text = context.getString(2131690321)
                value = 0xd41bd6ed.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        // Same clamped grid as decompressIdentity with 34 as the constant. For example, row 2,
        // column 1 gives 68 xor 35 = 103.
        @JvmStatic
        fun formatConsent(i: Int, i1: Int): Array<IntArray> {
            val max = Math.max(0, Math.min(32, i))
            val max1 = Math.max(0, Math.min(32, i1))
            return Array<IntArray>(max1) { i2 ->
                IntArray(max) { i3 ->
                    (i2 * 34) xor (i3 + 34)
                }
            }
        }

        // Skips empty tokens and passes Locale.US, not the device default, to formatToken. The
        // LinkedHashSet keeps first-insertion order and stores repeats once. Null gives an empty
        // set.
        @JvmStatic
        fun mergeConsent(s: String?): MutableSet<String> {
            val elements = linkedSetOf<String>()
            if (s != null) {
                for (token in s.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val lower = TimingLogger.formatToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), lower, elements, lower)
                    }
                }
            }
            return elements
        }

        // Four steps of 3 from i, so 10 gives [10, 13, 16, 19]. Large i wraps on overflow.
        @JvmStatic
        fun processWeb(i: Int): IntArray {
            return IntArray(4) { idx ->
                i + (idx * 3)
            }
        }

        // XORs a copy so the caller's array is left untouched. Applying it twice restores the
        // bytes, and null gives an empty array.
        @JvmStatic
        fun publishConsent(bs: ByteArray?): ByteArray {
            if (bs == null) {
                return ByteArray(0)
            }
            val result = bs.copyOf()
            var idx = 0
            while (idx < result.size) {
                result[idx] = (result[idx].toInt() xor 0x56).toByte()
                idx += 1
            }
            return result
        }

        // Runs i rounds of the 13/7/17 xorshift step. Zero maps to zero for any number of rounds,
        // and negative i counts as zero.
        @JvmStatic
        fun readCalendar(l: Long, i: Int): Long {
            var value = l
            val max = Math.max(0, i)
            for (i1 in 0 until max) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        // Hashes the bytes of a raw resource, then mixes the result with fixed resource ids.
        @JvmStatic
        fun transformContent(context: Context?): Int {
            // Seed value, returned unchanged when there is no context.
            var i = 193
            if (context != null) {
                val resources = context.resources
                try {
                    // Only the first n bytes of each read are hashed, because the tail of buf can
                    // still hold bytes from the previous chunk.
                    resources.openRawResource(2131623949).use { stream ->
                        val buf = ByteArray(256)
                        while (true) {
                            val n = stream.read(buf)
                            if (n < 0) {
                                break
                            }
                            for (i2 in 0 until n) {
                                // Uses the byte as unsigned, then XORs it with the running value
                                // times 33. From 193, a first byte 0x41 gives 6369 xor 65 = 6304.
                                i = (buf[i2].toInt() and 0xFF) xor (i * 33)
                            }
                        }
                    }
                } catch (_: Exception) {
                    // A failed open or read keeps what was hashed so far, flips fixed bits, and
                    // still goes through the mixing below.
                    i = i xor 0x7f0e000d
                }
                // Three rotate-and-XOR rounds, run whenever a context exists, whether or not the
                // read succeeded.
                val mixed = i.rotateLeft(3) xor 0x7f010045
                val mixed2 = mixed.rotateLeft(5) xor 0x7f07095b
                i = 0x7f0f0705 xor mixed2.rotateLeft(7)
            }
            return i
        }

        // Same reversed walk as deduplicateWeb with key 6. For example, 'a' (97) becomes 'g'
        // (103), and a second pass turns it back.
        @JvmStatic
        fun updateFeed(s: String?): String {
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            var idx = s.length - 1
            while (idx >= 0) {
                builder.append((s[idx].code xor 6).toChar())
                idx -= 1
            }
            return builder.reverse().toString()
        }

        // Same four-way step as decompressFulfillment with 0x2b and 43 as constants. value0=4,
        // rounds=1 gives 8 xor 0x2b = 35.
        @JvmStatic
        fun uploadLibrary(value0: Int, rounds: Int): Int {
            var value = value0
            val max = Math.max(0, rounds)
            for (i2 in 0 until max) {
                val i3 = value and 3
                value = if (i3 == 0) {
                    (value shl 1) xor 0x2b
                } else if (i3 == 1) {
                    (value ushr 1) + i2
                } else if (i3 == 2) {
                    value.rotateLeft(3)
                } else {
                    value xor (i2 * 43)
                }
            }
            return value
        }

        // Keys are s followed by the index, kept in insertion order. A null s is concatenated as
        // the text null, giving keys like null0. An i of 0 or less gives an empty map.
        @JvmStatic
        fun verifyShortcut(s: String?, i: Int): MutableMap<String, Int> {
            val map = linkedMapOf<String, Int>()
            val max = Math.max(0, i)
            for (i1 in 0 until max) {
                TimingLogger.putEntry(i1, 10, map, s + i1)
            }
            return map
        }

        // Without a context, starts from -508234311. With one, it combines two hashes of the
        // string and then folds in the resource entry name's length after rotating left 5. Both
        // paths end with a rotate left by 3.
        @JvmStatic
        fun weaveCheckout(context: Context?): Int {
            var accumulator: Int
            if (context != null) {
                val text = context.getString(2131690584)
                val mixed = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1424605543)
                accumulator = text.hashCode() xor mixed
            } else {
                accumulator = -508234311
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167417)
                accumulator = accumulator.rotateLeft(5) xor entryName.length
            }
            return accumulator.rotateLeft(3)
        }

        // The mean must be computed before the loop, because each accumulateSquare call takes it
        // along with the running total. The result is the root of that total divided by ds.size.
        // Null or empty input returns 0.0 before any division.
        @JvmStatic
        fun weaveNetwork(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) {
                return 0.0
            }
            val mean = ds.average()
            var variance = 0.0
            for (d3 in ds) {
                variance = TimingLogger.accumulateSquare(d3, mean, variance)
            }
            return Math.sqrt(variance / ds.size)
        }

        @JvmStatic
        fun estimateUpload(context: Context?): String {
            return describeResource(context)
        }

        // Passes the package, type and entry names of the same layout to joinResourceName in the
        // order package, ':', type, '/', entry. A null context gives the empty string.
        @JvmStatic
        fun describeResource(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return TimingLogger.joinResourceName(resources.getResourcePackageName(R.layout.xgtui1), ':', resources.getResourceTypeName(R.layout.xgtui1), '/', resources.getResourceEntryName(R.layout.xgtui1))
        }
    }

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.xgtui1)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // setTag(Object) holds a single value, so the next call replaces this one. The ints are
        // stored as boxed tags and are not resolved as resources.
        window.decorView.setTag(2131623952)
        window.decorView.setTag(2130772044)
        // Called for its lookups only; the returned string is not kept.
        ResourceNamer.describeResource(this)
    }

    /**
     * equals and hashCode both cover weight and label, so equal pairs behave as the same map key.
     * hashCode is 31*weight + label.hashCode(), so weight 1 with label "a" gives 128.
     */
    class WeightedLabel(val weight: Int, val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is WeightedLabel) {
                return false
            }
            if (weight != other.weight) {
                return false
            }
            if (label != other.label) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = weight.hashCode()
            result = result * 31 + label.hashCode()
            return result
        }

        /**
         * The weight sits between two decoded pieces, and finishWith receives the builder, the
         * label and ')'.
         */
        override fun toString(): String {
            val prefix = StringBuilder()
            prefix.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            prefix.append(weight)
            prefix.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return TimingLogger.finishWith(prefix, label, ')')
        }
    }

    /**
     * Lets the platform handle the intent first, then forwards it to PushAutoTrackHelper.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
