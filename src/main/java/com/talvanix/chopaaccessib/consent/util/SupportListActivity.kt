/*
 * Provides an Android screen that inflates a layout, sets a content description and tags on its
 * window's decor view, and forwards new intents to the analytics SDK's push tracking. Most of the
 * code is in the companion object: static helpers for formatting resource names, hashing resource
 * and string data, xorshift-style mixers, byte and character XOR masks, string joins and small
 * array builders. The companion holds no fields, so each helper depends only on its arguments and
 * the given Context. The nested CombinerDefault offers two ways to join a pair of strings.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class SupportListActivity : Activity() {
    /**
     * Two joins: combine reverses each part before joining, while summarize keeps both parts as
     * they are and puts "::" between them.
     */
    class CombinerDefault {
        /**
         * Only the two parts are reversed, not the separator, so combine("ab", "-", "cd") gives
         * "ba-dc".
         */
        fun combine(first: String, separator: String, second: String): String {
            val parts = listOf(first, second)
            return parts.joinToString(separator = separator, transform = { value ->
                value.reversed()
            })
        }

        fun summarize(first: String, second: String): String {
            return join(first, second)
        }

        /**
         * For example, join("a", "b") yields "a::b".
         */
        private fun join(prefix: String, suffix: String): String {
            return (StringBuilder(prefix)).apply {
                append("::")
                append(suffix)
            }.toString()
        }
    }

    public override fun onCreate(args: Bundle?) {
        super.onCreate(args)

        // This is the same layout id that resolveResourceName formats in the call below.
        setContentView(2131428104)

        this.window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A View keeps a single plain tag, so the second setTag replaces this one and only
        // 2130772043 remains.
        this.window.decorView.setTag(2131623949)
        this.window.decorView.setTag(2130772043)

        // The returned name is discarded, but the lookup still throws if the layout id cannot be
        // resolved.
        resolveResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the activity has already handled the intent before the tracking
        // helper sees it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    private val weights: IntArray = intArrayOf(61, 114, 82)
    private val combiner = CombinerDefault()

    companion object ResourceNames {
        @JvmStatic
        fun convertReward(context: Context?): String {
            return resolveResourceName(context)
        }

        @JvmStatic
        fun resolveResourceName(context: Context?): String {
            if (context == null) {
                return ""
            }

            val pkg = context.resources.getResourcePackageName(2131428104)
            val type = context.resources.getResourceTypeName(2131428104)
            val name = context.resources.getResourceEntryName(2131428104)
            return buildString {
                append(pkg)
                append(':')
                append(type)
                append('/')
                append(name)
            }
        }

        @JvmStatic
        fun allocateNavigation(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val buf = StringBuilder()
            TimingLogger.appendResourcePath(resources, 2131623946, buf, '/', 2131623946)
            TimingLogger.appendResourceSegment(buf, ':', resources, 2131166014, '#')
            return TimingLogger.appendStringResult(context, 2131691502, buf)
        }

        @JvmStatic
        fun createCalendar(cursor: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so a negative XOR result counts only when it
            // is an exact multiple of 6. For example, 79671 XOR 79671 = 0 gives true.
            return (cursor xor 79671L) % 6 == 0L
        }

        @JvmStatic
        fun formatTheme(dashboard: Long, parser: Int): Long {
            var value = dashboard
            repeat(parser.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun estimateAutomation(context: Context?): Int {
            // A null context returns this starting value 0xE5 without any mixing.
            var acc = 0xE5
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623945).use { stream ->
                        val buf = ByteArray(256)
                        var n: Int
                        // Reads until read returns -1. Only the first n bytes of each chunk are
                        // mixed, so stale bytes from an earlier, longer read are never counted.
                        while (stream.read(buf).also { n = it } >= 0) {
                            for (i in 0 until n) {
                                // This is a multiply-by-33 rolling hash, and Int overflow simply
                                // wraps.
                                acc = (acc * 33) xor (buf[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure while opening or reading folds a constant into whatever partial
                    // hash was reached, and the rotation steps below still run.
                    acc = 0x7F0E0009 xor acc
                }
                // These three rotate-and-XOR steps run on both the success path and the failure
                // path.
                acc = Integer.rotateLeft(acc, 3) xor 0x7F010047
                acc = Integer.rotateLeft(acc, 5) xor 0x7F070897
                acc = Integer.rotateLeft(acc, 7) xor 0x7F0F07B7
            }
            return acc
        }

        @JvmStatic
        fun partitionReceipt(context: Context?): Int {
            // With a null context, neither block runs and the result is rotateLeft(-508294046, 3).
            var ch = -508294046
            if (context != null) {
                val name = context.getString(2131690987)
                val mixed = TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), name, 1422753758)
                ch = name.hashCode() xor mixed
            }
            if (context != null) {
                val name = context.resources.getResourceEntryName(2131167772)
                // The rotation runs before the entry name's length is XORed in, so the two
                // contributions don't simply cancel.
                ch = Integer.rotateLeft(ch, 5) xor name.length
            }
            return Integer.rotateLeft(ch, 3)
        }

        @JvmStatic
        fun evaluateCalendar(context: Context?): Bundle {
            val slot = Bundle()
            slot.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            slot.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            slot.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167156)
            slot.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg_55l)

            // This default sentinel is kept when context is null, and the sentinel is stored last
            // either way.
            var sentinel = -739434723
            if (context != null) {
                val s = context.getString(R.string.xg_55l)
                sentinel = 0xD3ED1F1D.toInt() xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), slot, s)
            }
            slot.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sentinel)
            return slot
        }

        @JvmStatic
        fun composeDocument(final: DoubleArray?): Double {
            if (final == null || final.isEmpty()) return 0.0
            val mean = final.average()
            var acc = 0.0
            for (v in final) {
                acc += (v - mean) * (v - mean)
            }
            return kotlin.math.sqrt(acc / final.size)
        }

        @JvmStatic
        fun connectAttachment(tickets: ByteArray?): ByteArray {
            // Applying the 0x49 XOR twice restores the input. A null array gives an empty array.
            return tickets?.map { it.toInt().xor(0x49).toByte() }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun extractUser(rows: Int, cols: Int): Array<IntArray> {
            val r = rows.coerceIn(0, 32)
            val c = cols.coerceIn(0, 32)
            return Array(c) { col -> IntArray(r) { row -> (col * 35) xor (row + 35) } }
        }

        @JvmStatic
        fun decompressMigration(base: Int): IntArray {
            val result = IntArray(4)
            for (i in 0 until 4) {
                result[i] = i * 10 + base
            }
            return result
        }

        @JvmStatic
        fun filterLibrary(buf: ByteArray?): ByteArray {
            // Like connectAttachment but with mask 0x6A. Applying it twice returns the original
            // bytes.
            return buf?.map { (it.toInt() xor 0x6A).toByte() }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun inspectSearch(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (it in items) {
                sb.append(it).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun inspectIdentity(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            var i = 0
            while (i < list.size) {
                sb.append(list[i])
                sb.append('|')
                i++
            }
            return sb.toString()
        }

        @JvmStatic
        fun filterIdentity(base: Int): IntArray {
            val result = IntArray(4)
            for (i in 0 until 4) {
                result[i] = i * 9 + base
            }
            return result
        }

        @JvmStatic
        fun encodeDevice(input: String?): String {
            if (input == null) return ""
            return buildString(input.length) {
                var i = input.length - 1
                while (i >= 0) {
                    append((input[i].toInt() xor 0x0F).toChar())
                    i--
                }
                // Characters were appended back to front; restore the original order
                reverse()
            }
        }

        @JvmStatic
        fun estimateFilter(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                TimingLogger.putIndexEntry(index, 6, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun deliverGallery(lines: String?): Set<String> {
            return lines?.split(*charArrayOf())
                 ?.filter { it.isNotEmpty() }
                 ?.map { it.lowercase(Locale.US) }
                 ?.toCollection(LinkedHashSet<String>()) ?: LinkedHashSet<String>()
        }

        @JvmStatic
        fun checkShare(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                TimingLogger.putIndexEntry(index, 16, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun readEditor(value: Long): Boolean {
            // 0x23E0 is 9184, so value 9184 XORs to 0 and returns true.
            return (value xor 0x23E0L) % 9 == 0L
        }

        @JvmStatic
        fun serializeAuth(lines: String?): Set<String> {
            return lines?.split(*charArrayOf())
                 ?.filter { it.isNotEmpty() }
                 ?.map { it.lowercase(Locale.US) }
                 ?.toCollection(LinkedHashSet<String>()) ?: LinkedHashSet<String>()
        }

        @JvmStatic
        fun mergeTimeline(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun mapTimeline(name: String?): Int {
            if (name == null) return 0
            var h = 53

            var i = 0

            while (i < name.length) {
                h = 31 * h + name[i].code
                i++
            }
            return h
        }

        @JvmStatic
        fun mergeBookmark(seed: Long, rounds: Int): Long {
            var x = seed
            repeat(rounds.coerceAtLeast(0)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun parseVoucher(seed: Int, iterations: Int): Int {
            var x = seed

            repeat(iterations.coerceAtLeast(0)) { i ->

                when (x and 3) {
                    0 -> x = x shl 1 xor 0xE7
                    1 -> x = (x ushr 1) + i
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor (i * 231)
                }
            }
            return x
        }
    }
}
