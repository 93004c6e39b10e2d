/*
 * Hosts an activity that shows a fixed layout and passes new intents to a push auto-track helper,
 * plus a companion of static helpers that keep no state and work only on their arguments or on
 * resources reached through a given Context. The helpers fall into a few groups: xorshift and
 * bit-mixing loops, single-value XOR transforms of bytes and characters, hashes over a raw
 * resource or a string, and small builders for arrays, grids, maps and bundles. Several
 * context-taking helpers return a fixed fallback instead of failing when the context is null.
 */
package com.talvanix.chopaaccessib.logging.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.TimingLogger
import unnamed.StringDecoder

class VideoActivity : Activity() {
    private val weights: IntArray = intArrayOf(71, 186, 166)

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.layout_activity_video)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(0x7f0e000a)
        window.decorView.setTag(0x7f010046)

        applyPermission(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwarding after super means an intent delivered to an already running instance also
        // reaches the push tracking helper, not only the one that first created the activity.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * A null context yields an empty string instead of throwing.
         */
        @JvmStatic
        fun applyPermission(context: Context?): String = context?.packageName ?: ""

        @JvmStatic
        fun saveExport(context: Context?): String {
            // Returns before any resource lookup, so a null context never reaches the builder
            // calls below.
            if (context == null) return ""
            val resources: Resources = context.getResources()
            val builder = StringBuilder()
            TimingLogger.appendResourcePrefix(resources, R.raw.oq, builder, '/', R.raw.oq)
            TimingLogger.appendResourceEntry(builder, ':', resources, 0x7f0706a3, '#')
            return TimingLogger.appendStringAndBuild(context, R.string.xgr246, builder)
        }

        // xorshift step applied `repeat` times
        @JvmStatic
        fun transformCart(seed: Long, repeat: Int): Long {
            var value = seed
            // A negative repeat runs zero rounds and returns the seed unchanged; a seed of 0 also
            // stays 0 for any repeat, since every shift of 0 is 0.
            for (index in 0..<repeat.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        /**
         * Kotlin's % keeps the dividend's sign, so a negative mixed value also passes when its
         * remainder is 0; seed 0x770a mixes to 0 and returns true.
         */
        @JvmStatic
        fun balanceFile(seed: Long): Boolean = (seed xor 0x770aL) % 10L == 0L

        @JvmStatic
        fun rebuildComment(seed: Long, repeat: Int): Long {
            // Same three 64-bit xorshift steps as transformCart, so both return the same value for
            // the same arguments.
            var value = seed
            for (index in 0..<repeat.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun joinEvent(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun allocateComment(input: ByteArray?): ByteArray {
            // XOR with one fixed byte is its own inverse, so applying this twice restores the
            // input; byte 0 becomes 116.
            if (input == null) return ByteArray(0)
            return ByteArray(input.size, { index -> (input[index].toInt() xor 116).toByte() })
        }

        @JvmStatic
        fun decodeBilling(input: ByteArray?): ByteArray {
            // Same self-inverse scheme as allocateComment but with 66; null gives an empty array,
            // not null.
            if (input == null) return ByteArray(0)
            return ByteArray(input.size, { index -> (input[index].toInt() xor 66).toByte() })
        }

        // Hash of the bundled raw resource, mixed with fixed constants
        @JvmStatic
        fun appendNetwork(context: Context?): Int {
            // A null context skips the whole block and returns 429 unchanged.
            var hash = 429
            if (context != null) {
                val resources: Resources = context.getResources()
                try {
                    resources.openRawResource(R.raw.password).use { stream ->
                        val buffer = ByteArray(256)
                        // read returns -1 only at end of stream, so a read of 0 bytes keeps the
                        // loop going without adding to the hash.
                        var read = stream.read(buffer)
                        while (read >= 0) {
                            for (index in 0 until read) {
                                // Masking with 255 counts bytes as 0..255 instead of negative; a
                                // single byte 1 gives 429*33 = 14157, XOR 1 = 14156.
                                hash = (buffer.get(index).toInt() and 255) xor (hash * 33)
                            }
                            read = stream.read(buffer)
                        }
                    }
                } catch (e: Exception) {
                    // A missing resource or read failure keeps the partial hash and folds a
                    // constant into it instead of propagating the exception.
                    hash = hash xor 0x7f0e000d
                }
                // Final mix of alternating rotations and constant XORs, applied whether or not the
                // read succeeded.
                hash = 0x7f0f064d xor ((hash.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f07077c).rotateLeft(7)
            }
            return hash
        }

        @JvmStatic
        fun appendPlayer(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                // The cast throws on a null element, so callers must pass only non-null items.
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun measureSecurity(input: String?): String {
            if (input == null) return ""
            val builder = StringBuilder(input.length)
            // Characters are visited last to first and the builder is reversed afterwards, so the
            // output keeps the input order with each code XOR 30; 'a' (97) becomes code 127.
            for (index in input.indices.reversed()) builder.append((input.get(index).code xor 30).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun deduplicateClipboard(context: Context?): Int {
            var value: Int
            if (context != null) {
                // Mixes the string resource's own hashCode with a seeded hash of the same text.
                val text = context.getString(0x7f0f042f)
                val seeded = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1422160759)
                value = text.hashCode() xor seeded
            } else {
                // With no context both resource steps are skipped, but the final rotation still
                // applies to this constant.
                value = -508313175
            }
            if (context != null) {
                val entryName = context.getResources().getResourceEntryName(R.drawable.gj1m)
                value = value.rotateLeft(5) xor entryName.length
            }
            return value.rotateLeft(3)
        }

        @JvmStatic
        fun composeExport(input: String?): String {
            if (input == null) return ""
            val builder = StringBuilder(input.length)
            // Same order-preserving scheme as measureSecurity with 27; running it twice restores
            // the input.
            for (index in input.indices.reversed()) builder.append((input.get(index).code xor 27).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun processGallery(input: String?): Set<String> {
            val items = LinkedHashSet<String>()
            if (input != null) {
                // Empty pieces are dropped before conversion, and the LinkedHashSet keeps the
                // order in which items were added.
                for (item in input.split(*charArrayOf())) {
                    if (item.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, item, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, items, converted)
                    }
                }
            }
            return items
        }

        @JvmStatic
        fun filterShortcut(input: String?): Set<String> {
            val items = LinkedHashSet<String>()
            if (input != null) {
                // Same pipeline as processGallery, so both return equal sets for the same input.
                for (item in input.split(*charArrayOf())) {
                    if (item.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, item, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, items, converted)
                    }
                }
            }
            return items
        }

        @JvmStatic
        fun encryptFile(value: String?): Int {
            // Null gives 0, while an empty string gives the start value 83; "a" gives 83*31 + 97 =
            // 2670, and longer strings wrap on Int overflow.
            var h = 0
            if (value != null) {
                h = 83
                for (ch in value) {
                    h = 31 * h + ch.code
                }
            }
            return h
        }

        @JvmStatic
        fun publishPayment(prefix: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // A negative count yields an empty map; keys are the prefix followed by the index, and
            // a null prefix appears as the text "null" through the string template.
            for (i in 0 until count.coerceAtLeast(0)) {
                TimingLogger.putScaled(i, 5, out, "$prefix$i")
            }
            return out
        }

        @JvmStatic
        fun aggregateInbox(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f0e000e)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f010045)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f0708b9)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f0f0382)
            // Fallback for the last entry when no context is given; otherwise it comes from the
            // string resource's hash, XOR a constant.
            var value = -738274690
            if (context != null) {
                val text = context.getString(0x7f0f0382)
                value = 0xd3fed27e.toInt() xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), b, text)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return b
        }

        @JvmStatic
        fun groupDatabase(seed: Int, repeat: Int): Int {
            var v = seed
            for (index in 0 until repeat.coerceAtLeast(0)) {
                // The low two bits of the current value choose the step; seed 0 with repeat 2 goes
                // 0 to 89, then since 89 and 3 = 1, to 44 + 1 = 45.
                when ((v and 3)) {
                    0 -> v = (v shl 1).xor(89)
                    1 -> v = (v ushr 1) + index
                    2 -> v = v.rotateLeft(3)
                    else -> v = v.xor(index * 89)
                }
            }
            return v
        }

        @JvmStatic
        fun serializeNavigation(seed: Int, repeat: Int): Int {
            var v = seed
            for (index in 0 until repeat.coerceAtLeast(0)) {
                // Same step scheme as groupDatabase with 220; seed 0 goes to 220, then 440 XOR 220
                // = 356.
                when ((v and 3)) {
                    0 -> v = (v shl 1).xor(220)
                    1 -> v = (v ushr 1) + index
                    2 -> v = v.rotateLeft(3)
                    else -> v = v.xor(index * 220)
                }
            }
            return v
        }

        // Population standard deviation
        @JvmStatic
        fun estimateSecurity(values: DoubleArray?): Double {
            // Null and empty input return 0.0, which also keeps the division below from dividing
            // by zero.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var total = 0.0
            for (value in values) {
                total = TimingLogger.addSquaredDeviation(value, avg, total)
            }
            // Divides by the count, not count minus one, matching the population form.
            return Math.sqrt(total / values.size)
        }

        /**
         * Always four values spaced by two; start 1 gives 1, 3, 5, 7.
         */
        @JvmStatic
        fun selectStatus(start: Int): IntArray = IntArray(4, { index -> start + (index * 2) })

        @JvmStatic
        fun groupQueue(rowsInput: Int, colsInput: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; the outer array has cols entries, each holding rows
            // values, whatever the lambda parameter names say, and cell (0,0) is 0 XOR 87 = 87.
            val rows = rowsInput.coerceAtLeast(0).coerceAtMost(32)
            val cols = colsInput.coerceAtLeast(0).coerceAtMost(32)
            return Array(cols, { row -> IntArray(rows, { col -> (row * 87) xor (col + 87) }) })
        }

        @JvmStatic
        fun dispatchExport(rowsInput: Int, colsInput: Int): Array<IntArray> {
            // Same clamped layout as groupQueue with 46, so cell (0,0) is 46.
            val rows = rowsInput.coerceAtLeast(0).coerceAtMost(32)
            val cols = colsInput.coerceAtLeast(0).coerceAtMost(32)
            return Array(cols, { row -> IntArray(rows, { col -> (row * 46) xor (col + 46) }) })
        }
    }
}
