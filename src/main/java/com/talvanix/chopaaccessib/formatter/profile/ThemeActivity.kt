/*
 * Hosts an activity whose companion object carries independent static helpers that share no state.
 * On creation the activity inflates its layout, labels and tags its decor view, and calls
 * routeShipment. New intents are passed to the analytics push tracker. Each helper takes its
 * inputs and returns a fresh string, number, array, map or set, and most return an empty or fixed
 * default for null input. Several hand the real work to TimingLogger calls, and the rest mix
 * strings, raw bytes, resources or plain ints with XOR, rotation and multiply-add steps.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ThemeActivity : Activity() {

    private val seedValues: IntArray = intArrayOf(35, 109, 26)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the decor view is touched below, so the window already
        // holds this content.
        setContentView(2131428565)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        // A view has only one tag, so this assignment replaces the one set on the line above.
        window.decorView.tag = 2130772043
        routeShipment(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes every new intent to the push tracker after the platform handler has run.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ArchiveCompanion {
        @JvmStatic
        fun appendSecurity(text: String?): String {
            return if (text == null) ""
            else buildString(text.length) {
                var idx = text.length - 1
                if (idx < 0) return@buildString
                do {
                    append((text[idx].code xor 7).toChar())
                    --idx
                } while (idx >= 0)
            }.reversed()
        }

        /**
         * Fills a new bundle with four fixed ints, then adds a fifth entry that depends on the
         * context.
         */
        @JvmStatic
        fun collectEvent(context: Context?): Bundle {
            val location = Bundle()
            location.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            location.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            location.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167606)
            location.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690543)
            location.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                context?.getString(2131690543)?.let { -733147504 xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), location, it) }
                    ?: -733147504
            )
            return location
        }

        @JvmStatic
        fun translateToken(context: Context?): String {
            // Without a context no resources can be read, so the result is empty.
            if (context == null) return ""
            val resources: Resources = context.resources
            val builder = StringBuilder()
            // Both appends write into the same builder in this order before finishWithString turns
            // it into the result.
            TimingLogger.appendResourceName(resources, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendDrawableName(builder, ':', resources, R.drawable.xg2qww, '#')
            return TimingLogger.finishWithString(context, R.string.xg30ll, builder)
        }

        @JvmStatic
        fun syncSearch(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            // Items go through appendWithSeparator in list order with '|'. An empty list yields
            // "".
            for (item in list) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        // Hashes the bytes of the raw resource; a read failure folds a fixed mask into the hash instead.
        @JvmStatic
        fun mapOrder(context: Context?): Int {
            // With a null context the method returns this seed, 127, as is and skips the rotation
            // below.
            var code = 127
            if (context != null) {
                val resources: Resources = context.resources
                try {
                    resources.openRawResource(R.raw.oq).use { inputStream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read < 0) break
                            for (i in 0 until read) {
                                // Each unsigned byte is XORed into the running value times 33. For
                                // example, byte 1 on seed 127 gives 4191 xor 1 = 4190.
                                code = (buffer[i].toInt() and 0xff) xor (code * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The mask is applied to whatever was hashed before the failure, so a partial
                    // read still affects the result.
                    code = code xor 0x7f0e000b
                }
                // Three rotate-and-XOR rounds (3, 5, then 7 bits) spread the hash bits before the
                // final XOR.
                code = 0x7f0f0477 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(code, 3) xor 0x7f010045, 5) xor 0x7f070a3e,
                    7
                )
            }
            return code
        }

        @JvmStatic
        fun encryptPlaylist(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // A negative count makes no entries. Keys join the prefix and index, so a null prefix
            // gives keys like "null0".
            repeat(maxOf(0, count)) { i ->
                TimingLogger.putEntry(i, 19, map, "$prefix$i")
            }
            return map
        }

        @JvmStatic
        fun deduplicatePreview(preview: String?): Set<String> {
            // A linked set keeps the first-seen order of tokens and drops duplicates after
            // normalization.
            val set = linkedSetOf<String>()
            preview?.let {
                for (token in it.split(*charArrayOf())) {
                    // Empty tokens are skipped and never reach the set.
                    if (token.isNotEmpty()) {
                        val normalized = TimingLogger.normalizeCase(
                            byteArrayOf(),
                            byteArrayOf(),
                            Locale.US,
                            token,
                            Locale.US
                        )
                        TimingLogger.addToSet(
                            byteArrayOf(),
                            byteArrayOf(),
                            normalized, set,
                            normalized
                        )
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun verifyAccount(text: String?): String {
            // Works like appendSecurity but with mask 11, so "a" (97) becomes "j" (106). Applying
            // it twice returns the input.
            return if (text == null) ""
            else buildString(text.length) {
                var idx = text.length - 1
                if (idx < 0) return@buildString
                do {
                    append((text[idx].code xor 11).toChar())
                    --idx
                } while (idx >= 0)
            }.reversed()
        }

        // xorshift steps
        @JvmStatic
        fun resolveStatus(seed: Long, rounds: Int): Long {
            var state: Long = seed
            for (round in 0 until maxOf(0, rounds)) {
                // With seed 1 and one round the state goes 8193, then 8257, then 1082269761. A
                // seed of 0 stays 0 for any round count.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun uploadShipment(preview: String?): Set<String> {
            // The body is the same as deduplicatePreview, so both return equal sets for the same
            // input.
            val set = linkedSetOf<String>()
            preview?.let {
                for (token in it.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        val normalized = TimingLogger.normalizeCase(
                            byteArrayOf(),
                            byteArrayOf(),
                            Locale.US,
                            token,
                            Locale.US
                        )
                        TimingLogger.addToSet(
                            byteArrayOf(),
                            byteArrayOf(),
                            normalized, set,
                            normalized
                        )
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun registerFeed(data: ByteArray?): ByteArray {
            return if (data == null) ByteArray(0)
            else {
                // The input is copied first, so the caller's array is not changed by the XOR.
                val result = data.copyOf()
                var index = 0
                while (index < result.size) {
                    // XOR with 82 is its own inverse, so running the result through again restores
                    // the input.
                    result[index] = result[index].toInt().xor(82).toByte()
                    ++index
                }
                result
            }
        }

        @JvmStatic
        fun compareFile(context: Context?): Int {
            var value = if (context != null) {
                val text = context.getString(R.string.xg30ll)
                text.hashCode() xor TimingLogger.mixString(byteArrayOf(), byteArrayOf(), text, 1425644632)
            } else -508200792
            if (context != null) {
                val nameLen = context.resources.getResourceEntryName(2131167586).length
                // Folds the length of a resource entry name into the string hash after a 5-bit
                // rotation.
                value = Integer.rotateLeft(value, 5) xor nameLen
            }
            return Integer.rotateLeft(value, 3)
        }

        @JvmStatic
        fun weaveReward(text: String?): Int {
            var hash = 0
            text?.let {
                // A non-null string starts at 75 and a null one stays 0, so "" gives 75 and "a"
                // gives 31*75+97 = 2422.
                hash = 75
                for (char in it) {
                    hash = 31 * hash + char.code
                }
            }
            return hash
        }

        @JvmStatic
        fun balanceImport(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give an empty grid and large ones
            // are capped at 32.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { column ->
                    row * 10 xor (column + 10)
                }
            }
        }

        @JvmStatic
        fun copyBilling(width: Int, height: Int): Array<IntArray> {
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { column ->
                    row * 3 xor (column + 3)
                }
            }
        }

        @JvmStatic
        fun foldInventory(seed: Long): Boolean {
            // The constant's two low bits are zero, so the XOR keeps the seed's low bits. The
            // result is true exactly for multiples of 4: 4 gives true and 5 gives false.
            return (seed xor 0x8458L) % 4L == 0L
        }

        @JvmStatic
        fun weaveProfile(value: Int, rounds: Int): Int {
            var state = value
            repeat(maxOf(0, rounds)) { round ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 190
                    1 -> (state ushr 1) + round
                    2 -> (state shl 3) or (state ushr 29)
                    else -> state xor (round * 190)
                }
            }
            return state
        }

        @JvmStatic
        fun archiveFeed(seed: Int): IntArray {
            // The result is seed, seed+7, seed+14 and seed+21, and it wraps on Int overflow.
            return IntArray(4) { index ->
                seed + index * 7
            }
        }

        @JvmStatic
        fun combineReader(value: Int, rounds: Int): Int {
            var state = value
            repeat(maxOf(0, rounds)) { round ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 59
                    1 -> (state ushr 1) + round
                    2 -> (state shl 3) or (state ushr 29)
                    else -> state xor (round * 59)
                }
            }
            return state
        }

        // Standard deviation of the values; 0.0 for null or empty input.
        @JvmStatic
        fun foldProfile(values: DoubleArray?): Double {
            var result = 0.0
            if (values != null && values.isNotEmpty()) {
                val avg = values.average()
                var total = 0.0
                for (value in values) {
                    total = TimingLogger.addSquaredDiff(value, avg, total)
                }
                // Dividing by the element count gives the population form. For example [2, 4] has
                // a mean of 3 and a result of 1.0.
                result = Math.sqrt(total / values.size)
            }
            return result
        }

        @JvmStatic
        fun routeShipment(context: Context?): String {
            return if (context == null) ""
            else {
                val resources = context.resources
                // Joins package, type and entry as "package:type/entry" through the two
                // separators.
                TimingLogger.joinResourceName(
                    resources.getResourcePackageName(2131428246),
                    ':',
                    resources.getResourceTypeName(2131428246),
                    '/',
                    resources.getResourceEntryName(2131428246)
                )
            }
        }
    }
}
