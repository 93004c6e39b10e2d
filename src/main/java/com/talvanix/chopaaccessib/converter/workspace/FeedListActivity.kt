/*
 * An Android activity that shows a layout, sets a content description and tags on its window's
 * decor view, and builds a resource-name string when created. New intents are handed to the
 * imported push auto-track helper. The companion holds static helpers that turn their arguments
 * into grids, strings, sets, maps and integer hashes. The helpers share no state with the activity
 * instance, and onCreate calls only transformStorage, without keeping its result.
 */
package com.talvanix.chopaaccessib.converter.workspace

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
import unnamed.InlineHelpers
import unnamed.TimingLogger

class FeedListActivity : Activity() {
    class SeededCursor(state: Long)

    private val cursor = SeededCursor(76870)
    private val weights = intArrayOf(86, 156, 242)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xgkfc)
        window.decorView.contentDescription = TimingLogger.safeDecode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623950)
        /**
         * setTag(Object) holds a single tag per view, so this call replaces the value set just
         * above.
         */
        window.decorView.setTag(2130772037)
        transformStorage(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass call, so the tracking helper sees the intent once the activity
        // has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun appendFeed(count: Int, limit: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. For example, count 40 and limit -3 give width 32
            // and height 0, which is an empty array. Cell (1,2) is 59 xor 61 = 6.
            val width = max(0, min(32, count))
            val height = max(0, min(32, limit))
            return Array(height) { i -> IntArray(width) { j -> (i * 59) xor (j + 59) } }
        }

        @JvmStatic
        fun connectFeed(query: List<String>?): String {
            val feed = if (query == null) {
                ""
            } else {
                // Each element, the builder and '|' go to appendPart in list order. A null list
                // gives an empty string.
                buildString { query.forEach { InlineHelpers.appendPart(it, this, '|') } }
            }
            return feed
        }

        @JvmStatic
        fun normalizeBackup(query: String?): String {
            val backup = if (query == null) {
                ""
            } else {
                buildString(query.length) {
                    // The loop walks backwards and the result is reversed at the end, so each char
                    // is XORed with 22 in its original position. For example, "A" (65) becomes 'W'
                    // (87), and applying the method twice restores the input.
                    for (k in query.length - 1 downTo 0) append((query[k].code xor 22).toChar())
                }
            }
            return backup.reversed()
        }

        @JvmStatic
        fun resolveHistory(current: Int): IntArray {
            // Returns four values stepping by 8. For example, 5 gives [5, 13, 21, 29].
            return IntArray(4) { i -> current + (i * 8) }
        }

        @JvmStatic
        fun estimateUser(offsets: DoubleArray?): Double {
            // The early return keeps the later division by size from ever dividing by zero.
            if (offsets == null || offsets.isEmpty()) return 0.0
            val mean = offsets.average()
            var sum = 0.0
            for (value in offsets) sum = InlineHelpers.accumulateDeviation(value, mean, sum)
            return sqrt(sum / offsets.size)
        }

        @JvmStatic
        fun compressBookmark(fetch: String?): Set<String> {
            val bookmark = LinkedHashSet<String>()
            // With no delimiters, split yields the whole string as one element, so at most one
            // entry reaches the insertion-ordered set. An empty string adds nothing.
            fetch?.split(*charArrayOf()).orEmpty().forEach { entry ->
                if (entry.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = InlineHelpers.normalizeCase(byteArrayOf(), byteArrayOf(), locale, entry, locale)
                    InlineHelpers.addToSet(byteArrayOf(), byteArrayOf(), normalized, bookmark, normalized)
                }
            }
            return bookmark
        }

        @JvmStatic
        fun createMigration(limit: Int, count: Int): Int {
            var migration = limit
            for (i in 0 until max(0, count)) {
                migration =
                    when (migration and 3) {
                        0 -> (migration shl 1) xor 75
                        1 -> (migration ushr 1) + i
                        2 -> migration.rotateLeft(3)
                        else -> migration xor (i * 75)
                    }
            }
            return migration
        }

        @JvmStatic
        fun verifyAttachment(afterId: Context?): Int {
            var authority = 0x108
            // A null context returns the seed 0x108 with no mixing.
            if (afterId != null) {
                val resources = afterId.resources
                // Any failure while reading the raw resource perturbs the hash instead of aborting
                try {
                    resources.openRawResource(2131623954).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            // read returns -1 at end of stream. Only the first `read` bytes of the
                            // reused buffer are valid.
                            if (read < 0) break
                            for (k in 0 until read) {
                                // Masking with 0xff turns the signed byte into 0..255 before
                                // folding it in.
                                authority = (buffer[k].toInt() and 0xff) xor (authority * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    authority = authority xor 0x7f0e0012
                }
                authority = 0x7f0f07b1 xor
                    (((authority.rotateLeft(3) xor 0x7f010048).rotateLeft(5) xor 0x7f070a0d).rotateLeft(7))
            }
            return authority
        }

        @JvmStatic
        fun parseSearch(input: String?, count: Int): Map<String, Int> {
            val digest = LinkedHashMap<String, Int>()
            for (i in 0 until max(0, count)) {
                // A string template renders null as "null". For example, input "a" with count 2
                // gives keys "a0" and "a1".
                val key = "$input$i"
                InlineHelpers.putEntry(i, 3, digest, key)
            }
            return digest
        }

        @JvmStatic
        fun extractCheckout(payload: String?): Int {
            var checksum = 55
            // A null payload returns 0, but an empty string returns the seed 55. For example, "A"
            // gives 55*31+65 = 1770.
            if (payload == null) return 0
            payload.forEach { ch -> checksum = checksum * 31 + ch.code }
            return checksum
        }

        @JvmStatic
        fun assembleDashboard(prompt: Context?): Int {
            var dashboard: Int
            // Without a context, the constant only gets the final rotation. Otherwise both
            // context-based steps mix in.
            if (prompt != null) {
                val text = prompt.getString(R.string.mvqq)
                val seed = InlineHelpers.seededHash(byteArrayOf(), byteArrayOf(), text, 1423950203)
                dashboard = text.hashCode() xor seed
            } else {
                dashboard = -508255451
            }
            if (prompt != null) {
                val entryName = prompt.resources.getResourceEntryName(2131167772)
                dashboard = dashboard.rotateLeft(5) xor entryName.length
            }
            return dashboard.rotateLeft(3)
        }

        @JvmStatic
        fun allocateAttachment(templateId: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so only exact multiples of 5 after the
            // XOR return true. For example, 0x14F4 XORs to 0 and returns true.
            return (templateId xor 0x14F4L) % 5L == 0L
        }

        @JvmStatic
        fun transformStorage(context: Context?): String {
            if (context == null) {
                return ""
            }
            // The three getResource*Name calls use the same id and throw
            // Resources.NotFoundException if that id is absent. Their results go to concatParts in
            // package, type, entry order.
            val resources = context.resources
            return InlineHelpers.concatParts(
                resources.getResourcePackageName(2131427976),
                ':',
                resources.getResourceTypeName(2131427976),
                '/',
                resources.getResourceEntryName(2131427976),
            )
        }
    }
}
