/*
 * Hosts an Activity whose onCreate sets a layout, gives the window's decor view a content
 * description and tags, then calls encryptCache on itself, while onNewIntent passes the intent to
 * the Sensors Analytics push tracking helper. The companion object holds static helpers that share
 * no state with each other or with the Activity. They are integer and long mixers, XOR transforms
 * over characters and bytes, a grid builder, a standard deviation, and routines that fold resource
 * strings, names or raw resource bytes into a hash or text. Nullable arguments are checked before
 * they are dereferenced, and a null gives a fixed result instead.
 */
package com.talvanix.chopaaccessib.event.ui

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

class ReportListActivity : Activity() {

    private val stateTable: IntArray = intArrayOf(23, 190, 88)

    companion object {
        @JvmStatic
        fun catalogMetadata(
            value: Long,
        ): Boolean {
            // True when the value XOR 0xc7af leaves remainder 0 mod 3. Kotlin's % keeps the
            // dividend's sign, so an XOR result of -3 still gives 0 and true, while -1 gives -1
            // and false. Example: the input 0xc7af XORs to 0 and returns true.
            return (value xor 0xc7afL) % 3L == 0L
        }

        @JvmStatic
        fun saveDatabase(
            value: Long,
        ): Boolean {
            // This is the same test as catalogMetadata with mask 0x4a96 and divisor 4: 0x4a96
            // gives 0 and true, and 0x4a97 gives 1 and false.
            return (value xor 0x4a96L) % 4L == 0L
        }

        @JvmStatic
        fun restoreFulfillment(
            values: DoubleArray?,
        ): Double {
            // Null or empty input returns 0.0 before average() runs, which would give NaN for an
            // empty array.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                // The running total passes through TimingLogger.addSquaredDeviation with each
                // value and the mean, and the result divides by the element count, not by count
                // minus one.
                sum = TimingLogger.addSquaredDeviation(value, average, sum)
            }
            // Standard deviation of the values
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun decryptLocation(
            base: Int,
        ): IntArray {
            // Four values spaced by 6 starting at base: base 10 gives [10, 16, 22, 28]. Int
            // arithmetic wraps near Int.MAX_VALUE.
            return IntArray(4) { it * 6 + base }
        }

        @JvmStatic
        fun parseChannel(
            locator: String?,
        ): Int {
            if (locator == null) return 0
            // This is a polynomial hash seeded with 60 and multiplied by 31, wrapping on overflow.
            // "A" (code 65) gives 60*31+65 = 1925, the empty string returns 60 and null returns 0.
            var hash = 60
            for (ch in locator) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun downloadNavigation(
            value: Int,
            rounds: Int,
        ): Int {
            var state = value
            for (round in 0 until maxOf(0, rounds)) {
                // Each round picks an operation from the low two bits of the current state, so
                // earlier rounds decide later branches. Example: value 4 with one round has low
                // bits 0, so (4 shl 1) xor 0x94 = 8 xor 148 = 156. Zero or negative rounds return
                // the value unchanged.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x94
                    1 -> (state ushr 1) + round
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (round * 148)
                }
            }
            return state
        }

        @JvmStatic
        fun processPreference(
            locator: String?,
        ): Set<String> {
            // A LinkedHashSet keeps insertion order and holds each distinct string once, and a
            // null locator returns it empty.
            val set = LinkedHashSet<String>()
            if (locator != null) {
                for (part in locator.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun extractSubscription(
            seed: Long,
            rounds: Int,
        ): Long {
            var state = seed
            // xorshift steps
            for (round in 0 until maxOf(0, rounds)) {
                // The shift counts are 13, 7 and 17, and the middle shift is unsigned. A seed of 0
                // stays 0 for every round, and zero or negative rounds return the seed unchanged.
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
            }
            return state
        }

        @JvmStatic
        fun foldNetwork(
            items: List<String>?,
        ): String {
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                // Every item goes to TimingLogger.appendWithSeparator with '|' on the one shared
                // builder, in list order.
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun foldSearch(
            seed: Long,
            rounds: Int,
        ): Long {
            var state = seed
            // xorshift steps
            for (round in 0 until maxOf(0, rounds)) {
                // The steps match extractSubscription, so both give the same result for the same
                // seed and round count.
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
            }
            return state
        }

        @JvmStatic
        fun sortContact(
            context: Context?,
        ): Int {
            var hash: Int
            if (context != null) {
                // With a context, the string resource's own hashCode is XORed with a seeded hash
                // from TimingLogger. Without one, the hash starts from a fixed constant.
                val text = context.getString(2131690251)
                val seeded = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1422934333)
                hash = text.hashCode() xor seeded
            } else {
                hash = -508288221
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166504)
                // The rotate by 5 comes before mixing in the entry name's length, and both paths
                // end with the rotate by 3.
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun updateImport(
            context: Context?,
        ): Int {
            var hash = 244
            if (context != null) {
                val resources = context.resources
                try {
                    // Raw resource bytes are read in 256-byte chunks and folded as a times-33
                    // hash. Each byte is masked with 0xff so negative bytes count as 128 to 255,
                    // and only the first read bytes of a chunk are used because the last read may
                    // be short.
                    resources.openRawResource(2131623946).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while opening or reading flips fixed bits instead of
                    // propagating, and the bytes already folded stay in the hash.
                    hash = hash xor 0x7f0e000a
                }
                // Three rotate-and-XOR rounds of 3, 5 and 7 bits and a final XOR run only with a
                // context. A null context returns the seed 244 untouched.
                hash = 0x7f0f00da xor
                    Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f010047, 5) xor 0x7f070441, 7)
            }
            return hash
        }

        @JvmStatic
        fun translateTheme(
            context: Context?,
        ): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg_5sc)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690936)
            // Without a context, the stored value stays at this constant. With one, it is
            // 0xd3ed1c7d XOR whatever TimingLogger.putStringHash returns for the bundle and the
            // string.
            var hash = -739435395
            if (context != null) {
                val text = context.getString(2131690936)
                hash = 0xd3ed1c7d.toInt() xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        @JvmStatic
        fun updateResponse(
            context: Context?,
        ): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The builder is filled by the two append calls in order and then passed with a string
            // resource id to appendStringAndBuild, whose result is returned.
            TimingLogger.appendResourcePath(resources, 2131623954, builder, '/', 2131623954)
            TimingLogger.appendResourceEntry(builder, ':', resources, 2131167540, '#')
            return TimingLogger.appendStringAndBuild(context, 2131689859, builder)
        }

        @JvmStatic
        fun encryptCache(
            context: Context?,
        ): String {
            if (context == null) return ""
            val resources = context.resources
            // Looks up the package, type and entry name of one resource id and passes them, with
            // ':' and '/', to TimingLogger.joinResourceName in that order. Each lookup throws
            // Resources.NotFoundException for an unknown id.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131428919),
                ':',
                resources.getResourceTypeName(2131428919),
                '/',
                resources.getResourceEntryName(2131428919),
            )
        }

        @JvmStatic
        fun enqueueToken(
            locator: String?,
        ): String {
            if (locator == null) return ""
            val builder = StringBuilder(locator.length)
            // Characters are appended back to front, each XORed with 0x1a, and then the builder is
            // reversed, so the output keeps input order. "a" (97) becomes 97 xor 26 = 123, which
            // is '{', and applying the method twice restores the input.
            for (index in locator.length - 1 downTo 0) {
                builder.append((locator[index].code xor 0x1a).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun mapClipboard(
            bytes: ByteArray?,
        ): ByteArray {
            if (bytes == null) return ByteArray(0)
            // The loop works on a copy, so the caller's array is not changed. XOR with 0x75 is its
            // own inverse: 0x00 becomes 0x75, and a second call restores the input.
            val result = bytes.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x75).toByte()
            }
            return result
        }

        @JvmStatic
        fun downloadEvent(
            bytes: ByteArray?,
        ): ByteArray {
            if (bytes == null) return ByteArray(0)
            // This is the same as mapClipboard with mask 0x14, so 0x14 becomes 0x00.
            val result = bytes.copyOf()
            for (index in result.indices) {
                result[index] = (result[index].toInt() xor 0x14).toByte()
            }
            return result
        }

        @JvmStatic
        fun deliverInvoice(
            columns: Int,
            rows: Int,
        ): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty grid and 100
            // gives 32. Each cell is (row*17) xor (column+17): row 1, column 0 gives 17 xor 17 =
            // 0.
            val width = maxOf(0, minOf(32, columns))
            val height = maxOf(0, minOf(32, rows))
            return Array(height) { row ->
                IntArray(width) { column -> (row * 17) xor (column + 17) }
            }
        }

        @JvmStatic
        fun deliverPermission(
            locator: String?,
            count: Int,
        ): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Keys are the locator text followed by the index, so a null locator yields "null0",
            // "null1" and so on. Each key goes to TimingLogger.putScaled with the index and 19,
            // and the LinkedHashMap keeps insertion order.
            for (index in 0 until maxOf(0, count)) {
                TimingLogger.putScaled(index, 19, map, locator + index)
            }
            return map
        }

    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        setContentView(2131428919)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // setTag(Object) holds a single tag, so the next call replaces this value and only the
        // second id remains.
        window.decorView.setTag(2131623950)
        window.decorView.setTag(2130772046)
        encryptCache(this)
    }

    override fun onNewIntent(
        intent: Intent?,
    ) {
        super.onNewIntent(intent)
        // The superclass handles the new intent first, then the same intent goes to the push
        // auto-tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
