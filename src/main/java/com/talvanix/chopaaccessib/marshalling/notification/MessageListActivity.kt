/*
 * An Activity that, on creation, sets its layout, replaces the decor view's content description
 * and tag, and calls describeResource without using the string it returns. onNewIntent hands each
 * new intent to the Sensors Data push auto-track helper. The companion object holds static
 * helpers: a checksum over a raw resource, xorshift and two-bit-branch mixing loops, builders that
 * format resource names, small collection builders, and a population standard deviation. Apart
 * from reconcileShare, which delegates to describeResource, no helper calls another. They keep no
 * shared state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder

class MessageListActivity : android.app.Activity() {
           private val stateTable = intArrayOf(0x22, 0xBE, 0xF2)
    private val seedValue = WeightedLabel(0x22, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    public override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428998)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // View.tag holds a single object, so the assignment on the next line replaces this one.
        window.decorView.tag = 2131623946
        window.decorView.tag = 2130772042
        // Only resource names are read here. An id missing from the package's resources would
        // throw Resources.NotFoundException during onCreate.
        describeResource(this)
    }

    public override fun onNewIntent(intent: android.content.Intent?) {
        super.onNewIntent(intent)
        // Forwards the intent so that the Sensors Data SDK can record push-opened launches
        // delivered to an already running instance.
        com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        // Checksum of a raw resource, mixed with fixed constants
        @JvmStatic
        public fun refreshFeedback(context: android.content.Context?): Int {
            // A null context returns the seed 449 without any mixing, whereas a read failure still
            // runs through the rotate/xor chain below.
            if (context == null) return 449
            var checksum = 449
            val res = context.resources
            try {
                res.openRawResource(2131623953).use { input ->
                    val buf = ByteArray(256)
                    var read = input.read(buf)
                    while (read >= 0) {
                        for (i in 0 until read) {
                            // Masking with 0xFF keeps negative bytes in 0..255, and the multiply
                            // by 33 wraps on overflow. Example: checksum 449 and byte 0x01 give
                            // 14817 xor 1 = 14816.
                            checksum = (buf[i].toInt() and 0xFF) xor (checksum * 33)
                        }
                        read = input.read(buf)
                    }
                }
            } catch (e: Exception) { checksum = checksum xor 0x7F0E0011 }
            // Each rotate and each xor with a constant can be undone, so two different checksums
            // never produce the same result.
            val part1 = checksum.rotateLeft(3)
            val part2 = part1 xor 0x7F01004D
            val part3 = part2.rotateLeft(5)
            val part4 = part3 xor 0x7F070559
            val part5 = part4.rotateLeft(7)
            return part5 xor 0x7F0F06A3
        }

        // XORs every character with 0x11
        @JvmStatic
        public fun foldFeed(value: String?): String {
            if (value == null) return ""
            val sb = StringBuilder(value.length)
            // Walking backwards and then reversing the builder keeps the input's order. Xor with
            // 0x11 undoes itself, so two calls return the original, for example 'A' (0x41) becomes
            // 'P' (0x50) and back.
            for (index in value.length - 1 downTo 0) {
                sb.append((value[index].code xor 0x11).toChar())
            }
            return sb.reverse().toString()
        }

        // Xorshift steps
        @JvmStatic
        public fun deduplicatePlayer(seed: Long, iterations: Int): Long {
            var s = seed
            // A negative count acts as zero and returns the seed unchanged. A seed of 0 stays 0
            // for any count.
            repeat(java.lang.Math.max(0, iterations)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        public fun appendUpload(seed: Int, rounds: Int): Int {
            var s = seed
            repeat(java.lang.Math.max(0, rounds)) {
                // Each round picks its branch from the low two bits, and `it` is the zero-based
                // round index. Example: seed 4 with one round takes branch 0, giving 8 xor 0x96 =
                // 158.
                when (s and 3) {
                    0 -> s = (s shl 1) xor 0x96
                    1 -> s = (s ushr 1) + it
                    2 -> s = s.rotateLeft(3)
                    else -> s = s xor (it * 0x96)
                }
            }
            return s
        }

        @JvmStatic
        public fun normalizeRequest(ctx: android.content.Context?): String {
            if (ctx == null) return ""
            val res = ctx.resources
            // Produces "package/entry:entry#string". Any unknown id throws
            // Resources.NotFoundException.
            return StringBuilder().let { sb ->
                sb.append(res.getResourcePackageName(2131623952))
                sb.append('/')
                sb.append(res.getResourceEntryName(2131623952))
                sb.append(':')
                sb.append(res.getResourceEntryName(2131166671))
                sb.append('#')
                sb.append(ctx.getString(2131691099))
                sb.toString()
            }
        }

        @JvmStatic
        public fun decryptInvoice(seed: Int, rounds: Int): Int {
            var s = seed
            repeat(java.lang.Math.max(0, rounds)) {
                // Same branch scheme as appendUpload, but with 0x95 (149) in place of 0x96. Seed 4
                // with one round gives 8 xor 0x95 = 157.
                when (s and 3) {
                    0 -> s = (s shl 1) xor 0x95
                    1 -> s = (s ushr 1) + it
                    2 -> s = s.rotateLeft(3)
                    else -> s = s xor (149 * it)
                }
            }
            return s
        }

        @JvmStatic
        public fun mapGallery(prefix: String?, size: Int): MutableMap<String, Int> {
            val map = LinkedHashMap<String, Int>()
            repeat(java.lang.Math.max(0, size)) {
                // Kotlin's String?.plus turns a null prefix into "null". Prefix "g" with size 3
                // gives {g0=0, g1=11, g2=22} in insertion order.
                map[prefix + it] = it * 11
            }
            return map
        }

        @JvmStatic
        public fun partitionGallery(context: android.content.Context?): android.os.Bundle {
            val bundle = android.os.Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166138)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690822)
            // Without a context this fixed value is stored. With one, it is replaced by the
            // label's hashCode xored with a constant.
            var hash = -740812947
            if (context != null) {
                val label = context.getString(2131690822)
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                hash = 0xD3D8176D.toInt() xor label.hashCode()
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        @JvmStatic
        public fun bindFile(value: Long): Boolean {
            // Kotlin's Long remainder can be negative, so only exact multiples of 9 pass. Example:
            // 0xFAA6 xors to 0 and returns true.
            return (value xor 0xFAA6) % 9 == 0L
        }

        @JvmStatic
        public fun readEvent(base: Int): IntArray {
            // Four values spaced 12 apart, for example base 5 gives [5, 17, 29, 41].
            return IntArray(4) { base + it * 12 }
        }

        @JvmStatic
        public fun measureNotification(value: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (value == null) return set
            // With no delimiters the split returns the whole string as one item, so the set holds
            // at most one entry, for example "ab c" gives {"AB C"}.
            for (item in value.split(*charArrayOf())) {
                if (item.isNotEmpty()) set.add(item.uppercase(Locale.US))
            }
            return set
        }

        @JvmStatic
        public fun verifyPayment(value: String?): Int {
            if (value == null) return 0
            var accumulator = 42
            for (c in value) {
                // The accumulator wraps on Int overflow. An empty string returns 42 and null
                // returns 0; "a" gives 42*31+97 = 1399.
                accumulator = accumulator * 31 + c.code
            }
            return accumulator
        }

        // Copy of the input with every byte XORed with 0x73
        @JvmStatic
        public fun syncArchive(value: ByteArray?): ByteArray {
            if (value == null) return ByteArray(0)
            // Applying the same key twice restores the original bytes. A null input yields an
            // empty array.
            val copy = value.copyOf()
            val key = 0x73
            var idx = 0
            while (idx < copy.size) {
                copy[idx] = (copy[idx].toInt() xor key).toByte()
                idx += 1
            }
            return copy
        }

        // Population standard deviation
        @JvmStatic
        public fun reconcileCalendar(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            var sum = 0.0
            // The mean is computed before the squared deviations are summed, and the sum is
            // divided by n, not n-1. Example: [1, 3] has mean 2 and sum 2, giving 1.0.
            val avg = values.average()
            for (v in values) {
                val diff = v - avg
                sum = sum + diff * diff
            }
            return kotlin.math.sqrt(sum / values.size)
        }

        // Population standard deviation
        @JvmStatic
        public fun createConfig(values: DoubleArray?): Double {
            // Performs the same computation as reconcileCalendar and returns identical results for
            // the same input.
            if (values == null || values.isEmpty()) return 0.0
            var sum = 0.0
            val avg = values.average()
            for (v in values) {
                val diff = v - avg
                sum = sum + diff * diff
            }
            return kotlin.math.sqrt(sum / values.size)
        }

        @JvmStatic
        public fun reconcileShare(context: android.content.Context?): String {
            // Returns describeResource's result unchanged, including "" for a null context.
            return describeResource(context)
        }

        @JvmStatic
        fun describeResource(ctx: android.content.Context?): String {
            if (ctx == null) return ""
            val res = ctx.resources
            return StringBuilder().let { sb ->
                sb.append(res.getResourcePackageName(2131429253))
                sb.append(':')
                sb.append(res.getResourceTypeName(2131429253))
                sb.append('/')
                sb.append(res.getResourceEntryName(2131429253))
                sb.toString()
            }
        }

        @JvmStatic
        public fun inspectVideo(input: MutableList<String?>?): String {
            if (input == null) return ""
            val sb = StringBuilder()
            for (item in input) {
                // A null element aborts with an exception and discards the partial text. Each item
                // is followed by '|', so ["a","b"] gives "a|b|" and an empty list gives "".
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sb.append(item)
                sb.append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        public fun calculateImage(value: String?): Int {
            if (value == null) return 0
            var accumulator = 77
            for (c in value) {
                // Same fold as verifyPayment, but seeded with 77. "a" gives 77*31+97 = 2484.
                accumulator = 31 * accumulator + c.code
            }
            return accumulator
        }

        // Grid of at most 32x32 values
        @JvmStatic
        public fun mapFilter(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes produce an empty grid. Cell (0,0)
            // is 76 and cell (1,0) is 76 xor 76 = 0.
            val w = java.lang.Math.max(0, java.lang.Math.min(32, width))
            val h = java.lang.Math.max(0, java.lang.Math.min(32, height))
            return Array(h) { row ->
                IntArray(w) { column ->
                    (76 * row) xor (column + 76)
                }
            }
        }

        @JvmStatic
        public fun saveChannel(ctx: android.content.Context?): Int {
            var base = if (ctx != null) {
                val label = ctx.getString(2131690584)
                label.hashCode() xor (label.hashCode() xor 1423798365)
            } else -508260349
            // Mixes in the entry name's length after a 5-bit rotation. Both paths end with a 3-bit
            // rotation.
            if (ctx != null) {
                val entryLength = ctx.resources.getResourceEntryName(2131165963).length
                base = base.rotateLeft(5) xor entryLength
            }
            return base.rotateLeft(3)
        }
    }
}
