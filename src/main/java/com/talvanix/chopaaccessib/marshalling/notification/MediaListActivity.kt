/*
 * Shows the media list layout and hands each new intent to the analytics library's
 * PushAutoTrackHelper. The companion object gathers static helpers that share no state:
 * resource-based hashes, a shift-xor Long mixer, a two-bit state machine, string transforms and
 * fixed-shape array builders. Each helper depends only on its arguments and, for those taking a
 * Context, on the app's resources. onCreate calls saveDatabase after setContentView.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class MediaListActivity : Activity() {
    private val stateTable = intArrayOf(0x42, 0x50, 0x2e)

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue = SeedHolder(0x42, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        @JvmStatic
        fun bindEditor(values: DoubleArray?): Double {
            val data = values ?: return 0.0
            // Null or empty input returns 0.0 early, so the division by data.size is never by
            // zero.
            if (data.isEmpty()) return 0.0
            val average = data.average()
            var sum = 0.0
            for (value in data) {
                sum = TimingLogger.addSquaredDeviation(value, average, sum)
            }
            return sqrt(sum / data.size)
        }

        @JvmStatic
        fun convertHistory(context: Context?): Int {
            // With a null context none of the mixing runs and the start value 0xd8 (216) is
            // returned unchanged.
            var hash = 0xd8
            if (context != null) {
                val resources = context.resources
                // Folds the raw resource's bytes into the hash; a failed read marks the hash instead.
                try {
                    resources.openRawResource(2131623954).use { stream ->
                        val buffer = ByteArray(256)
                        // Reads in 256-byte chunks until read reports -1 at end of stream.
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            // Masking with 0xff turns each signed byte into 0..255 before it is
                            // folded in.
                            repeat(read) { index ->
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 0x21)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from opening or reading lands here, and the steps below still
                    // run on whatever hash was reached.
                    hash = hash xor 0x7f0e0012
                }
                // These rotate-and-xor rounds run whether or not the read succeeded.
                hash = hash.rotateLeft(3)
                hash = hash xor 0x7f010047
                hash = hash.rotateLeft(5)
                hash = hash xor 0x7f0704f0
                hash = hash.rotateLeft(7)
                hash = hash xor 0x7f0f0154
            }
            return hash
        }

        @JvmStatic
        fun composeBackup(seed: Long, rounds: Int): Long {
            // Applies the 13/7/17 shift-xor steps once per round; zero or negative rounds return
            // the seed as given, and a seed of 0 stays 0.
            var state = seed
            repeat(max(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun allocateAccount(prefix: String?, size: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // Keys are prefix plus index, so a null prefix yields keys such as "null0"; a size of
            // zero or less returns an empty map.
            repeat(max(0, size)) { index -> TimingLogger.putOffsetIndex(index, 0x0f, map, prefix + index) }
            return map
        }

        @JvmStatic
        fun syncCart(text: String?): String {
            val value = text ?: return ""
            val builder = StringBuilder(value.length)
            // The characters are appended back to front and then reversed, so the result keeps the
            // input order with each code xored by 0xe; 'a' (0x61) becomes 'o' (0x6f), and applying
            // it twice restores the text.
            for (index in value.length - 1 downTo 0) {
                builder.append((value[index].code xor 0xe).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun restoreSearch(text: String?): Set<String> {
            // LinkedHashSet keeps first-insertion order and holds each string at most once.
            val set = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    // Empty pieces are dropped before any locale conversion.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun publishMedia(context: Context?): Int {
            var hash: Int
            if (context != null) {
                // Like the resource hash above, a null context skips both stages and only the
                // constant is rotated.
                val text = context.getString(2131690321)
                val salt = TimingLogger.hashSalt(byteArrayOf(), byteArrayOf(), text, 1427608792)
                hash = text.hashCode() xor salt
            } else {
                hash = -508137432
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166671)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun processCache(base: Int): IntArray {
            val values = IntArray(4)
            // Four values ten apart; base 3 gives [3, 13, 23, 33].
            repeat(4) { index -> values[index] = base + index * 10 }
            return values
        }

        @JvmStatic
        fun normalizeEvent(text: String?): Int {
            val value = text ?: return 0
            // Null returns 0 and an empty string returns 0x22 (34); the 31-multiplier hash wraps
            // on overflow.
            var hash = 0x22
            value.forEach { hash = hash * 0x1f + it.code }
            return hash
        }

        @JvmStatic
        fun restoreQueue(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input yields an empty array and large
            // input stops at 32.
            val columns = max(0, min(32, width))
            val rows = max(0, min(32, height))
            // Cell (0,0) is 0 xor 47 = 47, and cell (1,0) is 47 xor 47 = 0.
            return Array(rows) { row -> IntArray(columns) { column -> (row * 47) xor (column + 47) } }
        }

        @JvmStatic
        fun uploadContact(value: Int, rounds: Int): Int {
            var state = value
            repeat(max(0, rounds)) { index ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0xa8
                    1 -> (state ushr 1) + index
                    2 -> state.rotateLeft(3)
                    else -> state xor (index * 0xa8)
                }
            }
            return state
        }

        @JvmStatic
        fun saveDatabase(context: Context?): String {
            // Returns an empty string when the context or its resources are null.
            return context?.resources?.run {
                val pkg = getResourcePackageName(R.layout.activity_media_list)
                val type = getResourceTypeName(R.layout.activity_media_list)
                val name = getResourceEntryName(R.layout.activity_media_list)
                TimingLogger.concatParts(pkg, ':', type, '/', name)
            }.orEmpty()
        }

        @JvmStatic
        fun decodeCamera(values: List<String>?): String {
            // A null list gives an empty string; how separators are placed is left to
            // appendWithSeparator.
            val list = values ?: return ""
            val builder = StringBuilder()
            for (value in list) {
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_media_list)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623948
        window.decorView.tag = 2130772042
        saveDatabase(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Called after super.onNewIntent so the tracker sees the intent the framework delivered.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
