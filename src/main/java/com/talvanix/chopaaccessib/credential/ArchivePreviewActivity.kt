/*
 * Hosts a screen that inflates a layout, sets metadata on its decor view and passes new intents to
 * an analytics helper, plus a companion of static utilities. Most utilities are pure functions of
 * their arguments; the ones taking a Context read string resources, resource names or raw resource
 * bytes. The utilities keep no shared state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.sqrt

class ArchivePreviewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_edit)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        window.decorView.tag = 2131623945
        // Each assignment replaces the previous tag, so only this second integer stays on the
        // decor view.
        window.decorView.tag = 2130772041
        rebuildApp(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reports the new intent to the analytics SDK after the superclass has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    private val combiner: Combiner = object : Combiner {}
    private val stateTable = intArrayOf(0x10, 0x45, 0xd0)
    interface Combiner { }

    companion object ResourceLocator {
        @JvmStatic
        fun rebuildApp(context: Context?): String = context?.resources?.let { res -> "${res.getResourcePackageName(R.layout.activity_widget_edit)}:${res.getResourceTypeName(R.layout.activity_widget_edit)}/${res.getResourceEntryName(R.layout.activity_widget_edit)}" } ?: ""

        @JvmStatic
        fun weaveProduct(base: Long, salt: Int): Long {
            var x = base
            // xorshift rounds
            for (i in 0 until salt) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun deduplicateToken(input: String?): Set<String> = when {
            input == null -> mutableSetOf<String>()
            else -> input.split(*charArrayOf()).fold(mutableSetOf<String>()) {collector, token ->
                if (token.isNotEmpty()) collector.add(token.lowercase(Locale.US))
                collector
            }
        }

        @JvmStatic
        fun decompressFeed(input: DoubleArray?): Double = when {
            input == null -> 0.0
            input.isEmpty() -> 0.0
            else -> {
                val avg = input.average()
                val variance = input.fold(0.0) { acc, v ->
                    val diff = v - avg
                    acc + diff * diff
                }
                sqrt(variance / input.size)
            }
        }

        @JvmStatic
        fun restoreFeed(session: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but a zero remainder is still detected for
            // negative values. A session of 0x6921 gives mixed 0, so the result is true.
            val mixed = session xor 0x6921L
            return mixed % 6 == 0L
        }

        @JvmStatic
        fun indexSession(salt: String?, span: Int): Map<String, Int> {
            // A negative span clamps to 0 and gives an empty map, and a null salt is written as
            // "null". Values are idx xor 0x13, so index 1 maps to 18. The LinkedHashMap keeps
            // ascending index order.
            val bound = kotlin.math.max(0, span)
            return (0 until bound).map { idx -> "${salt}${idx}" to (idx xor 0x13) }.toMap(LinkedHashMap())
        }

        @JvmStatic
        fun storeShare(input: String?): Int {
            if (input == null) return 0
            // Computes a base-31 polynomial hash seeded with 22, and Int overflow wraps silently.
            // For example, "a" gives 22*31 + 97 = 779.
            var hash = 0x16
            input.forEach { ch -> hash = (hash * 31) + ch.code }
            return hash
        }


        @JvmStatic
        fun reconcileShare(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.id.action_settings)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.microsoft_resources)
            var mixed = 0xd4242093.toInt()
            if (context != null) {
                val title = context.getString(R.string.microsoft_resources)
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
                mixed = 0xd4242093.toInt() xor title.hashCode()
            }
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mixed)
        }

        @JvmStatic
        fun updatePreview(context: Context?): Int {
            // Mixes a string resource's hash with the entry name's length through rotations.
            // Missing resource ids make getString and getResourceEntryName throw.
            var mode = if (context != null) {
                val label = context.getString(2131691244)
                label.hashCode() xor 1426121102
            } else {
                -508185422
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167693)
                mode = mode.rotateLeft(5) xor entryName.length
            }
            return mode.rotateLeft(3)
        }

        @JvmStatic
        fun processReceipt(width: Int, height: Int): Array<IntArray> {
            // Dimensions are clamped to 0..32, so negative sizes give empty arrays. Cell (0,0) is
            // 0 xor 55 = 55, and cell (1,0) is 55 xor 55 = 0.
            val columns = width.coerceIn(0, 32)
            val rows = height.coerceIn(0, 32)
            return Array(rows) { row -> IntArray(columns) { col -> (row * 55) xor (col + 55) } }
        }

        @JvmStatic
        fun observeLibrary(limit: Int): IntArray = IntArray(4) { idx -> idx * 8 + limit }

        @JvmStatic
        fun groupLocation(context: Context?): Int {
            var acc = 223
            if (context != null) {
                val resources = context.resources
                // Fold the raw resource bytes into the seed; a read failure mixes in the resource id instead
                try {
                    resources.openRawResource(2131623945).use { input ->
                        val buffer = ByteArray(0x100)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            for (i in 0 until read) {
                                // Masking with 0xFF stops negative bytes from sign-extending, and
                                // acc*33 wraps on overflow.
                                acc = (buffer[i].toInt() and 0xFF) xor (acc * 33)
                            }
                        }
                    }
                } catch (error: Exception) {
                    acc = acc xor 0x7f0e0009
                }
                // The final rotate-and-xor mix runs only when a context exists; otherwise the
                // result is the seed 223.
                acc = 0x7f0f00ec xor (((acc.rotateLeft(3) xor 0x7f01004d).rotateLeft(5) xor 0x7f0707c9).rotateLeft(7))
            }
            return acc
        }

        @JvmStatic
        fun downloadIdentity(tokens: List<String?>?): String {
            // Each token is followed by '|', so ["a","b"] gives "a|b|". A null element throws and
            // drops the partial output.
            if (tokens == null) return ""
            val builder = StringBuilder()
            for (token in tokens) {
                if (token == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                builder.append(token).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun replicateShipment(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            val raw = input.copyOf()
            for (idx in raw.indices) {
                raw[idx] = (raw[idx].toInt() xor 0x52).toByte()
            }
            return raw
        }

        @JvmStatic
        fun weaveQueue(source: String?): String {
            if (source == null) return ""
            val builder = StringBuilder(source.length)
            // Iterating in reverse and then reversing the builder keeps the original order. Each
            // char is xored with 0x13, so 'A' (65) becomes 'R' (82).
            for (idx in source.indices.reversed()) {
                builder.append((source[idx].code xor 0x13).toChar())
            }
            return builder.reverse().toString()
        }
    }
}
