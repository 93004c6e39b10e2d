/*
 * Sets a layout on an Activity, tags its root view and forwards new intents to the Sensors Data
 * push auto-track helper. The companion holds standalone static helpers that share no state and
 * read only their arguments and app resources. Several of them fold resource bytes, strings or ids
 * into integer hashes using multiplication, rotations and xors. Others build small collections, a
 * population standard deviation or xorshift sequences. Only buildTrackingLabel is reached from the
 * activity itself, and filterTracking delegates to it.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class VideoActivity : Activity() {
    private val weights = intArrayOf(64, 95, 239)

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428219)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772037
        VideoActivityCompanion.buildTrackingLabel(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass has handled the intent, so the helper sees the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object VideoActivityCompanion {
        /**
         * Joins three Resources lookups on the layout id used in onCreate into a
         * "package:type/entry" name. A null context yields an empty string, and an id the
         * resources do not know raises Resources.NotFoundException.
         */
        @JvmStatic
        fun buildTrackingLabel(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(2131428219) + ':' + res.getResourceTypeName(2131428219) + '/' + res.getResourceEntryName(2131428219)
        }

        /**
         * Starts from 423 and folds in each byte of raw resource oq, read 256 bytes at a time, by
         * multiplying by 33 and xoring. Three rotate-and-xor rounds then follow. A null context
         * skips all of this and returns 423 unchanged.
         */
        @JvmStatic
        fun assembleInvoice(context: Context?): Int {
            var value = 423
            if (context != null) {
                // Hash the raw resource; a fixed mask is mixed in when it cannot be read.
                try {
                    context.resources.openRawResource(R.raw.oq).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking turns signed bytes into 0..255, so a byte of -1 counts
                                // as 255.
                                val part = (buffer[index].toInt() and 255)
                                // For example, a first byte of 1 gives 423*33 = 13959, and 13959
                                // xor 1 = 13958. Int overflow wraps without error.
                                value = (value * 33) xor part
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The mask is xored into whatever value the loop had reached before the
                    // failure, so bytes already read still count.
                    value = value xor 0x7F0E000B
                }

                value = value.rotateLeft(3)
                value = value xor 0x7F010046
                value = value.rotateLeft(5)
                value = value xor 0x7F0707A9
                value = value.rotateLeft(7)
                value = value xor 0x7F0F05E7
            }
            return value
        }

        /**
         * 0x11FB4 has its low two bits clear, so the xor leaves those bits alone and the test is
         * true exactly when value is a multiple of 4: 8 gives true, 6 gives false.
         */
        @JvmStatic
        fun indexTheme(value: Long): Boolean { return (value xor 0x11FB4L) % 4L == 0L }
        /**
         * Works on a copy, so the caller's array is unchanged. Xoring with 0x7F twice restores the
         * input.
         */
        @JvmStatic
        fun joinUser(material: ByteArray?): ByteArray {
            if (material == null) return ByteArray(0)
            val output = material.copyOf()
            for (index in output.indices) output[index] = (output[index].toInt() xor 0x7F).toByte()
            return output
        }
        /**
         * The four ids go into the bundle first because the bundle itself is passed to hashBundle.
         * Without a context, the last entry is the bare constant.
         */
        @JvmStatic
        fun decryptFile(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.avww)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg46no)
            val value = if (context == null) {
                0xD3F9C75E.toInt()
            } else {
                val string = context.getString(R.string.xg46no)
                0xD3F9C75E.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, string)
            }

            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        /**
         * A LinkedHashSet keeps first-seen order and drops repeats after Locale.US normalization.
         * A null input gives an empty set.
         */
        @JvmStatic
        fun preparePreview(input: String?): Set<String> {
            val unique = LinkedHashSet<String>()
            if (input == null) return unique
            for (item in input.split(*charArrayOf())) {
                if (item.length <= 0) continue
                val locale = Locale.US
                val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, item, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, unique, normalized)
            }
            return unique
        }

        @JvmStatic
        fun allocateArchive(samples: DoubleArray?): Double {
            // Returning early avoids average() on an empty array, which would give NaN.
            if (samples == null || samples.size == 0) return 0.0
            val mean = samples.average()
            var sum = 0.0
            for (sample in samples) {
                sum = TimingLogger.addSquaredDeviation(sample, mean, sum)
            }

            // Dividing by the count rather than count - 1 gives the population form.
            return Math.sqrt(sum / samples.size)
        }

        /**
         * The low two bits choose each round's transform. Seed 1 with 2 rounds: 1 goes to (1 ushr
         * 1) + 0 = 0, then 0 goes to (0 shl 1) xor 38 = 38. Negative rounds return the seed.
         */
        @JvmStatic
        fun weaveNavigation(seed: Int, rounds: Int): Int {
            var current = seed
            for (round in 0 until Math.max(0, rounds)) {
                current = when (current and 3) {
                    0 -> (current shl 1) xor 38
                    1 -> (current ushr 1) + round
                    2 -> current.rotateLeft(3)
                    else -> current xor (round * 38)
                }
            }

            return current
        }

        // Xorshift steps.
        @JvmStatic
        fun publishBilling(seed: Long, steps: Int): Long {
            var current = seed
            // A seed of 0 stays 0 at every step, since each step only xors in shifted copies of
            // the current value.
            for (step in 0 until Math.max(0, steps)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }

            return current
        }

        @JvmStatic
        fun combineStatus(parts: List<String?>?): String {
            if (parts == null) return ""
            val builder = StringBuilder()
            for (part in parts) {
                // The throw leaves the partly built text unreturned.
                if (part == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(part, builder, '|')
            }

            return builder.toString()
        }

        @JvmStatic
        fun encodeHistory(context: Context?): Int {
            var value: Int
            if (context == null) {
                value = -508192212
            } else {
                val string = context.getString(2131691120)
                value = string.hashCode() xor TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), string, 1425910612)
            }
            // Runs only with a context. The final rotateLeft(3) applies to both branches.
            if (context != null) value = value.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.xg6u30).length
            return value.rotateLeft(3)
        }

        @JvmStatic
        fun storeUpload(prefix: String?, size: Int): Map<String, Int> {
            val store = LinkedHashMap<String, Int>()
            // Keys are prefix plus index. A null prefix concatenates as "null", giving "null0",
            // "null1" and so on.
            for (index in 0 until Math.max(0, size)) TimingLogger.putIndexedEntry(index, 18, store, prefix + index)
            return store
        }

        @JvmStatic
        fun resolveEvent(bucket: Int): IntArray {
            val values = IntArray(4)
            // Bucket 5 gives [5, 8, 11, 14].
            for (index in values.indices) values[index] = bucket + index * 3
            return values
        }

        @JvmStatic
        fun rebuildCamera(text: String?): Int {
            if (text == null) return 0
            var value = 68
            // Starting at 68, "A" gives 68*31 + 65 = 2173. Overflow wraps.
            for (character in text) value = value * 31 + character.code
            return value
        }

        @JvmStatic
        fun syncPayment(width: Int, height: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32, so a negative size gives an empty array.
            val safeWidth = Math.max(0, Math.min(32, width))
            val safeHeight = Math.max(0, Math.min(32, height))
            // The cell is (row*36) xor (column+36), so row 1, column 0 gives 36 xor 36 = 0.
            return Array(safeHeight) { row -> IntArray(safeWidth) { column -> row * 36 xor (column + 36) } }
        }

        /**
         * Gives the same result as buildTrackingLabel for the same context.
         */
        @JvmStatic
        fun filterTracking(context: Context?): String = buildTrackingLabel(context)
    }

}
