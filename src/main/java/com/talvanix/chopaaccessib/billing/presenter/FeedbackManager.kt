/*
 * Holds a small value object whose describe() joins a marker and a fixed revision with a colon,
 * plus a companion of independent static helpers. The helpers are stateless transforms: a
 * resource-name lookup, an animation-based hash, XOR masking, xorshift mixing, and small map, set
 * and array builders. Because they share no state, they can be called in any order.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import android.view.animation.AnimationUtils
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class FeedbackManager {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 11299L

    @Suppress("unused")
    private val stateTable: IntArray = intArrayOf(11, 161, 73)

    interface Combiner

    private val combiner: Combiner = CombinerStub()

    /**
     * Combines the two fields captured at construction, e.g. a marker m gives "m:11299".
     */
    fun describe(): String = "$marker:$revision"

    class CombinerStub : Combiner

    companion object FeedbackHelper {
        @JvmStatic
        fun aggregateMigration(context: Context?): String {
            // A null context returns an empty string; otherwise the result is package:type/entry
            // of the resource id, and an unknown id makes the Resources lookups throw.
            if (context == null) return ""
            val resources = context.resources
            return TimingLogger.concat(
                resources.getResourcePackageName(2131429610), ':',
                resources.getResourceTypeName(2131429610), '/',
                resources.getResourceEntryName(2131429610)
            )
        }

        @JvmStatic
        fun checkLocation(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772044)
            // Duration times 31 plus the start offset is kept as a Long so large values do not
            // wrap; the interpolator part is computed only when one is set, else it is 0.
            val base = animation.duration * 31L + animation.startOffset
            val interpolatorValue = animation.interpolator?.let{
                TimingLogger.interpolatorHash(animation).toLong()
            } ?: 0L
            val result = base xor interpolatorValue
            // Folds the 64-bit result to an Int by XORing its high half into the low half.
            // Example: duration 300, offset 0 and no interpolator give 9300, whose high half is 0,
            // so 9300 is returned.
            return (result xor (result ushr 32)).toInt()
        }

        @JvmStatic
        fun compareMessage(value: Long): Boolean =
            ((value xor 0x900DL) % 6) == 0L

        @JvmStatic
        fun filterDelivery(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            (0 until count.coerceAtLeast(0)).forEach { index ->
                TimingLogger.putScaled(index, 17, result, prefix + index)
            }
            return result
        }

        @JvmStatic
        fun rebuildArchive(input: String?): Set<String> {
            // Same pipeline as FeedPreviewActivity.applyCredential: empty pieces are dropped and
            // the LinkedHashSet keeps first-seen order without duplicates; null input gives an
            // empty set.
            val result = LinkedHashSet<String>()
            input
                ?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.forEach {
                    val locale = Locale.US
                    val converted = TimingLogger.convertCase(
                        byteArrayOf(),
                        byteArrayOf(),
                        locale,
                        it,
                        locale
                    )
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                }
            return result
        }

        @JvmStatic
        fun scanShipment(value: ByteArray?): ByteArray =
            value?.copyOf()?.also {
                for (i in it.indices) {
                    it[i] = (it[i].toInt() xor 3).toByte()
                }
            } ?: ByteArray(0)

        // Xorshift rounds.
        @JvmStatic
        fun syncNavigation(value: Long, rounds: Int): Long {
            var current = value
            // Negative rounds are clamped to zero, returning value unchanged; an input of 0 stays
            // 0 for any number of rounds.
            repeat(rounds.coerceAtLeast(0)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun transformCoupon(start: Int): IntArray =
            IntArray(4) { i -> start + i * 11 }
    }
}
