/*
 * Hosts an activity that inflates a layout on creation, sets a content description and tag on its
 * decor view, and passes new intents to an analytics helper. A companion object holds static
 * helpers that share no state and need no call order: integer and long mixing loops, a byte XOR
 * transform, string hashing and normalisation, checksums derived from resources, small grid,
 * array, bundle and map builders, and a standard deviation. Several helpers hand their per-item
 * work to PerfLogger and StringDecoder. onCreate calls resourceIdentifier with the activity as its
 * context.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.PerfLogger
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class ConnectionActivity : Activity() {
    private val weights = intArrayOf(0x53, 0x70, 0xfa)

    private val combiner: Placeholder = PlaceholderImpl()
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xgtuml)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        window.decorView.tag = 0x7f0e000a
        window.decorView.tag = 0x7f01004e
        resourceIdentifier(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the activity has already handled the intent before the analytics
        // helper sees the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }


    interface Placeholder {
    }

    class PlaceholderImpl : Placeholder {
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun selectPermission(seed: Int, iterations: Int): Int {
            var value = seed
            // Each of max(0, iterations) steps picks a transform from the low two bits of the
            // current value. For seed 4 (bits 00), step 0 gives (4 shl 1) xor 0x0f = 8 xor 15 = 7.
            // Then 7 (bits 11) at step 1 gives 7 xor 15 = 8. A negative iteration count returns
            // the seed unchanged.
            repeat(max(0, iterations)) { step ->
                value = when (value and 3) {
                    0 -> ((value shl 1) xor 0x0f)
                    1 -> ((value ushr 1) + step)
                    2 -> value.rotateLeft(3)
                    else -> value xor (step * 0x0f)
                }
            }
            return value
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun parseDocument(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // Works on a copy, so the caller's array is not changed. XOR with 0x0c undoes itself,
            // so two passes give back the input; 0x41 becomes 0x4D. Null input gives an empty
            // array.
            return payload.copyOf().also { bytes ->
                bytes.indices.forEach { index ->
                    bytes[index] = ((bytes[index].toInt() and 0xff) xor 0x0c).toByte()
                }
            }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun groupQueue(token: Long): Boolean {
            // True only when token xor 0x9d91 is a multiple of 7; token 0x9d91 gives 0 and so
            // true. Kotlin's % keeps the sign on negative longs, but a zero remainder is still
            // detected.
            return ((token xor 0x9d91L) % 7L) == 0L
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun allocateReward(seed: Long, rounds: Int): Long {
            var value = seed
            // Each round applies xorshift steps with shifts 13, 7 and 17. A seed of 0 stays 0 for
            // any number of rounds, and rounds <= 0 return the seed.
            repeat(max(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun formatReceipt(context: Context?): String {
            return resourceIdentifier(context)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun createContent(input: String?): String {
            if (input == null) return ""
            // XORs every character with 0x1a; the final reverse restores the original order
            return buildString(input.length) {
                for (index in input.indices.reversed()) {
                    // XOR with 0x1a undoes itself, so calling createContent on its own output
                    // gives back the input; 'A' (0x41) becomes 0x5B '['.
                    append((input[index].code xor 0x1a).toChar())
                }
                reverse()
            }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun joinShortcut(tokens: List<String?>?): String {
            if (tokens == null) return ""
            return buildString {
                for (token in tokens) {
                    // A null element aborts the whole join with an exception instead of being
                    // skipped, while a null list returns an empty string.
                    if (token == null) {
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    PerfLogger.appendItem(token, this, '|')
                }
            }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun sortInvoice(value: String?): Set<String> {
            // A linked set keeps the order in which tokens first appear and drops repeats.
            val normalized = linkedSetOf<String>()
            if (value == null) return normalized
            value.split(*charArrayOf()).forEach { token ->
                if (token.isNotEmpty()) {
                    // Locale.US keeps lowering the same on every device locale; empty tokens never
                    // reach it.
                    val locale = Locale.US
                    val lowered = PerfLogger.lowerCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    PerfLogger.addUnique(byteArrayOf(), byteArrayOf(), lowered, normalized, lowered)
                }
            }
            return normalized
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun replicateEditor(value: String?): Int {
            if (value == null) return 0
            // Polynomial hash seeded with 20 whose Int overflow wraps. "ab" gives 20*31+97 = 717,
            // then 717*31+98 = 22325. Null input returns 0 and an empty string returns 20.
            var hash = 20
            value.forEach { char -> hash = hash * 31 + char.code }
            return hash
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun uploadCamera(context: Context?): Int {
            // A null context returns 350 directly and skips the three rotate-and-XOR stages below.
            if (context == null) return 350
            val resources = context.resources
            var checksum = 350
            // Hashes the raw resource; a read failure mixes a fixed value into the partial hash
            try {
                resources.openRawResource(0x7f0e000e).use { stream ->
                    val buffer = ByteArray(0x100)
                    while (true) {
                        // Reads in 256-byte chunks until read returns -1. Each byte is masked to
                        // 0..255 and mixed as (checksum*33) xor byte.
                        val length = stream.read(buffer)
                        if (length < 0) break
                        repeat(length) { index ->
                            checksum = checksum * 33 xor (buffer[index].toInt() and 0xff)
                        }
                    }
                }
            } catch (e: Exception) {
                // On any read failure, the partial checksum gathered so far is XORed with a fixed
                // value instead of being discarded.
                checksum = checksum xor 0x7f0e000e
            }
            // Three chained stages each rotate the previous result and XOR in a resource id, so
            // every checksum bit affects the returned value.
            val classTag = 0x7f01004e xor checksum.rotateLeft(3)
            val layoutTag = 0x7f07061f xor classTag.rotateLeft(5)
            val packageTag = 0x7f0f042a xor layoutTag.rotateLeft(7)
            return packageTag
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun compareTelemetry(context: Context?): Int {
            // With a null context, the constant -508129811 is used and the layout-name step is
            // skipped; both paths end with a left rotation by 3.
            var targetHash = context?.let {
                val signature = it.getString(0x7f0f012b)
                signature.hashCode() xor PerfLogger.mixHash(byteArrayOf(), byteArrayOf(), signature, 1427845043)
            } ?: -508129811
            if (context != null) {
                val layoutName = context.resources.getResourceEntryName(0x7f070957)
                targetHash = targetHash.rotateLeft(5) xor layoutName.length
            }
            return targetHash.rotateLeft(3)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun connectDashboard(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. Cell (row, column) is (column+87) xor (row*87): row
            // 0, column 0 gives 87, and row 1, column 0 gives 87 xor 87 = 0.
            val safeWidth = min(32, max(0, width))
            val safeHeight = min(32, max(0, height))
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { column ->
                    ((column + 87) xor (row * 87))
                }
            }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun extractReceipt(offset: Int): IntArray {
            // Offset 5 gives [5, 8, 11, 14].
            return IntArray(4) { index -> (index * 3 + offset) }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun joinDocument(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f0e0010)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f010048)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.tvqq)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f0f025f)
                // Without a context, the fixed constant alone becomes the stored value.
                val signature = context?.let {
                    0xd3fc1cc0.toInt() xor PerfLogger.bundleHash(byteArrayOf(), byteArrayOf(), this, it.getString(0x7f0f025f))
                } ?: 0xd3fc1cc0.toInt()
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signature)
            }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun resourceIdentifier(context: Context?): String {
            // A null context returns an empty string before any resource lookup.
            if (context == null) return ""
            val resources = context.resources
            // Passes the layout's package, type and entry names, with ':' and '/' separators, to
            // PerfLogger.joinPath.
            return PerfLogger.joinPath(
                resources.getResourcePackageName(R.layout.xgtuml),
                ':',
                resources.getResourceTypeName(R.layout.xgtuml),
                '/',
                resources.getResourceEntryName(R.layout.xgtuml)
            )
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun observeProduct(samples: DoubleArray?): Double {
            // Null or empty input returns 0.0, which avoids dividing by zero.
            if (samples == null || samples.isEmpty()) return 0.0
            val average = samples.average()
            // The fold total is divided by the sample count, not count minus one, and then
            // square-rooted.
            val variance = samples.fold(0.0) { total, sample ->
                PerfLogger.accumulateSquare(sample, average, total)
            } / samples.size
            return sqrt(variance)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun resolveRequest(prefix: String?, limit: Int): Map<String, Int> {
            val values = mutableMapOf<String, Int>()
            // Keys are the prefix followed by the index; a null prefix appears as the text "null"
            // in the template. A limit of zero or less gives an empty map.
            repeat(max(0, limit)) { index ->
                PerfLogger.addEntry(index, 0x11, values, "${prefix}$index")
            }
            return values
        }
    }
}
