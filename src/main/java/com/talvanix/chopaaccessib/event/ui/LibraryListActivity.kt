/*
 * Shows a screen that inflates one layout, sets its root view's description and tag, and hands new
 * intents to PushAutoTrackHelper. The companion holds standalone helpers with no shared state:
 * integer and string hashes, a raw-resource checksum, byte XOR, a standard deviation and a
 * resource-name builder. Of these helpers, onCreate calls only convertConsent, after
 * setContentView.
 */
package com.talvanix.chopaaccessib.event.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class LibraryListActivity : Activity() {
    companion object {
        @JvmStatic
        fun balanceImport(base: Int): IntArray {
            return IntArray(4) { idx -> idx * 11 + base }
        }

        @JvmStatic
        fun combineComment(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            for (c in 0 until maxOf(0, count)) {
                // Shifting left by 2 multiplies by 4: count 3 gives {p0=0, p1=4, p2=8}, and count
                // ≤ 0 gives an empty map.
                result["$prefix$c"] = c shl 2
            }
            return result
        }

        @JvmStatic
        fun composeApp(context: Context?): Int {
            // With a context, the string's hash is mixed with TimingLogger.hashWithSeed, then
            // rotated and XORed with the length of the resource entry name. Without one, only the
            // fixed constant is rotated by 3.
            var h: Int
            if (context != null) {
                val text = context.getString(2131690463)
                val seeded = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1425645531)
                h = text.hashCode() xor seeded
            } else {
                h = -508200763
            }
            if (context != null) {
                val name = context.resources.getResourceEntryName(2131167731)
                h = Integer.rotateLeft(h, 5) xor name.length
            }
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun decryptStorage(items: List<String?>?): String {
            if (items == null) {
                return ""
            }
            val sb = StringBuilder()
            for (item in items) {
                item!!.toCharArray().forEach { ch ->
                    sb.append(ch.code)
                }
                sb.append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun deliverProfile(value: Long): Boolean {
            return (value xor 0x1692DL) % 4 == 0L
        }

        @JvmStatic
        fun estimateCollection(data: ByteArray?): ByteArray {
            if (data == null) {
                return byteArrayOf()
            }
            // XOR with a fixed key is its own inverse, so a second call restores the input.
            return ByteArray(data.size) { idx ->
                data[idx].toInt().xor(0x38).toByte()
            }
        }

        @JvmStatic
        fun estimateTheme(seed: Int, rounds: Int): Int {
            var t = seed
            for (d in 0 until maxOf(0, rounds)) {
                // The low two bits pick each round's step: seed 0 with 2 rounds goes to 255
                // (branch 0), then to 255 xor 255 = 0 (branch 3).
                t = when (t and 3) {
                    0 -> (t shl 1) xor 0xff
                    1 -> (t ushr 1) + d
                    2 -> Integer.rotateLeft(t, 3)
                    else -> t xor (d * 255)
                }
            }
            return t
        }

        @JvmStatic
        fun routeQueue(context: Context?): Int {
            var checksum = 0x123
            if (context != null) {
                val resources = context.resources
                try {
                    // use closes the stream even on failure; read fills up to 256 bytes per call
                    // and returns -1 at the end.
                    resources.openRawResource(R.raw.oq).use { stream ->
                        val buf = ByteArray(256)
                        var read: Int
                        while (stream.read(buf).also { read = it } >= 0) {
                            for (k in 0 until read) {
                                // Multiplies by 33, then XORs in the byte: the start 0x123 (291)
                                // with a first byte of 1 gives 9603 xor 1 = 9602.
                                checksum = (checksum shl 5) + checksum
                                checksum = checksum xor (buf[k].toInt() and 0xff)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A missing resource or a read error keeps whatever was summed so far and
                    // flips bits with this constant.
                    checksum = checksum xor 0x7F0E000B
                }
                // These fixed rotate and XOR steps run for every non-null context; a null context
                // returns 0x123 unchanged.
                checksum = Integer.rotateLeft(checksum, 3)
                checksum = checksum xor 0x7F010048
                checksum = Integer.rotateLeft(checksum, 5)
                checksum = checksum xor 0x7F0705CF
                checksum = Integer.rotateLeft(checksum, 7)
                checksum = checksum xor 0x7F0F05B3
            }
            return checksum
        }

        @JvmStatic
        fun scheduleNotification(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            // Divides by the count, giving the population deviation: [2.0, 4.0] has mean 3 and
            // squared sum 2, for a result of 1.0.
            val mean = values.average()
            var sum = 0.0
            for (x in values) {
                sum += (x - mean) * (x - mean)
            }
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun translateBilling(text: String?): Int {
            var code = 0
            if (text != null) {
                // Null gives 0, empty gives 17, and "a" gives 17 * 31 + 97 = 624; Int overflow
                // wraps silently for long text.
                code = 17
                text.toCharArray().forEach { c ->
                    code = code * 31 + c.code
                }
            }
            return code
        }

        @JvmStatic
        fun convertConsent(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // Builds package:type/entry for the same layout id that onCreate inflates; an unknown
            // id throws Resources.NotFoundException.
            val builder = StringBuilder()
                .append(resources.getResourcePackageName(2131428685))
                .append(':')
                .append(resources.getResourceTypeName(2131428685))
                .append('/')
                .append(resources.getResourceEntryName(2131428685))
            return builder.toString()
        }
    }

    private val seedValues = intArrayOf(0x61, 0xA8, 0x48)
    private val combiner: Merger = DefaultMerger()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428685)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623950
        window.decorView.tag = 2130772046
        convertConsent(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Merger

    class DefaultMerger : Merger
}
