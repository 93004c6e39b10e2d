package com.talvanix.chopaaccessib.background.location

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt

class PlaylistCache {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 56181L
    private val defaultValues = intArrayOf(11, 101, 132)

    fun describe(): String = "${marker}:${revision}"

    companion object {
        @JvmStatic
        fun applyImport(value: Int, count: Int): Int {
            var next = value
            val rounds = max(0, count)
            repeat(rounds) { index ->
                next = when (next and 0x3) {
                    0 -> (next shl 1) xor 0xF5
                    1 -> (next ushr 1) + index
                    2 -> next.rotateLeft(3)
                    else -> next xor (index * 0xF5)
                }
            }
            return next
        }

        @JvmStatic
        fun dispatchPreference(seed: Int): IntArray = IntArray(4) { bucket ->
            seed + bucket * 4
        }

        @JvmStatic
        fun publishPayment(token: Long): Boolean = ((token xor 0x7C83L) % 10L) == 0L

        @JvmStatic
        fun parsePayment(payload: String?): Set<String> {
            if (payload == null) return emptySet()
            return buildSet {
                payload.split(*charArrayOf()).forEach { raw ->
                    if (raw.isNotEmpty()) add(raw.lowercase(Locale.US))
                }
            }
        }

        @JvmStatic
        fun formatChannel(seed: Long, rounds: Int): Long {
            var state = seed
            repeat(max(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun appendLocation(series: DoubleArray?): Double {
            if (series == null || series.isEmpty()) return 0.0
            val mean = series.average()
            var acc = 0.0
            series.forEach { value -> acc += (value - mean) * (value - mean) }
            return sqrt(acc / series.size)
        }

        @JvmStatic
        fun measureApp(prefix: String?, size: Int): Map<String, Int> = buildMap {
            repeat(max(0, size)) { index ->
                put("${prefix}$index", index * 9)
            }
        }

        @JvmStatic
        fun observeCredential(context: Context?): Int {
            if (context == null) return 0
            val source = context.getString(R.string.stry8p)
            var hash = 0
            source.forEach { char ->
                hash = if (char.isLetterOrDigit()) {
                    (hash * 31) + char.lowercaseChar().code
                } else {
                    hash xor char.code
                }
            }
            return hash
        }

        @JvmStatic
        fun translateImage(context: Context?): Int {
            if (context == null) return 0
            var seed = 0L
            val animation = AnimationUtils.loadAnimation(context, com.talvanix.chopaaccessib.R.anim.kzi2f8)
            seed = seed * 31L + animation.duration
            seed = seed * 31L + animation.startOffset
            animation.interpolator?.let { seed = seed xor it.hashCode().toLong() }
            return (seed xor (seed ushr 32)).toInt()
        }

        @JvmStatic
        fun indexDevice(context: Context?): Map<String, Int> = linkedMapOf(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623952,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772038,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.drawable.wxxupc_6,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.j0daik_5,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to com.talvanix.chopaaccessib.R.layout.av8y
        ).apply {
            if (context != null && containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Derive the new entry from the resource id stored under an existing key.
                val resId = getValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                this[key] = context.resources.getResourceEntryName(resId).hashCode()
            }
        }

        @JvmStatic
        fun prepareFilter(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(com.talvanix.chopaaccessib.R.drawable.tvqq)
            var seed = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFF_FFFFL)
            if (drawable.isStateful) seed = seed.inv()
            return seed
        }

        @JvmStatic
        fun writeApp(rawEncoded: String?): String {
            if (rawEncoded == null) return ""
            return buildString(rawEncoded.length) {
                rawEncoded.indices.reversed().forEach { index ->
                    append((rawEncoded[index].code xor 0x19).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun syncReport(cipherText: ByteArray?): ByteArray {
            if (cipherText == null) return ByteArray(0)
            return cipherText.copyOf().apply { forEachIndexed { index, value -> this[index] = (value.toInt() xor 0x15).toByte() } }
        }

        @JvmStatic
        fun deduplicateImport(values: List<String>?): String {
            if (values == null) return ""
            return buildString {
                values.forEachIndexed { index, value ->
                    if (index > 0) append('|')
                    append(value)
                }
            }
        }

        @JvmStatic
        fun convertCoupon(token: String?): Int {
            if (token == null) return 0
            var hash = 60
            token.forEach { char -> hash = (hash * 31) + char.code }
            return hash
        }
    }
}
