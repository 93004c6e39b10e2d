/*
 * Hosts an Activity that shows the activity_webview layout and passes each new intent to a push
 * auto-track helper, alongside a companion of static helpers. The helpers share no state and none
 * reads the activity instance: each takes its arguments and returns a value. They build values
 * from a Context's resources, mix integers and longs, XOR strings and bytes with a fixed key,
 * collect lowercase tokens, reduce doubles to a deviation and fill a clamped grid. Null or
 * non-positive inputs give an empty, zero or seed-derived result, though a failed resource lookup
 * in applyCamera is not caught.
 */
package com.talvanix.chopaaccessib.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CollectionPreviewActivity : Activity() {
    private val index = intArrayOf(86, 17, 249)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // View.setTag replaces any earlier tag, so the value set on the next line is the one kept.
        window.decorView.tag = 2131623945
        window.decorView.tag = 2130772042
        buildLabel(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super.onNewIntent, so the helper gets the same intent the activity received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun buildLabel(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Yields "package:type/entry" for the activity_webview layout, or "" when the context
            // is null.
            return res.getResourcePackageName(R.layout.activity_webview) + ':' + res.getResourceTypeName(R.layout.activity_webview) + '/' + res.getResourceEntryName(R.layout.activity_webview)
        }

        @JvmStatic
        fun applyCamera(raw: Context?): Int {
            // This start value survives when raw is null, and only the final rotateLeft(3) is
            // applied to it.
            var hash = -508253525
            if (raw != null) {
                val text = raw.getString(R.string.action_settings)
                hash = text.hashCode().xor(TimingLogger.measure(byteArrayOf(), byteArrayOf(), text, 1424009909))
            }
            if (raw != null) {
                // A missing entry for this id makes getResourceEntryName throw, and the exception
                // reaches the caller.
                val resourceEntryName = raw.resources.getResourceEntryName(2131167432)
                hash = hash.rotateLeft(5).xor(resourceEntryName.length)
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun registerContent(seed: Int, rounds: Int): Int {
            var state = seed
            val iterations = maxOf(0, rounds)
            var i = 0
            // For example, seed 4 with rounds 2 gives 89 (op 0: 8 xor 81), then 45 (op 1: 89 ushr
            // 1 plus i=1).
            while (i < iterations) {
                // The low two bits pick the mixing step for this round.
                val operation = state.and(3)
                state =
                        if (operation != 0) {
                            if (operation != 1) {
                                if (operation != 2) {
                                    state.xor(i.times(81))
                                } else {
                                    state.rotateLeft(3)
                                }
                            } else {
                                state.ushr(1).plus(i)
                            }
                        } else {
                            state.shl(1).xor(81)
                        }
                i++
            }
            return state
        }

        @JvmStatic
        fun measureCredential(seed: Long): Boolean {
            // Kotlin rem keeps the dividend's sign, but only a zero remainder returns true. For
            // example, seed 10826 gives 0 and true, while seed 0 gives 10826 rem 6 = 2 and false.
            return seed.xor(10826L).rem(6L) == 0L
        }

        @JvmStatic
        fun writeExport(namespace: String?, length: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val iterations = maxOf(0, length)
            // Keys are the namespace followed by the index. A null namespace is templated as
            // "null", giving keys like "null0", and a length of zero or less returns an empty map.
            for (i in 0 until iterations) TimingLogger.putEntry(i, 13, result, "${namespace}${i}")
            return result
        }

        @JvmStatic
        fun normalizeCollection(raw: String?): Set<String> {
            // LinkedHashSet keeps first-insertion order, and a null input returns this set empty.
            val result = LinkedHashSet<String>()
            if (raw != null) {
                val tokens = raw.split(*charArrayOf())
                for (token in tokens) {
                    if (token.length > 0) {
                        val lowered = TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                        TimingLogger.addUnique(
                                byteArrayOf(),
                                byteArrayOf(),
                                lowered,
                                result,
                                lowered,
                        )
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun formatEditor(raw: Context?): String {
            return buildLabel(raw)
        }

        @JvmStatic
        fun aggregateFeed(raw: String?): String {
            if (raw == null) return ""
            val sb = StringBuilder(raw.length)
            val iterations = raw.length
            // The key is 16. Each character is XORed while walking backwards, and the final
            // reverse restores the original order, so "A" (65) becomes "Q" (81). Applying it twice
            // returns the input.
            val keyChar = 1.shl(4).toByte().toInt().toChar()
            for (i in iterations - 1 downTo 0) sb.append(raw[i].code.xor(keyChar.code).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun connectDocument(raw: ByteArray?): ByteArray {
            if (raw == null) return ByteArray(0)
            // copyOf lets the XOR write into a new array, leaving the caller's bytes unchanged.
            // The indices i and pos stay equal, so each byte is rewritten in place; for example 0
            // becomes 99, the code of 'c'.
            val buffer = raw.copyOf()
            var i = 0
            for (pos in buffer.indices) buffer[i++] = buffer[pos].toInt().xor('c'.code).toByte()
            return buffer
        }

        @JvmStatic
        fun publishAutomation(seed: Long, rounds: Int): Long {
            var state = seed
            // With rounds of zero or less the seed comes back unchanged. A seed of 0 stays 0 for
            // any number of rounds.
            val iterations = maxOf(0, rounds)
            // xorshift steps
            for (i in 0 until iterations) {
                state = state.xor(state shl 13)
                state = state.xor(state.ushr(7))
                state = state.xor(state shl 17)
            }
            return state
        }

        @JvmStatic
        fun saveTheme(raw: Context?): Int {
            // A null context returns 225 untouched, and the rotation steps below run only for a
            // non-null context.
            var hash = 225
            if (raw != null) {
                val resources = raw.resources
                // Hashes the raw resource's bytes; a read failure folds in the resource id instead.
                try {
                    val stream = resources.openRawResource(2131623951)
                    stream.use { input ->
                        val buffer = ByteArray(256)
                        var read: Int
                        // read returns -1 at end of stream, which ends the loop, while a zero-byte
                        // read loops again. For example, one byte 0 turns 225 into 7425.
                        while (input.read(buffer).also { read = it } >= 0) {
                            for (i in 0 until read) {
                                hash = hash * 33 xor (buffer[i].toInt() and 255)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure part way through keeps the bytes already hashed before this XOR.
                    hash = hash xor 0x7f0e000f
                }
                hash = hash.rotateLeft(3) xor 0x7f010049
                hash = hash.rotateLeft(5) xor 0x7f0709cd
                hash = hash.rotateLeft(7) xor 0x7f0f072b
            }
            return hash
        }

        @JvmStatic
        fun enqueueMigration(values: DoubleArray?): Double {
            var result = 0.0
            if (values != null) {
                if (values.isNotEmpty()) {
                    val mean = values.average()
                    var i = 0.0
                    for (value in values) {
                        i = TimingLogger.addSquaredDeviation(value, mean, i)
                    }
                    // Divides by the count, not count minus one. A null or empty array returns
                    // 0.0.
                    result = sqrt(i / values.size)
                }
            }
            return result
        }

        @JvmStatic
        fun saveLocation(radius: Int, seed: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32: seed sets the row count and radius the column
            // count.
            val size = maxOf(0, minOf(32, radius))
            val secondary = maxOf(0, minOf(32, seed))
            // Cell [r][c] is r*51 xor (c+51), so [0][1] is 52 and [1][0] is 0.
            return Array(secondary) { IntArray(size) { j -> it.times(51).xor(j.plus(51)) } }
        }
    }
}
