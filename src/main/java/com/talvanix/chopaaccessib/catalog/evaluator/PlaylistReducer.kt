/*
 * Groups stateless helpers that reshape inputs: a resource value folded into a 64-bit hash,
 * XOR-masked strings and bytes, an xorshift mixer, and collections filled through TimingLogger. A
 * null context, string, CSV or byte array yields 0, an empty string, an empty set or an empty
 * array. Only describe uses instance fields, and no call order is needed.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.util.TypedValue
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

public class PlaylistReducer {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * describe prints this in decimal, as 51697.
     */
    private val revision: Long = 0xC9F1L

    private val stateTable: IntArray = intArrayOf(
        0x5E,
        57,
        170
    )

    public fun describe(): String = buildString {
        append(marker)
        append(':')
        append(revision)
    }

    public companion object {

        @JvmStatic
        public fun checkActivity(context: Context?): Long = context?.let {
            // Passing true resolves references, so the final value is hashed.
            val value: TypedValue = TypedValue().also { tv ->
                it.resources.getValue(2131167623, tv, true)
            }
            // Data is masked to unsigned 32 bits in the low half and type fills the high half;
            // data -1 with type 16 gives 0x00000010FFFFFFFF.
            var hash: Long = (value.data.toLong() and 0xFFFFFFFFL) xor value.type.toLong().shl(32)
            // hashCode is sign-extended, so a negative string hash also flips all high bits.
            value.string?.let { hash = hash xor it.toString().hashCode().toLong() }
            hash
        } ?: 0L

        @JvmStatic
        public fun dispatchDatabase(value: String?): String = value?.let { input: String ->
            buildString(input.length) {
                // Reverse iteration followed by reverse() keeps the original order, so each char
                // is just XORed with 0x1A; 'A' becomes '[', and a second call restores the input.
                for (i: Int in input.indices.reversed()) {
                    append(input[i].code.xor(0x1A).toChar())
                }
                // Characters were appended back to front; restore the original order.
                reverse()
            }
        } ?: ""

        @JvmStatic
        public fun encryptOffline(prefix: String?, count: Int): Map<String, Int> = LinkedHashMap<String, Int>().apply {
            // A negative count adds nothing; a null prefix makes keys "null0", "null1".
            repeat(count.coerceAtLeast(0)) { index ->
                TimingLogger.putIndexed(index, 16, this, prefix + index)
            }
        }

        @JvmStatic
        public fun extractPayment(csv: String?): Set<String> = LinkedHashSet<String>().apply {
            csv?.split(*charArrayOf())?.forEach { part: String ->
                if (part.isNotEmpty()) {
                    val locale: Locale = Locale.US
                    val converted: String =
                        TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, this, converted)
                }
            }
        }

        @JvmStatic
        public fun joinStorage(context: Context?): IntArray =
            intArrayOf().apply { sort() }

        @JvmStatic
        public fun mapCamera(input: ByteArray?): ByteArray =
            input?.copyOf()?.also { out: ByteArray ->
                out.indices.forEach { index: Int ->
                    out[index] = out[index].toInt().xor(0x58).toByte()
                }
            } ?: ByteArray(0)

        @JvmStatic
        public fun mapMedia(seed: Long, rounds: Int): Long {
            var state: Long = seed
            // Seed 0 stays 0; seed 1 after one round is 0x40822041.
            repeat(rounds.coerceAtLeast(0)) {
                var step = state xor state.shl(13)
                step = step xor step.ushr(7)
                step = step xor step.shl(17)
                state = step
            }
            return state
        }

        @JvmStatic
        public fun translateMigration(value: Long): Boolean {
            val mixed: Long = value xor 0x134EL
            // True only when the low two bits of value are 10, e.g. value 2 gives 0x134C.
            return mixed.rem(4L) == 0L
        }
    }
}
