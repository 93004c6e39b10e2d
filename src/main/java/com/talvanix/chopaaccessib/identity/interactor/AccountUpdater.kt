package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Static helpers that build resource-derived strings and bundles and apply simple
 * byte, string and number transforms.
 */
class AccountUpdater {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 64844L
    private val seedValues: IntArray = intArrayOf(86, 45, 13)
    private val seedValue: LabeledWeight = LabeledWeight(
        86,
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    /** Combines the [marker] label with the [revision] number. */
    fun describe(): String = "$marker:$revision"

    /** Value holder pairing a weight with a label. */
    class LabeledWeight(
        @JvmField val weight: Int,
        @JvmField val label: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LabeledWeight) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }

        override fun hashCode(): Int {
            var result = weight.hashCode()
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String = TimingLogger.appendAndFinish(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
    }

    companion object {
        /** Applies [mask] rounds of a 13/7/17 xorshift to [base]; negative counts mean no rounds. */
        @JvmStatic
        fun connectProduct(base: Long, mask: Int): Long {
            var value = base
            val rounds = max(0, mask)
            for (index in 0 until rounds) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        /** Builds a grid of at most 32 x 32 values derived from row and column indices. */
        @JvmStatic
        fun sortSecurity(
            itemCount: Int,
            attrSeed: Int
        ): Array<IntArray> {
            val width = max(0, min(32, itemCount))
            val height = max(0, min(32, attrSeed))
            return Array(height) { row ->
                IntArray(width) { col -> (col + 89) xor (row * 89) }
            }
        }

        /** Builds a string from resource values joined into a builder, or "" without a context. */
        @JvmStatic
        fun allocateVoucher(ctx: Context?): String {
            if (ctx == null) return ""
            val resources = ctx.resources
            val sb = StringBuilder()
            TimingLogger.appendResourceString(resources, 2131623950, sb, '/', 2131623950)
            TimingLogger.appendSeparatedResource(sb, ':', resources, R.drawable.xg30hn, '#')
            return TimingLogger.formatWithBuilder(ctx, 2131691193, sb)
        }

        /** XORs every character with 7, keeping the original order. */
        @JvmStatic
        fun scanPayment(value: String?): String {
            if (value == null) return ""
            val out = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                val originalChar = value[i].code
                val obfuscatedChar = originalChar xor 0x07
                out.append(obfuscatedChar.toChar())
            }
            return out.reverse().toString()
        }

        /** Returns a copy of [data] with every byte XORed with 0x24. */
        @JvmStatic
        fun checkProduct(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val result = data.copyOf()
            for (i in result.indices) result[i] = (result[i].toInt() xor 0x24).toByte()
            return result
        }

        /** Bundle of resource ids plus a checksum entry derived from them when a context is given. */
        @JvmStatic
        fun checkReader(ctx: Context?): Bundle {
            val keys = Bundle()
            keys.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131623953
            )
            keys.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                R.anim.xgj2
            )
            keys.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                R.drawable.gj1m
            )
            keys.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131690133
            )
            var checksum = -735353629
            if (ctx != null) {
                val text = ctx.getString(2131690133)
                checksum = -735353629 xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), keys, text)
            }
            keys.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                checksum
            )
            return keys
        }

        /** Splits [raw] into non-empty tokens, converts each with Locale.US and collects them in order. */
        @JvmStatic
        fun syncCatalog(raw: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (raw == null) return out
            for (tok in raw.split(*charArrayOf())) {
                if (tok.isEmpty()) continue
                val locale = Locale.US
                val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, tok, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
            }
            return out
        }
    }
}
