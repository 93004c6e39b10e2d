/*
 * Defines an Activity that shows an alert-dialog title layout, labels its window's root view and
 * forwards new intents to the analytics push tracker. Its companion holds static helpers that
 * share no state with each other or with the Activity instance. Some are pure arithmetic on
 * numbers, strings, arrays or byte arrays. The rest read names, strings or raw data from a
 * Context's resources and return a fixed fallback value when the Context is null.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContentDetailActivity : Activity() {
    private val stateTable = intArrayOf(79, 24, 129)
    private val seedValue = WeightedLabel(79, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    data class WeightedLabel(
        @JvmField val weight: Int,
        @JvmField val label: String,
    )

    companion object {
        @JvmStatic
        fun balancePreference(first: Int, last: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty array and large
            // input caps it at 32 by 32. For example, first=2 and last=1 gives [[49, 50]].
            val width = first.coerceIn(0, 32)
            val height = last.coerceIn(0, 32)
            return Array(height) { y ->
                IntArray(width) { x ->
                    (y * 49) xor (x + 49)
                }
            }
        }

        @JvmStatic
        fun connectNavigation(value: Int, rounds: Int): Int {
            var state = value
            // Negative rounds run no steps and return value unchanged. The low two bits of the
            // current state pick each step. For example, value=4 with one round takes branch 0: 8
            // xor 0x79 = 113.
            repeat(rounds.coerceAtLeast(0)) { index ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x79
                    1 -> (state ushr 1) + index
                    2 -> state.rotateLeft(3)
                    else -> state xor (index * 121)
                }
            }
            return state
        }

        @JvmStatic
        fun copyAutomation(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            // Divides by the element count, not count minus one, so this is the population
            // standard deviation. For example, [1, 3] has mean 2, variance 1 and result 1.0.
            val variance = values.fold(0.0) { total, value ->
                val diff = value - mean
                total + diff * diff
            } / values.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun decompressFile(input: String?): Set<String> {
            val output = linkedSetOf<String>()
            // Non-empty tokens are uppercased with Locale.US, so the result does not depend on the
            // device locale. The linked set keeps first-seen order and drops repeated tokens.
            input?.split(
                *charArrayOf(),
            )?.forEach { token ->
                if (token.isNotEmpty()) {
                    output += token.uppercase(Locale.US)
                }
            }
            return output
        }

        @JvmStatic
        fun decryptAsset(context: Context?): Int {
            // With a Context, the app name's hash is mixed with a seeded hash of the same text.
            // Without one, a fixed constant is used, and only the final rotation below is applied
            // to it.
            var value = if (context != null) {
                val text = context.getString(R.string.app_name)
                text.hashCode() xor TimingLogger.seededStringHash(byteArrayOf(), byteArrayOf(), text, 1422965364)
            } else {
                -508287220
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.ic_logo)
                value = value.rotateLeft(5) xor entryName.length
            }
            return value.rotateLeft(3)
        }

        @JvmStatic
        fun deliverClipboard(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            // Computes the same population standard deviation as copyAutomation. Null or empty
            // input returns 0.0.
            val variance = values.fold(0.0) { total, value ->
                val diff = value - mean
                total + diff * diff
            } / values.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun evaluateReport(seed: Long, rounds: Int): Long {
            var value = seed
            // Applies xorshift steps with shifts 13, 7 and 17. A zero seed stays zero for any
            // number of rounds, and negative rounds return the seed unchanged.
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun filterBookmark(value: Long): Boolean {
            val adjusted = value xor 0x675CL
            // A negative adjusted value gives a remainder of zero or below in Kotlin, so only
            // exact multiples of 3 pass. For example, 0x675C becomes 0 and returns true.
            return adjusted % 3L == 0L
        }

        @JvmStatic
        fun filterSearch(input: ByteArray?): ByteArray {
            if (input == null) return byteArrayOf()
            // The bytes are XORed on a copy, so the caller's array is left unchanged. Running the
            // result through this method again restores the original bytes.
            return input.copyOf().also { copy ->
                for (index in copy.indices) {
                    copy[index] = (copy[index].toInt() xor 12).toByte()
                }
            }
        }

        @JvmStatic
        fun formatFile(values: List<String>?): String {
            if (values == null || values.isEmpty()) return ""
            return buildString {
                // Every value, including the last, is followed by '|'. For example, ["a", "b"]
                // gives "a|b|".
                values.forEach { value ->
                    append(value)
                    append('|')
                }
            }
        }

        @JvmStatic
        fun joinComment(input: String?): Int {
            var hash = 39
            if (input == null) return 0
            for (character in input) {
                // Uses a base-31 polynomial hash that wraps on overflow. The empty string returns
                // the seed 39, while null returns 0. For example, "A" gives 39*31+65 = 1274.
                hash = hash * 31 + character.code
            }
            return hash
        }

        @JvmStatic
        fun measureApp(input: String?): Int {
            var hash = 64
            if (input == null) return 0
            for (character in input) {
                // Works like joinComment but starts from seed 64. For example, "A" gives 64*31+65
                // = 2049.
                hash = hash * 31 + character.code
            }
            return hash
        }

        @JvmStatic
        fun mergeSubscription(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // Keys join the prefix and the index, and a null prefix appears as "null" in the
            // string template. For example, prefix "p" with count 3 gives p0=0, p1=14, p2=28, in
            // that order.
            repeat(count.coerceAtLeast(0)) { index ->
                result.put("${prefix}$index", index * 14)
            }
            return result
        }

        @JvmStatic
        fun parsePayment(start: Int): IntArray {
            // For example, start=5 gives [5, 7, 9, 11].
            return IntArray(4) { step ->
                start + step * 2
            }
        }

        @JvmStatic
        fun processOrder(values: List<String>?): String {
            if (values == null || values.isEmpty()) return ""
            return buildString {
                values.forEach { value ->
                    append(value)
                    append('|')
                }
            }
        }

        @JvmStatic
        fun publishOrder(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // The same builder is passed to each TimingLogger call in turn. The returned string is
            // whatever the last call returns.
            val builder = StringBuilder()
            TimingLogger.appendResource(resources, 2131623952, builder, '/', 2131623952)
            TimingLogger.appendResourceTagged(builder, ':', resources, 2131167806, '#')
            val version = TimingLogger.appendStringAndBuild(context, 2131690182, builder)
            return version
        }

        @JvmStatic
        fun readMetadata(input: String?): String {
            if (input == null) return ""
            // The two reversals cancel each other out, so character order is kept and each
            // character is simply XORed with 0x0B. For example, "a" (97) becomes "j" (106).
            return input.reversed().map { character ->
                character.code xor 0x0B
            }.reversed().joinToString(separator = "") { code ->
                code.toChar().toString()
            }
        }

        @JvmStatic
        fun resolveNavigation(seed: Int): IntArray {
            return IntArray(4) { index ->
                seed + index * 11
            }
        }

        @JvmStatic
        fun storeCatalog(context: Context?): Int {
            // A null Context returns 403 without the final mixing below.
            var checksum = 403
            if (context == null) return checksum
            val resources = context.resources
            try {
                // Reads the resource in 256-byte chunks, and use() closes the stream even when a
                // read throws. Masking each byte with 0xFF makes it count as unsigned.
                resources.openRawResource(R.raw.keep).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val size = stream.read(buffer)
                        if (size < 0) break
                        for (index in 0 until size) {
                            checksum = (buffer[index].toInt() and 0xFF) xor (checksum * 33)
                        }
                    }
                }
            } catch (_: Exception) {
                checksum = checksum xor 0x7F0E0012
            }
            // This mixing runs after both a normal read and a caught exception, so both paths go
            // through the same final transform.
            checksum = 0x7F0F0758 xor
                ((((checksum.rotateLeft(3) xor 0x7F010047).rotateLeft(5)) xor 0x7F07093B).rotateLeft(7))
            return checksum
        }

        @JvmStatic
        fun syncSearch(context: Context?): Bundle {
            val result = Bundle()
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.attr.drawerArrowStyle)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.ic_notification)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.title_notification)
            // The hash receives the bundle after the four resource IDs have been put into it. A
            // null Context falls back to a fixed constant.
            val code = context?.let { ctx ->
                0xD4444F45.toInt() xor TimingLogger.bundleStringHash(
                    byteArrayOf(),
                    byteArrayOf(),
                    result,
                    ctx.getString(R.string.title_notification),
                )
            } ?: -733720763
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
            return result
        }

        @JvmStatic
        fun syncWeb(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Produces the resource's fully qualified name in the form package:type/entry.
            return "${resources.getResourcePackageName(R.layout.abc_alert_dialog_title_material)}:${resources.getResourceTypeName(R.layout.abc_alert_dialog_title_material)}/${resources.getResourceEntryName(R.layout.abc_alert_dialog_title_material)}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.abc_alert_dialog_title_material)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The second assignment replaces this tag, so the root view ends up tagged with
        // R.attr.drawerArrowStyle.
        window.decorView.tag = R.array.shortcut_back_stack_trick
        window.decorView.tag = R.attr.drawerArrowStyle
        syncWeb(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes each new intent on to the Sensors Data push helper after the framework has
        // handled it. onNewIntent does not replace the intent returned by getIntent().
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
