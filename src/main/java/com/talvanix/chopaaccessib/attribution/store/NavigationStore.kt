/*
 * Holds a class whose instance describes itself from a decoded marker and a fixed revision, plus a
 * companion of independent static helpers. Each helper turns a seed, string, list, byte array or
 * Context into a number, string, collection or array, using bit mixing, resource lookups or calls
 * into TimingLogger. No helper reads state set by another, so they can be called in any order.
 * Most helpers that accept null return an empty or zero value at once, and negative counts are
 * clamped to zero.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class NavigationStore {

    /**
     * Computed once per instance by StringDecoder from two empty arrays. Only describe reads it.
     */
    private val marker = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    private val revision = 86643L

    @Suppress("unused")
    private val stateTable = intArrayOf(27, 33, 192)

    /**
     * Joins marker and revision with a colon, so the text after the colon is always 86643.
     */
    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {
        @JvmStatic
        fun aggregateTelemetry(seed: Int, rounds: Int): Int {
            var value = seed
            val steps = Math.max(0, rounds)
            for (i in 0 until steps) {
                val phase = (value and 3)
                value = when (phase) {
                    0 -> (value shl 1) xor 0xFD
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 253)
                }
            }
            return value
        }

        @JvmStatic
        fun appendLocation(columns: Int, rows: Int): Array<IntArray> {
            val width = Math.max(0, Math.min(32, columns))
            val height = Math.max(0, Math.min(32, rows))
            return Array(height) { row ->
                IntArray(width) { col -> (row * 51) xor (col + 51) }
            }
        }

        @JvmStatic
        fun compareContent(items: MutableList<String>?): String {
            if (items == null) {
                return ""
            }
            val sb = StringBuilder()
            items.forEach { value ->
                TimingLogger.appendItem(value, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun combineCredential(context: Context?): Int {
            if (context == null) {
                return 0
            }
            var acc = 0
            val message = context.getString(2131689664)
            val len = TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), message)
            for (i in 0 until len) {
                val ch = message[i]
                if (Character.isLetterOrDigit(ch)) {
                    acc = (acc * 31) + Character.toLowerCase(ch).code
                } else {
                    acc = acc xor ch.code
                }
            }
            return acc
        }

        @JvmStatic
        fun replicateClipboard(input: String?, count: Int): MutableMap<String, Int> {
            val output = mutableMapOf<String, Int>()
            val total = Math.max(0, count)
            for (i in 0 until total) {
                TimingLogger.putEntry(i, 9, output, input + i)
            }
            return output
        }

        @JvmStatic
        fun formatLibrary(input: String?): MutableSet<String> {
            val tokens = mutableSetOf<String>()
            if (input == null) {
                return tokens
            }
            val parts = input.split(*charArrayOf())
            // Empty parts are skipped. Each remaining part is lowercased through TimingLogger with
            // Locale.US before being passed on, and because tokens is a set, a repeated token is
            // kept once.
            for (part in parts) {
                if (part.length <= 0) {
                    continue
                }
                val locale = Locale.US
                val normalized = TimingLogger.lowercaseToken(byteArrayOf(), byteArrayOf(), locale, part, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, tokens, normalized)
            }
            return tokens
        }

        @JvmStatic
        fun scheduleFilter(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            val out = bytes.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x1A).toByte()
            }
            return out
        }

        @JvmStatic
        fun translateNetwork(input: String?): String {
            if (input == null) {
                return ""
            }
            val sb = StringBuilder(input.length)
            // Walks backwards and then reverses, so the net result is each char XORed with 0x0C in
            // the original order. For example, 'a' becomes 'm'.
            var idx = input.length - 1
            while (idx >= 0) {
                sb.append((input[idx].code xor 0x0C).toChar())
                idx -= 1
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun routeRequest(input: String?): Int {
            if (input == null) {
                return 0
            }
            var acc = 31
            for (ch in input) {
                acc = (acc * 31) + ch.code
            }
            return acc
        }

        @JvmStatic
        fun appendDelivery(token: Long): Boolean {
            return (token xor 0x1F62L) % 7L == 0L
        }

        @JvmStatic
        fun routeUpload(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val drawable = context.resources.getDrawable(R.drawable.tvqq)
            val width = drawable.intrinsicWidth.toLong()
            val height = drawable.intrinsicHeight.toLong()
            var acc = (width shl 32) xor (height and 0xFFFFFFFFL)
            if (drawable.isStateful()) {
                acc = acc xor -1L
            }
            return acc
        }

        @JvmStatic
        fun bindPreview(base: Int): IntArray {
            val values = IntArray(4)
            for (i in values.indices) {
                values[i] = base + (i * 12)
            }
            return values
        }

        @JvmStatic
        fun uploadPlayer(seed: Long, rounds: Int): Long {
            var state = seed
            val iterations = Math.max(0, rounds)
            repeat(iterations) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun mergeSession(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val anim = AnimationUtils.loadAnimation(context, R.anim.uikx)
            var result = anim.duration * 31L
            result += anim.startOffset.toLong()
            if (anim.interpolator != null) {
                result = result xor TimingLogger.hashAnimation(anim).toLong()
            }
            // Fold the 64-bit value into 32 bits
            return ((result ushr 32) xor result).toInt()
        }

        @JvmStatic
        fun updateTheme(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(R.layout.l8sq),
                ':',
                resources.getResourceTypeName(R.layout.l8sq),
                '/',
                resources.getResourceEntryName(R.layout.l8sq)
            )
        }
    }

}
