/*
 * Shows the upload layout, then sets a content description and tags on the window's decor view,
 * and forwards each new intent to the Sensors Data push helper. The companion object holds static
 * helpers that compute deterministic values from strings, numeric arrays, counts or app resources.
 * Most of them return an empty or seed value on null input and clamp negative counts to zero.
 * Several pass work to StringDecoder or TimingLogger, so part of their result depends on those
 * helpers.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class UploadActivity : Activity() {

    private val defaultValues = intArrayOf(67, 13, 168)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload)
        window.decorView.contentDescription =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623945)
        window.decorView.setTag(2130772041)
        formatPlayer(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs after the superclass call so the analytics helper sees the intent that was just
        // delivered.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun describePlayer(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(R.layout.activity_upload) + ':' + res.getResourceTypeName(R.layout.activity_upload) + '/' + res.getResourceEntryName(R.layout.activity_upload)
        }


        @JvmStatic
        public fun formatPlayer(context: Context?): String {
            return describePlayer(context)
        }

        @JvmStatic
        public fun calculateTelemetry(text: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (text != null) {
                val delimiters = arrayOf<Char>()
                for (part in text.split(*delimiters.toCharArray())) {
                    if (part.length <= 0) continue
                    val key =
                            TimingLogger.normalizeKey(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                    TimingLogger.addTelemetry(byteArrayOf(), byteArrayOf(), key, result, key)
                }
            }
            return result
        }

        @JvmStatic
        public fun compressAddress(values: DoubleArray?): Double {
            var deviation = 0.0
            if (values != null) {
                if (values.size != 0) {
                    val average = values.average()
                    var sum = 0.0
                    for (value in values) {
                        sum = TimingLogger.accumulateVariance(value, average, sum)
                    }
                    deviation = Math.sqrt(sum / values.size)
                }
            }
            return deviation
        }

        @JvmStatic
        public fun filterMedia(
                width: Int,
                height: Int
        ): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so a negative or zero size gives an empty
            // array. Each cell is (row * 44) xor (column + 44); for example, row 1, column 2 gives
            // 44 xor 46 = 2.
            val columns = Math.max(0, Math.min(0x20, width))
            return Array(Math.max(0, Math.min(0x20, height))) { row ->
                IntArray(columns) { column ->
                    (row * 0x2c) xor (column + 0x2c)
                }
            }
        }

        @JvmStatic
        public fun filterSearch(text: String?): Int {
            var hash = 0
            if (text != null) {
                hash = 0x26
                for (c in text) {
                    hash = hash * 0x1f + c.code
                }
            }
            return hash
        }

        @JvmStatic
        public fun indexSubscription(text: String?): String {
            return if (text == null) {
                ""
            } else {
                val builder = StringBuilder(text.length)
                // Characters are appended back to front and reversed again at the end, so the
                // output keeps the input order with each char xor 29 ('A' becomes '\'). Applying
                // the method twice restores the text.
                for (index in text.length - 1 downTo 0) {
                    builder.append((text[index].code xor 0x1d).toChar())
                }
                builder.reverse().toString()
            }
        }

        @JvmStatic
        public fun parsePermission(
                prefix: String?,
                count: Int
        ): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // A negative count produces an empty map. Keys are prefix plus index, so a null prefix
            // gives "null0", "null1" and so on, in insertion order.
            val limit = Math.max(0, count)
            for (index in 0 until limit) {
                TimingLogger.putEntry(index, 7, result, prefix + index)
            }
            return result
        }

        @JvmStatic
        public fun partitionDashboard(items: List<String>?): String {
            // A null list gives an empty string. Each item is appended by TimingLogger together
            // with the '|' separator.
            return if (items == null) {
                ""
            } else {
                val builder = StringBuilder()
                for (item in items) {
                    TimingLogger.appendSeparated(item, builder, '|')
                }
                builder.toString()
            }
        }

        @JvmStatic
        public fun resolveCoupon(context: Context?): Int {
            // A null context returns this starting value unchanged.
            var hash = 0x1e2
            if (context != null) {
                val resources = context.resources
                // Folds the raw resource bytes into the hash; on failure the resource id is mixed in instead
                try {
                    resources.openRawResource(2131623948).use { stream ->
                        val buffer = ByteArray(256)
                        var read: Int
                        // The loop reads until read returns -1, and use closes the stream even if
                        // reading throws. Bytes are masked to 0..255, so starting from 482, a byte
                        // 0x41 gives (482 * 33) xor 65 = 15971.
                        while (stream.read(buffer).also { read = it } >= 0) {
                            for (i in 0 until read) {
                                hash = (hash * 33) xor (buffer[i].toInt() and 0xff)
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 0x7f0e000c
                }
                // This fixed rotate-and-xor chain runs whether the resource was read or the catch
                // branch ran.
                val finalMask = 0x7f0f00ec
                hash = hash.rotateLeft(3)
                hash = hash xor 0x7f010047
                hash = hash.rotateLeft(5)
                hash = hash xor 0x7f070453
                hash = hash.rotateLeft(7)
                hash = hash xor finalMask
            }
            return hash
        }

        @JvmStatic
        public fun syncFulfillment(context: Context?): Int {
            // A null context skips both resource lookups, so the result is only the constant
            // rotated left by 3. A missing string resource makes getString throw
            // Resources.NotFoundException, because no catch surrounds it.
            var hash: Int =
                    if (context == null) {
                        -508138397
                    } else {
                        val text = context.getString(2131690638)
                        val seeded =
                                TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1427578877)
                        text.hashCode() xor seeded
                    }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167172)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        public fun validateChannel(base: Int): IntArray {
            // Returns base, base + 11, base + 22 and base + 33, wrapping on overflow; base 5 gives
            // 5, 16, 27, 38.
            val channels = IntArray(4) {
                (it * 0xb) + base
            }
            return channels
        }

        @JvmStatic
        public fun weaveAccount(
                seed: Int,
                count: Int
        ): Int {
            // The low two bits pick each step's operation. For example, seed 4 with count 2 takes
            // mode 0 to (8 xor 90) = 82, then mode 2 rotates that to 656. A count of zero or less
            // returns the seed.
            var value = seed
            val limit = Math.max(0, count)
            for (step in 0 until limit) {
                val mode = value and 0x3
                if (mode == 0) {
                    value = (value shl 1) xor 0x5a
                } else if (mode != 1) {
                    if (mode != 2) {
                        value = value xor (step * 0x5a)
                    } else {
                        value = value.rotateLeft(3)
                    }
                } else {
                    value = (value ushr 1) + step
                }
            }
            return value
        }
    }
}
