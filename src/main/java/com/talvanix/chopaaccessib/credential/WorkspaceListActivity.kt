/*
 * Shows a layout in an Activity, sets properties on the window's root view, runs the
 * voucher-building helper when created, and forwards each new intent to the Sensors Data
 * push-tracking helper after the framework has handled it. The companion object holds static
 * helpers that hash, mix, XOR or reshape their inputs. Several helpers only forward to another
 * one, so both names give the same result. The companion has no fields, so calls share no state
 * and may come in any order. Helpers that take a Context read its resources and fall back to a
 * fixed value or empty result when it is null.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class WorkspaceListActivity : Activity() {

    /**
     * Holds a weight and a label; as a data class it gets value equality, hashCode and copy.
     */
    data class WeightedEntry(
        val weight: Int,
        val label: String,
    )

    private val stateTable = intArrayOf(0x4f, 0x4c, 0xdc)
    private val seedValue = WeightedEntry(
        weight = 0x4f,
        label = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xgj2_home)
        window.decorView.also { decor ->
            decor.contentDescription = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
            decor.tag = 2131623945
            decor.tag = 2130772038
        }
        /**
         * The returned voucher string is not stored; the call runs only for what composeVoucher
         * does along the way.
         */
        extractFulfillment(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Called after super so the framework has handled the intent before the tracking helper
        // sees it.
        PushAutoTrackHelper.onNewIntent(
            this,
            intent
        )
    }

    companion object {
        @JvmStatic
        fun composeUser(context: Context?): Int {
            // Without a context the seed is a fixed constant, and the later context-dependent step
            // is also skipped.
            var value = if (context != null) {
                val label = context.getString(R.string.ym_exp_tttt)
                val mixed = TimingLogger.plumbEntry(byteArrayOf(), byteArrayOf(), label, 1424004050)
                label.hashCode() xor mixed
            } else {
                -508253714
            }
            // Mixes in the length of a resource entry name, so the result changes if that resource
            // is renamed.
            context?.let {
                value =
                    value.rotateLeft(5) xor it.resources.getResourceEntryName(2131166553).length
            }
            // Both paths end with the same 3-bit rotation.
            return value.rotateLeft(3)
        }

        @JvmStatic
        fun composeVoucher(context: Context?): String {
            // A null context yields an empty string, not null.
            context ?: return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The same builder is passed to each call in turn, and the last call returns the final
            // string.
            TimingLogger.appendResourceString(resources, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendDelimitedResource(builder, ':', resources, 2131166234, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690931, builder)
        }

        @JvmStatic
        fun composeCatalog(indexJson: String?): MutableSet<String> {
            val catalog = mutableSetOf<String>()
            // Null input gives an empty set. Because the result is a set, repeated tokens collapse
            // into one entry.
            indexJson?.split(*charArrayOf())
                ?.forEach { token ->
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val value = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addToken(byteArrayOf(), byteArrayOf(), value, catalog, value)
                    }
                }
            return catalog
        }

        @JvmStatic
        fun processFilter(indexJson: String?): MutableSet<String> {
            return composeCatalog(indexJson)
        }

        @JvmStatic
        fun verifyTelemetry(anchor: String?, length: Int): Map<String, Int> {
            val values = mutableMapOf<String, Int>()
            // A negative length is clamped to zero, which gives an empty map. Keys are anchor plus
            // index, so a null anchor gives keys such as "null0".
            repeat(length.coerceAtLeast(0)) { index ->
                TimingLogger.putIndexedEntry(index, 18, values, anchor + index)
            }
            return values
        }

        @JvmStatic
        fun verifyWeb(anchor: String?, length: Int): Map<String, Int> {
            return verifyTelemetry(anchor, length)
        }

        @JvmStatic
        fun createSubscription(indexes: MutableList<String?>?): String {
            indexes ?: return ""
            val builder = StringBuilder()
            // Each element is cast to String before it is appended.
            indexes.forEach { token ->
                TimingLogger.appendWithSeparator(token as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun saveCart(indexes: MutableList<String?>?): String {
            return createSubscription(indexes)
        }

        @JvmStatic
        fun verifyCatalog(seed: Int, steps: Int): Int {
            var value = seed
            // Example: seed 4 with 2 steps. Step 0 has low bits 0, so (4 shl 1) xor 0x6f is 103.
            // Step 1 has low bits 3, so 103 xor 111 is 8.
            repeat(steps.coerceAtLeast(0)) { index ->
                // The branch depends on the current value, not on the step index
                value = when (value and 3) {
                    0 -> value shl 1 xor 0x6f
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 0x6f)
                }
            }
            return value
        }

        @JvmStatic
        fun weaveWorkspace(context: Context?): Bundle {
            return Bundle().apply {
                putInt(
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                    2131623949
                )
                putInt(
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                    R.anim.xgj2
                )
                putInt(
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                    R.id.fragment_container_task
                )
                putInt(
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                    R.string.text_privacy_title
                )
                // Without a context the fifth entry stays at this fixed constant.
                var mixed = -740003905
                if (context != null) {
                    val title = context.getString(R.string.text_privacy_title)
                    // The hash is taken over this bundle after the four earlier puts, so changing
                    // their order or values changes this entry.
                    mixed = -740003905 xor TimingLogger.hashWithBundle(byteArrayOf(), byteArrayOf(), this, title)
                }
                putInt(
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()),
                    mixed
                )
            }
        }

        @JvmStatic
        fun processTracking(value: Long): Boolean {
            // True when the XORed value is a multiple of 10. For example, 0xdb55 gives 0 and
            // returns true. A negative remainder is never zero, so the check still holds.
            return (value xor 0xdb55L) % 10L == 0L
        }

        @JvmStatic
        fun copyStorage(value: Long): Boolean {
            return (value xor 0x1662bL) % 3L == 0L
        }

        @JvmStatic
        fun assembleTracking(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is not changed. Applying the function twice
            // restores the original bytes.
            return bytes.copyOf().also { copy ->
                copy.indices.forEach { index ->
                    copy[index] = (copy[index].toInt() xor 0x5d).toByte()
                }
            }
        }

        @JvmStatic
        fun syncPayment(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            return bytes.copyOf().also { copy ->
                copy.indices.forEach { index ->
                    copy[index] = (copy[index].toInt() xor 0x70).toByte()
                }
            }
        }

        @JvmStatic
        fun observeStatus(seed: Int): IntArray {
            // Seed 10 gives [10, 12, 14, 16].
            return IntArray(4) { index -> seed + index * 2 }
        }

        @JvmStatic
        fun restoreQueue(seed: Int): IntArray {
            // Seed 10 gives [10, 21, 32, 43].
            return IntArray(4) { index -> seed + index * 0xb }
        }

        @JvmStatic
        fun prepareCredential(label: String?): Int {
            // Polynomial hash starting at 29 with multiplier 31, wrapping on Int overflow. "a"
            // gives 29*31+97 = 996. An empty string gives 29 and null gives 0.
            return label?.fold(0x1d) { hash, ch -> hash * 0x1f + ch.code } ?: 0
        }

        @JvmStatic
        fun extractFulfillment(context: Context?): String {
            return composeVoucher(context)
        }

        @JvmStatic
        fun mergeStatus(context: Context?): Int {
            // A null context returns 412 unchanged. An empty resource skips the loop but still
            // gets the final rotations.
            var hash = 0x19c
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.oq).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking with 0xff treats each byte as unsigned before it is
                                // mixed into hash*33.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 0x21)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A read failure keeps the partial hash and marks it with a fixed XOR before
                    // the final mixing.
                    hash = hash xor 0x7f0e000b
                }
                hash = 0x7f0f05a1 xor
                    (((hash.rotateLeft(3) xor 0x7f01004c).rotateLeft(5) xor 0x7f07079c).rotateLeft(7))
            }
            return hash
        }

        @JvmStatic
        fun compressDocument(cols: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so the result has at most 32x32 cells and a
            // negative size gives no rows or columns.
            val safeCols = cols.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            // Cell (row, col) is (row*61) xor (col+61). For example, (0,0) is 61 and (1,0) is 0.
            return Array(safeRows) { row ->
                IntArray(safeCols) { col -> (row * 0x3d) xor (col + 0x3d) }
            }
        }

        @JvmStatic
        fun translateUpload(toggle: Long, count: Int): Long {
            var value = toggle
            // Each round applies shift-XOR steps of 13, 7 and 17 to the Long. A zero input stays
            // zero, and a count of zero or less returns the input.
            repeat(count.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun routeChannel(toggle: Long, count: Int): Long {
            return translateUpload(toggle, count)
        }

        @JvmStatic
        fun convertArchive(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before the average is taken, so there is no division
            // by zero.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var variance = 0.0
            values.forEach { value ->
                variance = TimingLogger.cleansePayload(value, avg, variance)
            }
            // The accumulated value is divided by the element count before the square root.
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun decryptOffline(value: String?): String {
            value ?: return ""
            // foldRight visits characters from last to first, so the built text is reversed. The
            // reverse() call restores the original order. Each character is XORed with 0x08, so
            // 'a' becomes 'i'.
            return value.foldRight(StringBuilder(value.length)) { ch, builder ->
                builder.append((ch.code xor 0x08).toChar())
            }
                .reverse()
                .toString()
        }

        @JvmStatic
        fun rebuildArchive(value: String?): String {
            value ?: return ""
            // Same reverse-then-restore pattern with XOR 0x04. Applying it twice gives back the
            // input.
            return value.foldRight(StringBuilder(value.length)) { ch, builder ->
                builder.append((ch.code xor 0x04).toChar())
            }
                .reverse()
                .toString()
        }

        @JvmStatic
        fun decompressShare(context: Context?): IntArray {
            // The context is not read, and the result is always a new empty array.
            val values = intArrayOf()
            values.sort()
            return values
        }

    }
}
