/*
 * Shows a fixed layout in an Activity, tags its root view, and forwards new intents to the Sensors
 * Analytics push helper. The companion object gathers stateless static helpers: an XOR string
 * transform, integer hashes over strings, resources and a raw resource stream, a bounded XOR grid,
 * a step-driven integer mixer, a mean-based spread measure, a locale-normalized token set, and a
 * '|' joiner. onCreate resolves the layout id to its package:type/entry name through
 * buildResourceName, and catalogExport returns the same name. Each helper that takes a nullable
 * argument returns a fixed default for null.
 */
package com.talvanix.chopaaccessib.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AddressActivity : Activity() {
    private val defaultValues = intArrayOf(40, 82, 128)

    class SeedConfig(val weight: Int, val label: String)

    private val seedValue = SeedConfig(40, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428793)
        window.decorView
            .setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        window.decorView.setTag(2131623952)
        window.decorView.setTag(2130772042)
        ResourceNameHelper.buildResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new intent to the Sensors Analytics push auto-track helper after the
        // framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ResourceNameHelper {
        /**
         * XORs each char with 0x0B in original order, since the backward loop is undone by
         * reverse(); 'a' (0x61) becomes 'j' (0x6A). Null yields an empty string.
         */
        @JvmStatic
        fun decryptPlayer(s: String?): String {
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            var index = s.length - 1
            while (index >= 0) {
                builder.append((s[index].code xor 0x0B).toChar())
                index -= 1
            }
            return builder.reverse()
                .toString()
        }

        @JvmStatic
        fun rebuildPreference(context: Context?): Int {
            // This seed is kept only when context is null, and then the result is the seed rotated
            // left by 3. Otherwise the string's hash XOR seedHash replaces it.
            var acc = -508213319
            if (context != null) {
                val value = context.getString(R.string.dj30)
                val localeSeed = TimingLogger.seedHash(byteArrayOf(), byteArrayOf(), value, 1_425_256_295)
                acc = value.hashCode() xor localeSeed
            }
            if (context != null) {
                val value = context.resources.getResourceEntryName(2131166071)
                acc = acc.rotateLeft(5) xor value.length
            }
            acc = acc.rotateLeft(3)
            return acc
        }

        @JvmStatic
        fun saveShipment(i: Int, j: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid and large
            // input gives at most 32x32.
            val width = maxOf(0, minOf(32, i))
            val height = maxOf(0, minOf(32, j))
            // The empty placeholder rows are each replaced below, so every returned row has
            // exactly width cells.
            val rows = Array(height) { IntArray(0) }
            var r = 0
            while (r < height) {
                val rowArray = IntArray(width)
                var c = 0
                while (c < width) {
                    // Example: row 0, column 1 is 5 xor 0 = 5, and row 1, column 0 is 4 xor 4 = 0.
                    rowArray[c] = (c + 4) xor (r * 4)
                    c += 1
                }
                rows[r] = rowArray
                r += 1
            }
            return rows
        }

        // Hashes the raw resource; a failed read folds a marker into the hash.
        @JvmStatic
        fun parseInvoice(context: Context?): Int {
            // A null context returns this seed directly, skipping both the stream hash and the
            // constant mixing below.
            var acc = 0x00000093
            if (context == null) {
                return acc
            }
            val resources = context.resources
            try {
                // use closes the stream before any exception reaches the catch below.
                resources.openRawResource(2131623948).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        var chunkIndex = 0
                        while (chunkIndex < read) {
                            val value = buffer[chunkIndex].toInt() and 0xFF
                            // This parses as (acc * 33) xor value, with Int overflow wrapping.
                            // From the seed 147, a byte 0x01 gives 4851 xor 1 = 4850.
                            acc = acc * 33 xor value
                            chunkIndex += 1
                        }
                    }
                }
            } catch (e: Exception) {
                // Bytes hashed before the failure stay in acc. The marker makes the result differ
                // from a successful read of the same bytes.
                acc = acc xor 0x7F0E000C
            }
            // The rotate and XOR steps run in a fixed order. entryXor is declared early but
            // applied last, and reordering the steps changes every result.
            acc = acc.rotateLeft(3)
            val typeXor = 0x7F010049
            val entryXor = 0x7F0F0196
            acc = acc xor typeXor
            acc = acc.rotateLeft(5)
            val idXor = 0x7F070A3E
            acc = acc xor idXor
            acc = acc.rotateLeft(7)
            acc = acc xor entryXor
            return acc
        }

        @JvmStatic
        fun dispatchShortcut(i: Int, j: Int): Int {
            var cursor: Int = i
            // A negative step count is treated as zero, so i is returned unchanged.
            val limit = maxOf(0, j)
            var step = 0
            while (step < limit) {
                // The low two bits pick each step's transform. For example, i = 0 and j = 2 give 0
                // → 132 (0 shl 1 xor 0x84), then 132 → 396 (264 xor 132), since both values end in
                // binary 00.
                when (cursor and 3) {
                    0 -> cursor = (cursor shl 1) xor 0x84
                    1 -> cursor = (cursor ushr 1) + step
                    2 -> cursor = cursor.rotateLeft(3)
                    else -> cursor = cursor xor (step * 132)
                }
                step += 1
            }
            return cursor
        }

        @JvmStatic
        fun compressAddress(ds: DoubleArray?): Double {
            // Null and empty input return 0.0 before the division, so ds.size is never zero there.
            if (ds == null) {
                return 0.0
            }
            if (ds.isEmpty()) {
                return 0.0
            }
            val avg = ds.average()
            var accumulator = 0.0
            var index = 0
            while (index < ds.size) {
                val value = ds[index]
                accumulator = TimingLogger.addSquaredDeviation(value, avg, accumulator)
                index += 1
            }
            // The total from TimingLogger.addSquaredDeviation is divided by the count, not the
            // count minus one, before taking the square root.
            return sqrt(accumulator / ds.size)
        }

        /**
         * Null gives an empty set. Non-empty fragments are normalized with Locale.US and kept once
         * each in first-seen order.
         */
        @JvmStatic
        fun validateDashboard(s: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (s == null) {
                return result
            }
            val fragments = s.split(*charArrayOf())
            for (fragment in fragments) {
                if (fragment.length > 0) {
                    val locale = Locale.US
                    val normalized = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, fragment, locale)
                    unnamed.TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }

        @JvmStatic
        fun catalogExport(context: Context?): String {
            return buildResourceName(context)
        }

        /**
         * Resolves the layout set in onCreate to package:type/entry. A null context gives an empty
         * string, and an unknown id throws Resources.NotFoundException.
         */
        fun buildResourceName(context: Context?): String {
            if (context == null) {
                return ""
            }
            val res = context.resources
            return TimingLogger.joinResource(
                res.getResourcePackageName(2131428793),
                ':',
                res.getResourceTypeName(2131428793),
                '/',
                res.getResourceEntryName(2131428793)
            )
        }

        /**
         * Null gives an empty string; otherwise each entry goes to TimingLogger.appendTo with '|'
         * in list order.
         */
        @JvmStatic
        fun connectInventory(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (entry in list) {
                TimingLogger.appendTo(entry, builder, '|')
            }
            return builder.toString()
        }

        /**
         * A polynomial hash seeded with 20 and multiplier 31, wrapping on overflow. "ab" gives
         * 20*31 + 97 = 717, then 717*31 + 98 = 22325. Null returns 0.
         */
        @JvmStatic
        fun assembleFeedback(s: String?): Int {
            if (s == null) {
                return 0
            }
            var acc = 20
            for (ch in s) {
                acc = acc * 31 + ch.code
            }
            return acc
        }
    }
}
