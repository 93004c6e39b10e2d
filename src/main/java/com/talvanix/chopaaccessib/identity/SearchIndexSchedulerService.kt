/*
 * Declares a started service that does no work of its own: each start is reported to the analytics
 * push helper, and then the service stops itself. The companion object holds static helpers that
 * touch no instance state and never call one another. They cover resource-name and resource-based
 * hashes, bit-mixing loops, xor masks over strings and bytes, a clamped grid, token sets and
 * index-keyed maps. Each Context-based helper returns 0 or an empty string when the context is
 * null.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.TimingLogger

class SearchIndexSchedulerService : Service() {

    private val seedValues: IntArray = intArrayOf(59, 43, 91)

    private val combiner: Combiner = CombinerImpl()

    /**
     * Returning null means clients cannot bind, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start is reported first, then stopSelf(startId) stops the service only if no newer
        // start request has arrived, and START_NOT_STICKY keeps the system from recreating it
        // after it is killed.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /**
     * This interface declares no members and CombinerImpl adds none, so the combiner field carries
     * no behaviour.
     */
    interface Combiner

    class CombinerImpl : Combiner
    companion object {
        @JvmStatic fun serializeLink(elementer: String?): Set<String> {
            val set = LinkedHashSet<String>()
            // A null input gives an empty set, and empty parts are skipped; the LinkedHashSet
            // keeps first-insertion order and holds no duplicates.
            if (elementer != null) {
                for (part in elementer.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }
        @JvmStatic fun replicateNetwork(root: Context?): Int {
            if (root == null) return 0
            val string = root.getString(2131690079)
            // The loop bound comes from TimingLogger.checkedLength, so string[i] stays in range
            // only while that value is at most string.length.
            val length = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), string)
            var hash = 0
            for (i in 0 until length) {
                val c = string[i]
                // Letters and digits are hashed case-insensitively, other characters are folded in by xor
                hash = if (Character.isLetterOrDigit(c)) {
                    // For "A1" the hash is 97 after 'A', then 97*31+49 = 3056; a '-' would instead
                    // xor 45 into the running value.
                    hash * 31 + Character.toLowerCase(c).code
                } else {
                    hash xor c.code
                }
            }
            return hash
        }
        /**
         * Four values stepping by 11 from the seed: seed 5 gives [5, 16, 27, 38].
         */
        @JvmStatic fun registerAsset(seed: Int): IntArray =
            IntArray(4) { it * 11 + seed }
        @JvmStatic fun mergeFilter(a: Int, b: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32
            val columns = maxOf(0, minOf(32, a))
            val rows = maxOf(0, minOf(32, b))
            // Here a sets the column count and b the row count, so mergeFilter(40, -3) returns an
            // empty array; cell [1][2] is (1*52) xor (2+52) = 52 xor 54 = 2.
            return Array(rows) { row ->
                IntArray(columns) { column -> (row * 52) xor (column + 52) }
            }
        }
        @JvmStatic fun loadSearch(values: DoubleArray?): Double {
            // The early return keeps the NaN that average() gives for an empty array out of the
            // result.
            if (values == null || values.isEmpty()) return 0.0
            // Population standard deviation
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.accumulateSquaredDeviation(value, average, sum)
            }
            return Math.sqrt(sum / values.size)
        }
        @JvmStatic fun connectImage(context: Context?): Long {
            if (context == null) return 0L
            val drawable: Drawable = context.resources.getDrawable(2131167693)
            // Width in the high word, height in the low word
            var result = (drawable.intrinsicWidth.toLong() shl 32) xor
                (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            // Masking the height stops a negative value such as -1 from sign-extending into the
            // width word; a stateful drawable then has every bit inverted.
            if (drawable.isStateful) {
                result = result xor -1L
            }
            return result
        }
        @JvmStatic fun saveVoucher(context: Context?): Int {
            if (context == null) return 0
            val animation: Animation = AnimationUtils.loadAnimation(context, 2130772043)
            // For duration 300 and offset 0, mixed is 9300; the last step folds the high 32 bits
            // into the low ones, so small values pass through unless the interpolator hash changes
            // them.
            val scaled = animation.duration * 31L
            var mixed = animation.startOffset + scaled
            if (animation.interpolator != null) {
                mixed = mixed xor TimingLogger.interpolatorHash(animation).toLong()
            }
            return ((mixed ushr 32) xor mixed).toInt()
        }
        /**
         * Seed 0x12bf9 xors to 0 and returns true; because Kotlin's % keeps the dividend's sign, a
         * negative value passes only when it is an exact multiple of 10.
         */
        @JvmStatic fun decryptCoupon(seed: Long): Boolean =
            (seed xor 0x12bf9L) % 10L == 0L
        @JvmStatic fun refreshDelivery(elementer: List<String>?): String {
            // A null list and an empty list both give an empty string.
            if (elementer == null) return ""
            val builder = StringBuilder()
            for (item in elementer) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }
        @JvmStatic fun readEditor(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // All three lookups use one id and are joined as package:type/entry; an id that does
            // not exist makes them throw Resources.NotFoundException.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131428194),
                ':',
                resources.getResourceTypeName(2131428194),
                '/',
                resources.getResourceEntryName(2131428194)
            )
        }
        @JvmStatic fun downloadCache(seed: Long, rounds: Int): Long {
            // xorshift rounds
            var value = seed
            // Non-positive rounds return the seed unchanged, and seed 0 stays 0 for any number of
            // rounds.
            for (round in 0 until maxOf(0, rounds)) {
                val first = value xor (value shl 13)
                val second = first xor (first ushr 7)
                value = second xor (second shl 17)
            }
            return value
        }
        @JvmStatic fun encryptPayment(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                // Keys are the prefix followed by the index, so a null prefix gives keys like
                // "null0", and the LinkedHashMap keeps them in index order.
                TimingLogger.putIndexEntry(index, 13, map, prefix + index)
            }
            return map
        }
        @JvmStatic fun mergeConsent(value: String?): Int {
            if (value == null) return 0
            // This is the String.hashCode fold started from 22, with Int overflow wrapping: "a"
            // gives 22*31+97 = 779, "" gives 22 and null gives 0.
            var hash = 22
            for (c in value) {
                hash = hash * 31 + c.code
            }
            return hash
        }
        @JvmStatic fun parseBilling(seed: Int, rounds: Int): Int {
            var value = seed
            // Seed 4 with two rounds: 4 and 3 is 0, so 8 xor 0xf6 = 254; then 254 and 3 is 2, so a
            // left rotation by 3 gives 2032.
            for (round in 0 until maxOf(0, rounds)) {
                // The low two bits pick the step applied in this round
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0xf6
                    1 -> (value ushr 1) + round
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (round * 246)
                }
            }
            return value
        }
        @JvmStatic fun appendContact(value: String?): String {
            if (value == null) return ""
            // Appending from the last character and reversing at the end keeps the input's order
            // with each code xored by 0x12, so applying it twice restores the input.
            val builder = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                builder.append((value[i].code xor 0x12).toChar())
            }
            return builder.reverse().toString()
        }
        @JvmStatic fun extractAutomation(total: ByteArray?): ByteArray {
            if (total == null) return ByteArray(0)
            // The caller's array is left unchanged, and since xor with 0x7d is its own inverse, a
            // second call restores the original bytes.
            val copy = total.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x7d).toByte()
            }
            return copy
        }
    }

}
