/*
 * Groups a small labelled class with stateless numeric and resource helpers. Instance fields feed
 * describe() and a seed label, while the companion functions touch none of them and can be called
 * in any order. The helpers build a stepped int sequence, test a value against a fixed mask, fold
 * a dimension resource into a Long, and fill an insertion-ordered map keyed by prefix plus index.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class WebRepository {
    private val marker = unnamed.StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
    private val revision = 43164L
    private val weights: IntArray = intArrayOf(86, 82, 237)
    private val seedValue = WeightedLabel(86, unnamed.StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))

    /**
     * The result is marker text, a colon, then the revision, so it ends in ":43164".
     */
    fun describe(): String = marker + ":" + revision

    data class WeightedLabel(
        val weight: Int,
        val label: String
    ) {
        /**
         * TimingLogger.appendAndBuild receives a builder already holding decoded text, the weight
         * and more decoded text, plus the label and a closing ')'.
         */
        override fun toString(): String = TimingLogger.appendAndBuild(
            StringBuilder()
                .append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
    }

    companion object {
        @JvmStatic
        fun joinShipment(offset: Int): IntArray {
            val built = IntArray(4)
            var index = 0
            while (index < built.size) {
                // Each slot is offset plus nine times its index, so offset 5 gives [5, 14, 23,
                // 32].
                built[index] = offset + index * 9
                index += 1
            }
            return built
        }

        @JvmStatic
        fun translateWorkspace(value: Long): Boolean {
            // Only an exact zero remainder counts, because Kotlin % can be negative for negative
            // inputs. For example, 0x6CEA xor 0x6CEA is 0, which returns true.
            return (value xor 0x6CEAL) % 6L == 0L
        }

        @JvmStatic
        fun archivePlaylist(context: Context?): Long {
            // A null context short-circuits to 0 without touching resources.
            if (context == null) {
                return 0L
            }
            val value = TypedValue()
            // Passing true resolves references, so the hash reflects the final value rather than a
            // reference id.
            context.resources.getValue(R.dimen.share_disclaimer_top_padding, value, true)
            // Type in the high word, raw data in the low word
            var hash = value.type.toLong() shl 32 xor (value.data.toLong() and 0xFFFF_FFFFL)
            val text = value.string
            if (text != null) {
                // String-typed values also mix in the string's hash.
                hash = hash xor text.toString().hashCode().toLong()
            }
            return hash
        }

        @JvmStatic
        fun appendActivity(prefix: String?, count: Int): Map<String, Int> {
            val built = LinkedHashMap<String, Int>()
            // A negative count clamps to zero and yields an empty map.
            val size = Math.max(0, count)
            var index = 0
            while (index < size) {
                val number = index.toString()
                // A null prefix still concatenates, producing keys such as "null0".
                val key = prefix + number
                TimingLogger.putIndexed(index, 6, built, key)
                index += 1
            }
            return built
        }
    }
}
