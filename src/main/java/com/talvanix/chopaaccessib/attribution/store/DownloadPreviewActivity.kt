/*
 * An Activity that shows a layout, sets its root view's content description and tag, and calls the
 * companion's sortDocument when created; new intents are also passed to an analytics helper. The
 * companion holds standalone static helpers with no shared state. Some hash strings or the bytes
 * of a raw resource. Some scramble integers with xor, shift and rotate loops. The rest build small
 * arrays, sets, maps, bundles and strings, and compute a spread of values.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.InlineHelpers
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.sqrt

class DownloadPreviewActivity : Activity() {
    data class SeedEntry(val weight: Int, val label: String)

    private val seedValue = SeedEntry(48, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val weights = intArrayOf(48, 151, 196)

    companion object {
        // Hashes the bytes of the raw resource; a failed read mixes in a fixed mask instead.
        @JvmStatic
        fun appendNotification(context: Context?): Int {
            // A null context skips both the byte loop and the final rotation, so it returns 159 as
            // is.
            var hash = 159
            if (context != null) {
                try {
                    context.resources.openRawResource(R.raw.oq).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) {
                                break
                            }
                            for (index in 0 until read) {
                                // Each byte, masked to 0..255, is xored with the running hash
                                // times 33. One byte 0x01 turns 159 into 5247 xor 1 = 5246.
                                // Overflow wraps silently.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes read before the failure stay in the hash, and the mask is applied on
                    // top of them.
                    hash = hash xor 0x7f0e000b
                }
                // Runs for every non-null context, whether or not the read succeeded.
                hash = 0x7f0f0627 xor Integer.rotateLeft(
                        Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f010048, 5) xor 0x7f0706f8, 7)
            }
            return hash
        }

        @JvmStatic
        fun assembleChannel(text: String?): Int {
            if (text == null) return 0
            // Null gives 0 and an empty string gives 59. "a" gives 59*31+97 = 1926.
            var hash = 59
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun balanceNavigation(value: Int, rounds: Int): Int {
            var result = value
            for (step in 0 until maxOf(0, rounds)) {
                // The low two bits of the current value choose the branch for each step. Value 4
                // with 2 rounds gives 8 xor 84 = 92, then 184 xor 84 = 236. Zero or negative
                // rounds return the value unchanged.
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0x54
                    1 -> (result ushr 1) + step
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (step * 84)
                }
            }
            return result
        }

        @JvmStatic
        fun compareCache(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so a negative xor result with a remainder
            // of -1 or -2 gives false. Input 0 gives 66051, which is divisible by 3, so it returns
            // true.
            return (value xor 0x10203L) % 3L == 0L
        }

        @JvmStatic
        fun compressActivity(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val string = context.getString(2131690905)
                val mixed = InlineHelpers.hashWithSeed(byteArrayOf(), byteArrayOf(), string, 1427338596)
                hash = string.hashCode() xor mixed
            } else {
                // With a null context, only the final rotation below is applied to this constant.
                hash = -508146148
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167657)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun encryptFile(context: Context?): Bundle {
            val bundle = Bundle()
            // Bundle holds one value per key, so a later put under an equal decoded key replaces
            // an earlier one.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166520)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691468)
            var value = -737176916
            if (context != null) {
                val string = context.getString(2131691468)
                // The bundle is hashed after the four puts above and before the put below, so that
                // last key plays no part in the hash.
                value = -737176916 xor InlineHelpers.hashBundleText(byteArrayOf(), byteArrayOf(), bundle, string)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        @JvmStatic
        fun enqueueSecurity(bytes: ByteArray?): ByteArray {
            if (bytes == null) return byteArrayOf()
            // The caller's array is copied, not changed. Xoring with 0x6C twice gives back the
            // original bytes, and 0x00 becomes 0x6C.
            return bytes.copyOf().also { buffer ->
                for (index in buffer.indices) {
                    buffer[index] = (buffer[index].toInt() xor 0x6C).toByte()
                }
            }
        }

        @JvmStatic
        fun foldAutomation(text: String?): Set<String> {
            // A LinkedHashSet keeps insertion order and holds no duplicate entries.
            val set = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = InlineHelpers.changeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        InlineHelpers.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun foldHistory(width: Int, height: Int): Array<IntArray> {
            // Each side is clamped to 0..32, so negative sizes give an empty grid. Cell row 1,
            // column 2 is 26 xor 28 = 6.
            val columns = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            return Array(rows) { row ->
                IntArray(columns) { column -> (row * 26) xor (column + 26) }
            }
        }

        // Xorshift steps applied the given number of times.
        @JvmStatic
        fun mapLocation(seed: Long, rounds: Int): Long {
            var value = seed
            for (step in 0 until maxOf(0, rounds)) {
                // Shifts of 13, 7 and 17 act on all 64 bits. A seed of 0 stays 0 for any number of
                // rounds.
                val first = value xor (value shl 13)
                val second = first xor (first ushr 7)
                value = second xor (second shl 17)
            }
            return value
        }

        @JvmStatic
        fun mapQueue(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                // String?.plus turns a null prefix into "null", so keys become "null0", "null1"
                // and so on.
                InlineHelpers.putIndexed(index, 8, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun reconcileVoucher(text: String?): Int {
            if (text == null) return 0
            // This is the same polynomial hash as assembleChannel but starts at 80, so "a" gives
            // 80*31+97 = 2577.
            var hash = 80
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun refreshCredential(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Characters are appended from last to first and then reversed once more. The net
            // result is each character xored with 0x15 in its original order, so 'A' (0x41)
            // becomes 'T' (0x54).
            for (index in text.length - 1 downTo 0) {
                builder.append((text[index].code xor 0x15).toChar())
            }
            return builder.reverse().toString()
        }

        // Population standard deviation; 0.0 for null or empty input.
        @JvmStatic
        fun sortOffline(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            // The mean is worked out in a full first pass, and the second pass adds the deviations
            // from it. The sum is divided by the count, not by the count minus one.
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                sum = InlineHelpers.addSquaredDeviation(value, average, sum)
            }
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun storeGallery(list: List<String>?): String {
            // A null list and an empty list both give an empty string.
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                InlineHelpers.appendEntry(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun transformSession(base: Int): IntArray {
            // Four evenly spaced values, 8 apart. A base of 5 gives 5, 13, 21, 29.
            return IntArray(4) { it * 8 + base }
        }

        @JvmStatic
        fun sortDocument(context: Context?): String {
            return context?.let { ctx ->
                val bundleId = ctx.applicationInfo.packageName
                // versionName may be null, and the template then prints "null". The result has the
                // form package:version:sdk:device.
                val version = ctx.packageManager.getPackageInfo(bundleId, 0).versionName
                "$bundleId:$version:${Build.VERSION.SDK_INT}:${Build.DEVICE}"
            } ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_preview)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(),
                byteArrayOf())
        // A view holds a single default tag, so the next line replaces this value and only the
        // second one stays.
        window.decorView.tag = 2131623948
        window.decorView.tag = 2130772044
        // The returned string is not used here.
        sortDocument(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the platform's own handling of the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
