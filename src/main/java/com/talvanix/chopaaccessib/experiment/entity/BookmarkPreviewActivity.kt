/*
 * An Android activity that, on creation, sets its content view and assigns a content description
 * and tag on the window's decor view, then resolves the full resource name of the layout id
 * through downloadShipment. New intents are passed to the Sensors Data push auto-track helper
 * after the base class handles them. The companion object holds @JvmStatic helpers that share no
 * state with each other or with the activity: value-driven integer mixing loops, seeded string
 * hashes, a deviation measure, character and byte XOR masks, small grids and collection builders.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class BookmarkPreviewActivity : Activity() {
    private val stateTable = intArrayOf(76, 90, 216)
    private val cursor = Cursor2(14814L)

    class Cursor2(state: Long)

    /**
     * super.onCreate must run first, as Activity requires. View.tag holds a single object, so
     * after both assignments it is the boxed Int 2130772045.
     */
    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429007)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772045
        downloadShipment(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * A null context returns an empty string. Otherwise the result is the package:type/entry
         * form, and each Resources lookup throws NotFoundException if the id is missing.
         */
        @JvmStatic
        fun describeShipment(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(2131429007) + ':' + res.getResourceTypeName(2131429007) + '/' + res.getResourceEntryName(2131429007)
        }

        /**
         * Each round picks its transform from the low two bits of the current value, so the branch
         * taken depends on the previous round. Zero or negative rounds return the seed unchanged.
         * Infix precedence reads as (value shl 1) xor 0x7f; for example, seed 4 with one round
         * gives 8 xor 127 = 119.
         */
        @JvmStatic
        fun checkAsset(seed: Int, rounds: Int): Int {
            var value = seed
            for (step in 0 until maxOf(0, rounds)) {
                value = when (value and 3) {
                    0 -> value shl 1 xor 0x7f
                    1 -> (value ushr 1) + step
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor step * 127
                }
            }
            return value
        }

        /**
         * Same loop shape as checkAsset with 0x31 and 49. Seed 3 with two rounds: step 0 gives 3
         * xor 0 = 3, step 1 gives 3 xor 49 = 50.
         */
        @JvmStatic
        fun checkNavigation(seed: Int, rounds: Int): Int {
            var value = seed
            for (step in 0 until maxOf(0, rounds)) {
                value = when (value and 3) {
                    0 -> value shl 1 xor 0x31
                    1 -> (value ushr 1) + step
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor step * 49
                }
            }
            return value
        }

        /**
         * A null context returns 206 with no final rotation. If reading the raw resource throws,
         * the partial hash is kept and XORed with a constant, and use closes the stream either
         * way.
         */
        @JvmStatic
        fun composeApp(context: Context?): Int {
            var hash = 206
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623951).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking with 0xff stops negative bytes from sign-extending, and
                                // Int overflow wraps. The expression is byte xor (hash * 33); for
                                // example, 206 with byte 1 gives 6798 xor 1 = 6799.
                                hash = (buffer[index].toInt() and 0xff) xor hash * 33
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 0x7f0e000f
                }
                hash = 0x7f0f03d0 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f010045, 5) xor 0x7f0709a9,
                    7
                )
            }
            return hash
        }

        // xorshift steps
        @JvmStatic
        fun compressEvent(seed: Long, rounds: Int): Long {
            // Uses shifts of 13, 7 and 17 on a Long. Seed 0 stays 0 because every step XORs
            // shifted copies of zero.
            var value = seed
            for (step in 0 until maxOf(0, rounds)) {
                val first = value xor (value shl 13)
                val second = first xor (first ushr 7)
                value = second xor (second shl 17)
            }
            return value
        }

        /**
         * Null or empty input returns 0.0 before average() could yield NaN. Otherwise each value
         * goes through addSquaredDeviation with the mean, and the total is divided by the count
         * before the square root.
         */
        @JvmStatic
        fun convertCheckout(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.addSquaredDeviation(value, mean, sum)
            }
            return Math.sqrt(sum / values.size)
        }

        /**
         * A polynomial hash with multiplier 31 and seed 85 that wraps on overflow; "a" gives
         * 85*31+97 = 2732, and an empty string gives 85.
         */
        @JvmStatic
        fun convertSearch(text: String?): Int {
            if (text == null) return 0
            var hash = 85
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        /**
         * Performs the same computation as convertCheckout.
         */
        @JvmStatic
        fun copyMedia(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.addSquaredDeviation(value, mean, sum)
            }
            return Math.sqrt(sum / values.size)
        }

        /**
         * Both sizes are clamped to 0..32, so negative sizes give empty arrays. Each cell is
         * (y*69) xor (x+69); for example, y=1 and x=0 gives 69 xor 69 = 0.
         */
        @JvmStatic
        fun copyReader(width: Int, height: Int): Array<IntArray> {
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            return Array(h) { y ->
                IntArray(w) { x ->
                    y * 69 xor x + 69
                }
            }
        }

        /**
         * The three TimingLogger calls share one builder in this order, so appended content
         * follows it. A null ctx returns an empty string.
         */
        @JvmStatic
        fun createMigration(ctx: Context?): String {
            if (ctx == null) return ""
            val resources = ctx.resources
            val builder = StringBuilder()
            TimingLogger.appendResource(resources, 2131623948, builder, '/', 2131623948)
            TimingLogger.appendDelimited(builder, ':', resources, 2131167284, '#')
            return TimingLogger.finishBuild(ctx, 2131690463, builder)
        }

        /**
         * Returns four values spaced by 6; base 10 gives 10, 16, 22, 28.
         */
        @JvmStatic
        fun deduplicateInvoice(base: Int): IntArray = IntArray(4) { it * 6 + base }

        /**
         * With a context, the label's hashCode is XORed with mixHash, rotated by 5 and XORed with
         * the resource entry name's length. Without one, only the constant is used. Both paths end
         * with a rotation by 3.
         */
        @JvmStatic
        fun encryptNotification(ctx: Context?): Int {
            var hash: Int
            if (ctx != null) {
                val label = ctx.getString(2131690538)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), label, 1421976371)
                hash = label.hashCode() xor mixed
            } else {
                hash = -508319123
            }
            if (ctx != null) {
                val entryName = ctx.resources.getResourceEntryName(2131166014)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        /**
         * Items go to appendItem with '|' in list order. A null list returns an empty string.
         */
        @JvmStatic
        fun filterLocation(entries: List<String>?): String {
            if (entries == null) return ""
            val builder = StringBuilder()
            for (item in entries) {
                TimingLogger.appendItem(item, builder, '|')
            }
            return builder.toString()
        }

        /**
         * Performs the same computation as filterLocation.
         */
        @JvmStatic
        fun foldInbox(entries: List<String>?): String {
            if (entries == null) return ""
            val builder = StringBuilder()
            for (item in entries) {
                TimingLogger.appendItem(item, builder, '|')
            }
            return builder.toString()
        }

        /**
         * Bundle.putInt replaces earlier values under an equal key. Without a context, the last
         * put stores -734286624 as-is.
         */
        @JvmStatic
        fun joinCamera(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166124)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690603)
            var hash = -734286624
            if (context != null) {
                val label = context.getString(2131690603)
                hash = -734286624 xor TimingLogger.putHashed(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        // Masks every character with 0x1a, keeping the original order
        @JvmStatic
        fun joinCatalog(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Appending backwards and then reversing restores the order. XOR with 0x1a undoes
            // itself, so 'a' (97) becomes '{' (123) and back.
            for (i in text.length - 1 downTo 0) {
                builder.append((text[i].code xor 0x1a).toChar())
            }
            return builder.reverse().toString()
        }

        /**
         * LinkedHashMap keeps insertion order. A null prefix concatenates as "null", giving keys
         * like "null0".
         */
        @JvmStatic
        fun readComment(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                TimingLogger.putEntry(index, 11, map, prefix + index)
            }
            return map
        }

        /**
         * The copy leaves the caller's array untouched, and XOR with 0x5d undoes itself when
         * applied twice. Null input returns an empty array.
         */
        @JvmStatic
        fun rebuildTimeline(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val copy = data.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x5d).toByte()
            }
            return copy
        }

        /**
         * Same hash as convertSearch but seeded with 78; "a" gives 78*31+97 = 2515.
         */
        @JvmStatic
        fun reconcileMembership(text: String?): Int {
            if (text == null) return 0
            var hash = 78
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        // Masks every character with 0x1b, keeping the original order
        @JvmStatic
        fun replicateClipboard(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // XOR with 0x1b maps 'a' (97) to 'z' (122) and back.
            for (i in text.length - 1 downTo 0) {
                builder.append((text[i].code xor 0x1b).toChar())
            }
            return builder.reverse().toString()
        }

        /**
         * LinkedHashSet drops duplicate normalized parts and keeps first-seen order. Empty parts
         * are skipped, and null text yields an empty set.
         */
        @JvmStatic
        fun saveReceipt(text: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        /**
         * Returns four values spaced by 8 from base.
         */
        @JvmStatic
        fun updateDevice(base: Int): IntArray = IntArray(4) { it * 8 + base }

        /**
         * Returns a new empty array whatever the context is.
         */
        @JvmStatic
        fun uploadOffline(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        /**
         * True exactly when the low three bits of code match those of 0x699, which are 001. Code 1
         * gives 0x698, whose remainder by 8 is 0; a zero remainder holds for negative codes too.
         */
        @JvmStatic
        fun validateAccount(code: Long): Boolean = (code xor 0x699L) % 8L == 0L

        /**
         * Same clamping as copyReader with 54; y=2 and x=1 gives 108 xor 55 = 91.
         */
        @JvmStatic
        fun weaveMembership(width: Int, height: Int): Array<IntArray> {
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            return Array(h) { y ->
                IntArray(w) { x ->
                    y * 54 xor x + 54
                }
            }
        }

        /**
         * Delegates to describeShipment, so a null ctx returns an empty string.
         */
        @JvmStatic
        fun downloadShipment(ctx: Context?): String = describeShipment(ctx)
    }
}
