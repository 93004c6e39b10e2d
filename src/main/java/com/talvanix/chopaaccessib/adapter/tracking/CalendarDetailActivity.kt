/*
 * An Android activity shows a layout, sets its window's description and tag when created, and
 * passes each new intent to the Sensors Data push tracking helper. Its companion holds standalone
 * static helpers that turn plain input into derived values: byte and character XOR masks,
 * shift-and-XOR scrambles, a population standard deviation, a small state machine, string hashes
 * and hashes built from resources. The companion declares no fields, so its helpers share no state
 * and need no call order.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class CalendarDetailActivity : android.app.Activity() {

    private val weights = intArrayOf(48, 140, 138)
    private val seedValue = LabelWeight(48, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        @JvmStatic
        fun calculateEditor(data: ByteArray?): ByteArray {
            // A null input yields an empty array rather than null, and copyOf leaves the caller's
            // array untouched.
            if (data == null) return ByteArray(0)
            val result = data.copyOf()
            for (i in result.indices) {
                // XOR with 0x1E undoes itself, so applying this twice restores the input; 0x41
                // becomes 0x5F.
                result[i] = (result[i].toInt() xor 0x1E).toByte()
            }
            return result
        }

        @JvmStatic
        fun compressConsent(context: Context?): android.os.Bundle {
            val bundle = android.os.Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166214)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), com.window.lib.R.string.birthday)
            // When the context or its string is null, the digest is the constant alone.
            val digest =
                context?.getString(com.window.lib.R.string.birthday)?.let {
                    -0x2C12E4B0 xor TimingLogger.computeBundleCode(byteArrayOf(), byteArrayOf(), bundle, it)
                } ?: -0x2C12E4B0
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), digest)
            return bundle
        }

        @JvmStatic
        fun convertAddress(value: Long, rounds: Int): Long {
            var x = value
            // Negative rounds clamp to zero, so the value comes back unchanged; a value of 0 stays
            // 0 for any round count.
            val count = max(0, rounds)
            val iterations = count
            for (i in 0 until iterations) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun copyCache(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            for (i in input.indices.reversed()) {
                sb.append(((input[i].code) xor 0x0F).toChar())
            }
            // The loop appends in reverse and this reverse restores the order, so each character
            // is XORed with 0x0F in place: 'a' (0x61) becomes 'n' (0x6E).
            return sb.reverse().toString()
        }

        @JvmStatic
        fun deduplicateToken(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes clamp to 0..32.
            val safeRows = max(0, min(32, rows))
            val safeCols = max(0, min(32, cols))
            // The outer array has one entry per column and the inner arrays one per row; xor binds
            // looser than * and +, so cell [1][0] is 24 xor 24 = 0.
            return Array(safeCols) { i -> IntArray(safeRows) { j -> i * 24 xor (j + 24) } }
        }

        @JvmStatic
        fun deliverOffline(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before any division by the size.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sumSquares = 0.0
            for (v in values) {
                val d = v - mean
                sumSquares = d * d + sumSquares
            }
            // Divides by n, not n-1: for [1, 3] the mean is 2, the squares sum to 2, and the
            // result is 1.0.
            return sqrt(sumSquares / values.size)
        }

        @JvmStatic
        fun enqueuePlayer(seed: Int, iterations: Int): Int {
            var state = seed
            val count = max(0, iterations)
            for (i in 0 until count) {
                state =
                    when (state and 0x3) {
                        0 -> (state shl 1) xor 0xCA
                        1 -> (state ushr 1) + i
                        2 -> state.rotateLeft(3)
                        else -> state xor (i * 202)
                    }
            }
            return state
        }

        @JvmStatic
        fun groupNotification(seed: Long): Boolean = (seed xor 0x6BCEL) % 9L == 0L

        @JvmStatic
        fun partitionSubscription(values: List<String>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            values.forEach { TimingLogger.appendWithSeparator(it, sb, '|') }
            return sb.toString()
        }

        @JvmStatic
        fun processCredential(input: String?): Set<String> {
            // LinkedHashSet keeps the first-insertion order and holds each string once.
            val result = LinkedHashSet<String>()
            input
                ?.split(*charArrayOf())
                ?.forEach { part ->
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.toLowerCaseWith(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            return result
        }

        @JvmStatic
        fun publishGallery(seed: Int): IntArray = IntArray(4) { i -> seed + i * 2 }

        @JvmStatic
        fun refreshInbox(input: String?): Int {
            if (input == null) return 0
            // A polynomial hash starting at 66 that wraps on Int overflow: "A" gives 66*31+65 =
            // 2111.
            var hash = 66
            input.forEach { hash = hash * 31 + it.code }
            return hash
        }

        @JvmStatic
        fun refreshCalendar(context: Context?): String = context?.packageName ?: ""

        @JvmStatic
        fun syncAddress(context: Context?): Int {
            // A null context returns 264 straight away and skips the rotate-and-XOR chain at the
            // end.
            if (context == null) return 8 * 33
            val resources = context.resources
            var hash = 8 * 33
            try {
                resources.openRawResource(com.window.lib.R.raw.app_icon_foreground).use { stream ->
                    val buffer = ByteArray(256)
                    var read: Int
                    // read returns -1 at end of stream; only the first read bytes are hashed, so a
                    // short last read never mixes in stale buffer bytes.
                    while (stream.read(buffer).also { read = it } >= 0) {
                        for (i in 0 until read) {
                            hash = (hash * 33) xor (buffer[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (ignored: Exception) {
                // Bytes hashed before a failure are kept, and the resource id is folded into that
                // partial hash.
                hash = hash xor com.window.lib.R.raw.app_icon_foreground
            }
            // The same fixed rotate and XOR chain runs after both the success path and the failure
            // path.
            return hash
                .rotateLeft(3)
                .xor(2130772039)
                .rotateLeft(5)
                .xor(2131167575)
                .rotateLeft(7)
                .xor(R.string.feedback_useful)
        }

        @JvmStatic
        fun verifyDocument(context: Context?): Int {
            var hash =
                context?.getString(com.window.lib.R.string.already_running)?.let {
                    it.hashCode() xor TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), it, 1425109231)
                } ?: -508218063
            // Only the entry name's length goes into the hash, not its text.
            val entryName = context?.resources?.getResourceEntryName(2131167806)
            if (entryName != null) {
                val hint = entryName.length
                hash = hash.rotateLeft(5) xor hint
            }
            return hash.rotateLeft(3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tick_screen)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623951)
        // A view keeps one untagged value, so the value set here replaces the one before.
        window.decorView.setTag(2130772043)
        refreshCalendar(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the push helper sees the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Data class equality compares weight and label.
     */
    data class LabelWeight(val weight: Int, val label: String)
}
