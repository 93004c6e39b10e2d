/*
 * An Android activity that, when created, shows a layout, sets a description and tag on the
 * window's root view and reads the app's package name, and that passes each new intent to the push
 * auto-track helper. Its companion holds static helpers that share no state with the activity or
 * with each other: list joiners, a standard-deviation routine, integer and long bit-mixing loops,
 * character and byte XOR transforms, small array and grid builders, and hashes over strings and
 * app resources. Several helpers hand steps to TimingLogger and StringDecoder. Loop counts are
 * clamped with max(0, ...), so a negative count runs no rounds.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class RecoveryActivity : Activity() {
    private val stateTable = intArrayOf(0x21, 0x88, 0x60)
    private val seedValue = WeightedLabel(0x21, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428227)
        // decorView is the window's top-level view, so the description and tag below apply to the
        // whole window.
        val rootView = window.decorView
        rootView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        rootView.tag = 2131623949
        rootView.tag = 2130772044
        checkSecurity(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the push helper sees the same intent the activity received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * As a data class, equality, hashCode and copy are based on both weight and label.
     */
    data class WeightedLabel(
        val weight: Int,
        val label: String,
    )

    companion object {
        @JvmStatic
        fun allocateHistory(names: List<String>?): String {
            // A null list gives an empty string, and so does an empty list, because nothing is
            // appended.
            if (names == null) return ""
            val builder = StringBuilder()
            for (name in names) {
                TimingLogger.appendEntry(name, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun assembleMedia(values: DoubleArray?): Double {
            // Null and empty input both return 0.0, which also avoids dividing by a size of zero
            // below.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sumSquares = 0.0
            for (v in values) {
                sumSquares = TimingLogger.addSquaredDeviation(v, mean, sumSquares)
            }
            // The sum is divided by n, not n - 1, so the result is the population form.
            return sqrt(sumSquares / values.size)
        }

        @JvmStatic
        fun bindUser(seed: Int): IntArray {
            // Element i is seed + 3i; for seed 5 the result is [5, 8, 11, 14]. Large seeds wrap on
            // overflow.
            return IntArray(4) { i ->
                seed + i * 3
            }
        }

        @JvmStatic
        fun calculateHistory(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sumSquares = 0.0
            for (v in values) {
                sumSquares = TimingLogger.addSquaredDeviation(v, mean, sumSquares)
            }
            return sqrt(sumSquares / values.size)
        }

        @JvmStatic
        fun calculateInventory(seed: Int, rounds: Int): Int {
            var hash = seed
            repeat(max(0, rounds)) { i ->
                hash = when (hash and 0x3) {
                    0 -> (hash shl 1) xor 0xCD
                    1 -> (hash ushr 1) + i
                    2 -> hash.rotateLeft(3)
                    else -> hash xor (i * 0xCD)
                }
            }
            return hash
        }

        @JvmStatic
        fun checkFilter(value: String?): Int {
            // This is a polynomial hash seeded with 45, and it wraps on overflow. Null gives 0, ""
            // gives 45, and "A" gives 45*31+65 = 1460.
            return value?.fold(45) { acc, c -> acc * 31 + c.code } ?: 0
        }

        @JvmStatic
        fun composeCart(seed: Int, rounds: Int): Int {
            var state = seed
            repeat(max(0, rounds)) { i ->
                val branch = state and 0x3
                // Same scheme as calculateInventory, but with 0x81. With seed 1 and two rounds:
                // branch 1 gives 0, then branch 0 gives 0 xor 0x81 = 129.
                state = when (branch) {
                    0 -> (state shl 1) xor 0x81
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 0x81)
                }
            }
            return state
        }

        @JvmStatic
        fun compressToken(context: Context?): IntArray {
            val ids = intArrayOf()
            ids.sort()
            return ids
        }

        @JvmStatic
        fun connectContact(context: Context?): Int {
            var hash = 268
            // A null context returns 268 directly and skips the final mixing.
            if (context == null) return hash
            val resources = context.resources
            try {
                // use closes the stream even when reading throws. Each byte is masked to 0..255
                // before it is mixed into hash * 33.
                resources.openRawResource(2131623948).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        for (idx in 0 until read) {
                            hash = (buffer[idx].toInt() and 0xFF) xor (hash * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // Unreadable resource: mix in its id instead
                hash = hash xor 2131623948
            }
            // Three rotate-and-XOR rounds, followed by a final XOR, spread the stream hash across
            // all 32 bits.
            return 0x7F0F01C8 xor
                (((hash.rotateLeft(3) xor 0x7F01004E).rotateLeft(5) xor 0x7F0707C5).rotateLeft(7))
        }

        @JvmStatic
        fun encryptReader(payload: ByteArray?): ByteArray {
            // A null payload gives an empty array rather than null.
            if (payload == null) return ByteArray(0)
            val output = ByteArray(payload.size)
            for (i in output.indices) {
                // XOR with 0x53 is its own inverse, so running the output through again restores
                // the input. For example, 0x41 becomes 0x12.
                output[i] = (payload[i].toInt() xor 0x53).toByte()
            }
            return output
        }

        @JvmStatic
        fun enqueuePreference(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                TimingLogger.appendEntry(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun filterLibrary(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166448)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691085)
                // Without a context, the stored signature stays the base constant. With one, the
                // base is XORed with whatever putStringAndHash returns for this Bundle and the
                // label.
                var signature = 0xD442FADC.toInt()
                if (context != null) {
                    val label = context.getString(2131691085)
                    signature = 0xD442FADC.toInt() xor
                        TimingLogger.putStringAndHash(byteArrayOf(), byteArrayOf(), this, label)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signature)
            }
        }

        @JvmStatic
        fun filterWorkspace(seed: String?): String {
            // Each code is XORed with 1, which flips its lowest bit: 'a' (97) becomes '`' (96).
            // Applying it twice restores the text, and null is treated as "".
            return seed.orEmpty()
                .map { it.code xor 0x01 }
                .joinToString(separator = "") { it.toChar().toString() }
        }

        @JvmStatic
        fun groupSecurity(seed: Long, rounds: Int): Long {
            var x = seed
            repeat(max(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun indexTimeline(seed: String?): String {
            // Works like filterWorkspace, but with 0x0A: 'a' (97) becomes 'k' (107).
            return seed.orEmpty()
                .map { it.code xor 0x0A }
                .joinToString(separator = "") { it.toChar().toString() }
        }

        @JvmStatic
        fun loadReceipt(seed: Int): IntArray {
            // Element i is seed + 10i, so seed 0 gives [0, 10, 20, 30].
            return IntArray(4) { i ->
                seed + i * 10
            }
        }

        @JvmStatic
        fun readNotification(prefix: String?, count: Int): Map<String, Int> {
            // A LinkedHashMap keeps the keys in index order. Because of the string template, a
            // null prefix becomes the text "null", as in "null0".
            val result = LinkedHashMap<String, Int>()
            repeat(max(0, count)) { idx ->
                TimingLogger.putScaled(idx, 13, result, "$prefix$idx")
            }
            return result
        }

        @JvmStatic
        fun refreshToken(context: Context?): String {
            // A null context returns "". Otherwise one builder is passed through each TimingLogger
            // call, and the last call produces the result.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceNames(resources, 2131623951, builder, '/', 2131623951)
            TimingLogger.appendResourceName(builder, ':', resources, 2131167417, '#')
            return TimingLogger.appendStringAndBuild(context, 2131691099, builder)
        }

        @JvmStatic
        fun saveAccount(context: Context?): Int {
            // A null context uses a fixed constant in place of the vendor hash.
            var vendorHash = if (context != null) {
                val vendor = context.getString(2131690015)
                val mixed = TimingLogger.hashWithKey(byteArrayOf(), byteArrayOf(), vendor, 1427372448)
                vendor.hashCode() xor mixed
            } else {
                -508145056
            }
            if (context != null) {
                val aliasName = context.resources.getResourceEntryName(2131167106)
                vendorHash = vendorHash.rotateLeft(5) xor aliasName.length
            }
            // Both paths end with the same left rotation by 3.
            return vendorHash.rotateLeft(3)
        }

        @JvmStatic
        fun scanInbox(rows: Int, cols: Int): Array<IntArray> {
            // The outer array size comes from cols and the inner size from rows, each clamped to
            // 0..32. For x=1 and y=0 the entry is 72 xor 72 = 0; for x=0 and y=1 it is 0 xor 73 =
            // 73.
            return Array(max(0, cols.coerceAtMost(32))) { x ->
                IntArray(max(0, rows.coerceAtMost(32))) { y ->
                    (x * 72) xor (y + 72)
                }
            }
        }

        @JvmStatic
        fun serializeShortcut(rows: Int, cols: Int): Array<IntArray> {
            // Same layout as scanInbox, but with 94, so x=1 and y=0 also gives 0.
            return Array(max(0, cols.coerceAtMost(32))) { x ->
                IntArray(max(0, rows.coerceAtMost(32))) { y ->
                    (x * 94) xor (y + 94)
                }
            }
        }

        @JvmStatic
        fun sortBackup(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, and any remainder of zero counts as true.
            // Passing 0x18461 gives 0, so the result is true.
            return (value xor 0x18461L) % 9L == 0L
        }

        @JvmStatic
        fun uploadGallery(input: String?): Set<String> {
            // Being a LinkedHashSet, it keeps one copy of each entry, in the order entries were
            // first added.
            val result = LinkedHashSet<String>()
            if (input != null) {
                for (part in input.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun writeHistory(seed: String?): Int {
            // The same hash as checkFilter, but seeded with 73: null gives 0 and "" gives 73.
            return seed?.fold(73) { acc, c -> acc * 31 + c.code } ?: 0
        }

        fun checkSecurity(context: Context?): String {
            return context?.packageName.orEmpty()
        }

        @JvmStatic
        fun decryptSecurity(context: Context?): String {
            // Delegates directly to checkSecurity, so both return the same value.
            return checkSecurity(context)
        }
    }
}
