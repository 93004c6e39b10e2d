/*
 * Holds stateless numeric, byte, string and collection helpers in the companion, plus an activity
 * that sets its layout and decor-view metadata when created. The helpers share no state and need
 * no call order; each reads only its arguments and, for the context-taking ones, app resources and
 * strings. Several derive an Int by rotating and xoring constants into a hash of a raw resource or
 * string. When the activity gets a new intent, it passes it to the push tracking helper.
 */
package com.talvanix.chopaaccessib.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class InventoryActivity : Activity() {

    companion object {

        @JvmStatic
        fun scanProduct(intent: Long): Boolean {
            // True exactly when intent's low three bits match the constant's, e.g. 6 xor 0x19f6 =
            // 0x19f0, a multiple of 8.
            return (intent xor 0x19f6L) % 8L == 0L
        }

        @JvmStatic
        fun balanceCollection(left: Long, right: Int): Long {
            var index = left
            var bucket = 0
            // Runs xorshift rounds with shifts 13, 7, 17; a negative count runs none and returns
            // left unchanged, and zero input stays zero.
            while (bucket < maxOf(0, right)) {
                index = index xor (index shl 13)
                index = index xor (index ushr 7)
                index = index xor (index shl 17)
                bucket += 1
            }
            return index
        }

        @JvmStatic
        fun observeCollection(source: ByteArray?): ByteArray {
            var i = 0
            if (source == null) return ByteArray(0)
            // Works on a copy so the caller's array is untouched; applying this twice gives back
            // the original bytes.
            val buffer = source.copyOf()
            while (i < buffer.size) {
                buffer[i] = (buffer[i].toInt() xor 0x69).toByte()
                i += 1
            }
            return buffer
        }

        @JvmStatic
        fun composeTheme(n: Int, steps: Int): Int {
            var index = n
            var v = 0
            var t = v
            while (t < maxOf(0, steps)) {
                // The next step is picked by the current value's low two bits, e.g. n=0, steps=1
                // gives (0 shl 1) xor 0xBF = 191.
                index = when (index and 3) {
                    0 -> (index shl 1) xor 0xBF
                    1 -> (index ushr 1) + t
                    2 -> Integer.rotateLeft(index, 3)
                    else -> index xor (t * 0xBF)
                }
                t += 1
            }
            return index
        }

        @JvmStatic
        fun registerClipboard(prefix: String?, maxItems: Int): Map<String, Int> {
            var i = 0
            val out = LinkedHashMap<String, Int>()
            while (i < maxOf(0, maxItems)) {
                // A null prefix is rendered as "null" by the template; keys keep insertion order,
                // e.g. prefix "k", maxItems 2 gives k0=0, k1=10.
                out["$prefix$i"] = i * 10
                i += 1
            }
            return out
        }

        @JvmStatic
        fun encodeAutomation(seed: Int): IntArray {
            var i = 0
            val out = IntArray(4)
            while (i < 4) {
                // Seed 5 gives [5, 13, 21, 29].
                out[i] = seed + (i * 8)
                i += 1
            }
            return out
        }

        @JvmStatic
        fun scanWorkspace(values: List<String?>?): String {
            var value: String? = null
            if (values == null) return ""
            val builder = StringBuilder()
            var i = 0
            while (i < values.size) {
                value = values[i] as String
                builder.append(value)
                // Every element gets a trailing separator, so ["a","b"] gives "a|b|".
                builder.append('|')

                i += 1
            }
            value = builder.toString()
            return value
        }

        @JvmStatic
        fun scheduleContact(raw: String?): String {
            var index = 0
            var second = 0
            if (raw == null) return ""
            val out = StringBuilder(raw.length)
            // Walks from the last character back to the first, xoring each with 0x12; an empty
            // string skips the loop.
            index = raw.length - 1
            if (index >= 0) {
                do {
                    val i = index - 1
                    second = (raw[index].code xor 0x12).toChar().code
                    out.append(second.toChar())
                    index = i
                } while (i >= 0)
            }

            // Reversing restores input order, so "A" (0x41) becomes "S" (0x53).
            return out.reverse().toString()
        }

        @JvmStatic
        fun uploadRequest(context: Context?): Int {
            var hash = 281
            if (context != null) {
                val resources = context.resources
                try {
                    // Hashes the raw resource in 256-byte chunks as hash*33 xor unsigned byte.
                    resources.openRawResource(2131623952).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                hash = (hash * 33) xor (buffer[index].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (_: Exception) {
                    // On a read failure the partial hash is kept and a constant is folded in.
                    hash = hash xor 0x7F0E0010.toInt()
                }
                // Three rotate-and-xor rounds run only with a context; a null context returns 281.
                val inlineId = hash.rotateLeft(3) xor 0x7F010048
                val willCenter = inlineId.rotateLeft(5) xor 0x7F070377
                hash = willCenter.rotateLeft(7) xor 0x7F0F048E
            }
            return hash
        }

        @JvmStatic
        fun loadFulfillment(context: Context?): Int {
            // A null context or string falls back to a fixed value.
            var resId = context?.getString(2131690115)?.let { text -> text.hashCode() xor 1424150277 } ?: -508248997
            // Mixes in the length of a resource entry name when a context exists.
            resId = if (context != null) (resId.rotateLeft(5)) xor context.resources.getResourceEntryName(2131166125).length else resId
            return resId.rotateLeft(3)
        }

        @JvmStatic
        fun loadMembership(context: Context?): String {
            return context?.let { value ->
                val target = value.resources
                // Gives "package:type/entry" for the same id onCreate passes to setContentView.
                return target.getResourcePackageName(2131429556) + ':' + target.getResourceTypeName(2131429556) + '/' + target.getResourceEntryName(2131429556)
            } ?: ""
        }

        @JvmStatic
        fun decodeTelemetry(input: DoubleArray?): Double {
            val scores = ArrayList<Double>()
            // Null or empty input returns 0.0 before the mean is taken.
            if (input == null || input.isEmpty()) return 0.0
            val mean = input.average()
            var i = 0
            while (i < input.size) {
                val deduction = input[i]
                val isEligible = (deduction - mean) * (deduction - mean)
                scores.add(isEligible)
                i += 1
            }
            // Population standard deviation, e.g. [1, 3] has mean 2, squared deviations 1 and 1,
            // result 1.0.
            return sqrt(scores.average())
        }

        @JvmStatic
        fun combineDownload(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32; cell (0,1) is 84 xor 84 = 0.
            return Array(maxOf(0, minOf(32, height))) { y ->
                IntArray(maxOf(0, minOf(32, width))) { x -> (x + 84) xor (y * 84) }
            }
        }

        @JvmStatic
        fun aggregateCart(left: String?): Int {
            if (left == null) return 0
            var hash = 60
            left.forEach {
                // Polynomial hash seeded with 60, wrapping on Int overflow; "" gives 60 and "a"
                // gives 31*60+97 = 1957.
                hash = (31 * hash) + it.code
            }
            return hash
        }

        @JvmStatic
        fun verifyInbox(context: Context?): Bundle = android.os.Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167132)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691089)
            // The last entry is the string's hash xored with a constant, or a fixed fallback when
            // there is no context or string.
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), context?.getString(2131691089)?.let { text ->
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
                0xD4233009.toInt() xor text.hashCode()
            } ?: -735891447)
        }

        @JvmStatic
        fun createFilter(source: String?): Set<String> {
            val values = linkedSetOf<String>()
            source?.split(*charArrayOf())?.forEach {
                // Empty pieces are skipped, lowercasing uses Locale.US so results do not vary with
                // device locale, and the set drops duplicates in first-seen order.
                if (it.isNotEmpty()) values += it.lowercase(Locale.US)
            }
            return values
        }
    }

    private val seedValues = intArrayOf(90, 152, 204)
    private val combiner: Combiner = object : Combiner {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429556)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623954)
        window.decorView.setTag(2130772037)
        loadMembership(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass has handled the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Combiner
}
