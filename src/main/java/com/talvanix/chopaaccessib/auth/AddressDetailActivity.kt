/*
 * An Android activity that inflates one layout, sets a content description and a tag on its decor
 * view, and forwards new intents to the Sensors Data push tracking helper. Its companion object
 * holds static helpers that read no instance state and mostly do not call one another:
 * resource-name builders, byte and string hashes, token sets, a standard deviation, xorshift
 * rounds, byte masking and Bundle assembly. Several helpers hand their work to TimingLogger and
 * StringDecoder, so their exact output depends on those calls. A null Context or input returns a
 * fixed default instead of throwing.
 */
package com.talvanix.chopaaccessib.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class AddressDetailActivity : Activity() {
    private val seedValues = intArrayOf(93,47,47)
    /**
     * Combiner declares no members, so this instance carries no behavior of its own.
     */
    private val combiner: Combiner = CombinerImpl()

    companion object {
        // Builds a "package:type/entry" name for the same layout that onCreate inflates, or an
        // empty string when there is no context.
        @JvmStatic
        fun resolveProfile(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(R.layout.ic_captcha_win) + ':' + res.getResourceTypeName(R.layout.ic_captcha_win) + '/' + res.getResourceEntryName(R.layout.ic_captcha_win)
        }


        // Hashes the bytes of a raw resource; a failed read folds a fixed constant into the partial hash.
        @JvmStatic
        fun applyCamera(context: Context?): Int {
            // A null context returns this start value as it is, skipping the three rotate-and-xor
            // steps below.
            var total = 0x108
            if (context == null) return total
            val resources = context.resources
            try {
                resources.openRawResource(R.raw.wd).use {
                    val buffer = ByteArray(256)
                    var read: Int
                    while (it.read(buffer).also { read = it } >= 0) {
                        var i = 0
                        while (i < read) {
                            // Multiply-by-33 then xor with the unsigned byte; Int overflow wraps.
                            // For one byte 0x01 the total goes from 264 to 264*33 xor 1 = 8713.
                            total = (total * 0x21) xor (buffer[i].toInt() and 0xFF)
                            i++
                        }
                    }
                }
            } catch (e: Exception) {
                total = total xor 0x7F0E000F
            }
            // These three rotate-xor steps run after both the successful read and the failed one.
            val mixed = Integer.rotateLeft(total, 3) xor 0x7F01004B
            val shifted = Integer.rotateLeft(mixed, 5) xor 0x7F0708C8
            return Integer.rotateLeft(shifted, 7) xor 0x7F0F0699
        }

        @JvmStatic
        fun archiveQueue(context: Context?): Int {

            // With a context, the string resource is hashed through TimingLogger with a fixed seed
            // and then xored with its own String.hashCode; without one, a fixed constant is used.
            var hash = if (context != null) {
                val label = context.getString(R.string.close_background_service)
                val seeded = TimingLogger.hashWithSeed(
                    byteArrayOf(),
                    byteArrayOf(),
                    label,
                    1423800473
                )
                seeded xor label.hashCode()
            } else {
                -508260281
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.common_captcha_loading_loading01)
                // Folds in the length of a drawable's entry name, so renaming that resource
                // changes the result.
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        // Each non-empty token is lower-cased with Locale.US and added through
        // TimingLogger.addUnique; the set form means duplicates collapse. A null input gives an
        // empty set.
        @JvmStatic
        fun assembleCatalog(raw: String?): Set<String> {
            val out = mutableSetOf<String>()
            if (raw == null) return out
            val tokens =
                raw.split(*charArrayOf())
            var i = 0
            while (i < tokens.size) {
                val t = tokens[i]
                if (t.isNotEmpty()) {
                    val normalized = TimingLogger.lowerCase(byteArrayOf(),
                        byteArrayOf(), Locale.US, t, Locale.US)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
                i++
            }
            return out
        }

        // Standard deviation of the samples; 0.0 for null or empty input.
        @JvmStatic
        fun collectCatalog(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var acc = 0.0
            var i = 0
            while (i < samples.size) {
                acc = TimingLogger.accumulateSquare(samples[i], mean, acc)
                i++
            }
            // Dividing by the sample count, not count minus one, gives the population form.
            val variance = acc / samples.size
            return sqrt(variance)
        }

        // Repeats the steps of assembleCatalog on its input.
        @JvmStatic
        fun collectClipboard(input: String?): Set<String> {
            val out = mutableSetOf<String>()
            if (input == null) return out
            val tokens =
                input.split(*charArrayOf())
            var i = 0
            while (i < tokens.size) {
                val t = tokens[i]
                if (t.isNotEmpty()) {
                    val normalized = TimingLogger.lowerCase(byteArrayOf(),
                        byteArrayOf(), Locale.US, t, Locale.US)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
                i++
            }
            return out
        }

        @JvmStatic
        fun compressArchive(items: List<String?>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            var i = 0

            while (i < items.size) {
                val element = items[i]
                // A null element throws at once, and the text built so far is dropped; the index
                // advances only for non-null elements.
                if (element == null) {
                    val message = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    )
                    throw NullPointerException(message)
                } else {
                    TimingLogger.appendWithSeparator(element, sb, '|')
                    i++
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun connectAddress(limit: Int, bufferSize: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative argument yields an empty matrix. The
            // limit gives the column count and bufferSize gives the row count.
            val columns = max(0, min(32, limit))
            val rows = max(0, min(32, bufferSize))
            val matrix = Array(rows) { row ->
                val inner = row
                // Multiplication binds tighter than the infix xor. At row 1, column 2: (2+80) xor
                // 80 = 82 xor 80 = 2.
                IntArray(columns) { i -> (i + 0x50) xor inner * 0x50 }
            }
            return matrix
        }

        @JvmStatic
        fun decompressCalendar(bytes: ByteArray?): ByteArray {
            val original = bytes ?: return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged; masking the result again with
            // 0x64 restores the input.
            val result = original.copyOf()
            var i = 0
            while (i < result.size) {
                val b = result[i].toInt()
                result[i] = (b xor 0x64).toByte()
                i++
            }
            return result
        }

        @JvmStatic
        fun filterFilter(value: Long): Boolean {
            val mixed = value xor 0x10D61
            val divisor = 3L
            // Kotlin's remainder keeps the sign of the dividend, but a comparison with zero still
            // holds for negative values. Example: value 0 gives 68961, which is divisible by 3, so
            // the result is true.
            return mixed % divisor == 0L
        }

        @JvmStatic
        fun indexNavigation(base: Int): IntArray {
            // Always four entries: base, base+6, base+12, base+18, with Int wraparound.
            val auto = IntArray(4)
            for (idx in 0 until auto.size) {
                auto[idx] = base + idx * 6
            }
            return auto
        }


        @JvmStatic
        fun normalizeSession(seed: Int, steps: Int): Int {
            var value = seed
            val safe = max(0, steps)
            for (i in 0 until safe) {
                // The low two bits of the current value pick the step. Seed 0 with two steps: 0
                // becomes 0xDB (219); 219 has low bits 3, so it becomes 219 xor 219 = 0.
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 0xDB
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 0xDB)
                }
            }
            return value
        }

        @JvmStatic
        fun observeMigration(context: Context?): Bundle {
            // Keys come from StringDecoder; if two keys decode to the same text, Bundle keeps only
            // the later value.
            val bundle = Bundle().apply {
                putInt(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ), 2131623950
                )
                putInt(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ), R.anim.cover_top_slide_in
                )
                putInt(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ), R.drawable.company_book_document_icon
                )
                putInt(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ), R.string.ask_whether_open_logcat
                )
            }

            val seed = 0xD3D412AE.toInt()
            // Without a context the marker is just the seed, since xor with zero leaves it
            // unchanged.
            val marker = if (context == null) {
                seed xor 0x0
            } else {
                val label = context.getString(R.string.ask_whether_open_logcat)
                val hash = TimingLogger.putStringAndHash(
                    byteArrayOf(),
                    byteArrayOf(),
                    bundle,
                    label
                )
                hash xor seed
            }

            bundle.putInt(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ), marker)
            return bundle
        }

        // Xorshift rounds.
        @JvmStatic
        fun refreshFilter(seed: Long, rounds: Int): Long {
            var value = seed
            val safe = max(0, rounds)
            for (i in 0 until safe) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun scheduleNotification(input: String?): Int {
            // A null input gives 0 and an empty string gives 84. For "a": 84*31+97 = 2701.
            if (input == null) return 0
            var h = 84
            for (ch in input) h = h * 31 + ch.code
            return h
        }

        @JvmStatic
        fun storeArchive(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            // Walks the input backwards while xoring each code with 2; the final reverse puts the
            // output back in input order, so "a" becomes "c".
            while (i >= 0) {
                val c = input[i].code
                sb.append((c xor 2).toChar())
                i--
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun storeNavigation(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()

            val code1 = R.raw.oq
            val code2 = R.raw.oq

            // The same raw resource ID is passed as both resource arguments.
            TimingLogger.appendResource(res, code1, sb, '/', code2)

            val separator1 = ':'

            val code3 = R.drawable.company_book_document_icon

            val separator2 = '#'

            TimingLogger.appendChar(sb, separator1, res, code3, separator2)

            val code4 = 2131691334

            // The result is whatever TimingLogger.buildString produces from the context, this
            // number and the text appended so far.
            return TimingLogger.buildString(context, code4, sb)
        }

        // Xorshift rounds.
        @JvmStatic
        fun uploadEvent(seed: Long, rounds: Int): Long {
            var value = seed
            val safe = max(0, rounds)
            for (i in 0 until safe) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun writeAutomation(prefix: String?, count: Int): Map<String, Int> {
            // A linked map keeps the keys in insertion order. A null prefix turns into the text
            // "null" in the concatenation below, giving keys like "null0".
            val map = linkedMapOf<String, Int>()
            val total = max(0, count)
            for (i in 0 until total) {
                TimingLogger.putEntry(i, 0x5, map, prefix + i)
            }
            return map
        }

        // Delegates to resolveProfile, so the result is never null despite the nullable return
        // type.
        @JvmStatic
        fun selectProfile(context: Context?): String? {
            return resolveProfile(context)
        }
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // Called after super so the tracking helper receives the intent that has just been
        // delivered.
        PushAutoTrackHelper.onNewIntent(this, newIntent)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the same layout that resolveProfile names.
        setContentView(R.layout.ic_captcha_win)

        val _tmpHint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.window.decorView.contentDescription = _tmpHint

        this.window.decorView.tag = 2131623948
        // This assignment replaces the previous tag, so only this value stays on the decor view.
        this.window.decorView.tag = 2130772042
        // The returned resource name is not kept.
        selectProfile(this)

    }

    /**
     * Declares no members; CombinerImpl below only implements it for the combiner field.
     */
    interface Combiner

    class CombinerImpl : Combiner
}
