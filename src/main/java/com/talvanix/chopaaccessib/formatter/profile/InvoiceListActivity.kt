/*
 * Shows the invoice list screen and carries a set of static helpers. onCreate inflates the layout,
 * sets the window's decor view description and tag, then calls allocateWorkspace with the activity
 * and discards the returned string. onNewIntent hands each new intent to the analytics push helper
 * after the framework call. The companion keeps no fields, so its helpers share no state and need
 * no call order; each turns its arguments, and for some a Context's resources, into a number,
 * bundle, string, set, map or array, and a null argument gives a fallback result instead of an
 * error.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.sqrt

class InvoiceListActivity : Activity() {
    private val weights = intArrayOf(8, 110, 37)

    class Combiner : CombineStrategy

    interface CombineStrategy

    private val combiner: CombineStrategy = Combiner()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_invoice_list)
        window.decorView.contentDescription = StringDecoder.decode(ByteArray(0), ByteArray(0))
        window.decorView.tag = R.raw.oq
        window.decorView.tag = 2130772037
        // The string built from the layout's resource names is not kept; the call runs only for
        // its resource lookups.
        allocateWorkspace(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The SDK helper receives the same intent after the superclass has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * Builds a fresh Bundle through five putInt calls with keys from StringDecoder; the last
         * value is a fixed constant when context is null, otherwise that constant xored with what
         * TimingLogger.mixBundle returns for the bundle so far and the localized
         * title_activity_main string.
         */
        @JvmStatic
        fun decryptNetwork(context: Context?): Bundle {
            val result = Bundle()
            result.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131623949)
            result.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2130772046)
            result.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131167772)
            result.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), R.string.title_activity_main)
            val title = if (context != null) {
                val baseTitle = context.getString(R.string.title_activity_main)
                -739794358 xor TimingLogger.mixBundle(ByteArray(0), ByteArray(0), result, baseTitle)
            } else {
                -739794358
            }
            result.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), title)
            return result
        }

        /**
         * True when seed xor 0x12272 is a multiple of 3; Kotlin's % keeps the sign of a negative
         * value, but a zero remainder still tests the same. For seed 0 the value is 74354, whose
         * remainder is 2, so the result is false.
         */
        @JvmStatic
        fun enqueueVoucher(seed: Long): Boolean {
            var value = seed
            value = value xor 0x12272L
            return (value % 3L) == 0L
        }

        /**
         * Applies the shift-13, shift-7, shift-17 xorshift step rounds times on 64 bits; a
         * negative rounds count counts as zero, so the input comes back unchanged, and an input of
         * 0 stays 0 for any count.
         */
        @JvmStatic
        fun normalizeQueue(input: Long, rounds: Int): Long {
            var value = input
            val times = Math.max(0, rounds)
            for (i in 0 until times) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        /**
         * Rows and columns are each clamped to 0..32, so out-of-range sizes shrink the grid
         * instead of throwing; every row slot is filled even though the array type allows nulls.
         */
        @JvmStatic
        fun enqueueLocation(cols: Int, rows: Int): Array<IntArray?> {
            val safeRows = Math.max(0, Math.min(32, rows))
            val safeCols = Math.max(0, Math.min(32, cols))
            val grid = arrayOfNulls<IntArray>(safeRows)

            for (r in 0 until safeRows) {
                val row = IntArray(safeCols)
                val rowKey = r * 0x1A
                for (c in 0 until safeCols) {
                    // Infix xor binds looser than +, so this is (c + 26) xor (r * 26): row 0,
                    // column 0 gives 26, and row 1, column 0 gives 26 xor 26 = 0.
                    row[c] = c + 0x1A xor rowKey
                }
                grid[r] = row
            }
            return grid
        }

        @JvmStatic
        fun routeCamera(seed: Int, rounds: Int): Int {
            var value = seed
            val times = Math.max(0, rounds)
            for (i in 0 until times) {
                // The low two bits of the current value pick each round's step. From seed 0, round
                // 0 takes case 0 and gives 6; round 1 sees 6 and 3 = 2 and rotates left by 3,
                // giving 48.
                when (value and 0x3) {
                    0 -> value = (value shl 1) xor 6
                    1 -> value = (value ushr 1) + i
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (i * 6)
                }
            }
            return value
        }

        @JvmStatic
        fun parseDelivery(raw: String?): MutableSet<String?> {
            // A LinkedHashSet keeps first-seen order and drops repeated values; a null input
            // returns it empty.
            val out: MutableSet<String?> = LinkedHashSet()
            if (raw == null) {
                return out
            }
            for (token in raw.split(*charArrayOf())) {
                // Empty tokens are skipped; others go with Locale.US to
                // TimingLogger.toLowerLocale, and its result is handed to addEntry along with out.
                if (token.length > 0) {
                    val cleaned: String = TimingLogger.toLowerLocale(ByteArray(0), ByteArray(0),
                        Locale.US,
                        token,
                        Locale.US
                    )
                    TimingLogger.addEntry(ByteArray(0), ByteArray(0), cleaned, out, cleaned)
                }
            }
            return out
        }

        /**
         * A negative size yields an empty map; keys are prefix followed by the index, so a null
         * prefix gives keys such as null0, and LinkedHashMap keeps insertion order.
         */
        @JvmStatic
        fun groupMedia(prefix: String?, size: Int): Map<String?, Int?> {
            val out: MutableMap<String?, Int?> = LinkedHashMap()
            val n = Math.max(0, size)
            for (i in 0 until n) {
                TimingLogger.putEntry(i, 0x05, out, prefix + i)
            }
            return out
        }

        @JvmStatic
        fun bindArchive(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 here, so the division below never uses a size of
            // zero.
            if (values == null || values.size == 0) {
                return 0.0
            }
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.accumulateSquare(v, mean, acc)
            }
            // The total that accumulateSquare builds against the array's mean is divided by the
            // element count before the square root.
            return sqrt(acc / values.size)
        }

        /**
         * With a null context the seed 0x183 (387) comes back untouched; otherwise the raw
         * resource's bytes are mixed in and the total goes through three rotate-and-xor steps.
         */
        @JvmStatic
        fun storeBilling(context: Context?): Int {
            var computed = 0x183
            if (context != null) {
                val res = context.resources
                try {
                    res.openRawResource(2131623952).use { stream ->
                        val buf = ByteArray(256)
                        var n: Int
                        // read returns -1 at end of stream, which ends the loop; a read of zero
                        // bytes just goes round again.
                        while ((stream.read(buf).also { n = it }) >= 0) {
                            for (i in 0 until n) {
                                // Masking with 0xFF makes each byte 0..255; * binds tighter than
                                // xor, so each step is (33 * computed) xor b, with Int overflow
                                // wrapping.
                                val b = buf[i].toInt() and 0xFF
                                computed = 33 * computed xor b
                            }
                        }
                    }
                } catch (e: Exception) {
                    // On a read failure the bytes already mixed stay in the total and a constant
                    // is xored in; the final steps below still run.
                    computed = computed xor 0x7f0e0010
                }

                computed = computed
                    .rotateLeft(3)
                    .xor(0x7f01004e)
                    .rotateLeft(5)
                    .xor(0x7f070393)
                    .rotateLeft(7)
                    .xor(0x7f0f064c)
            }
            return computed
        }

        /**
         * Works on a copy, so the caller's array is left as is; xor with 0x2E undoes itself, so a
         * second call returns the original bytes, and 0x00 becomes 0x2E.
         */
        @JvmStatic
        fun mergeActivity(values: ByteArray?): ByteArray {
            if (values == null) {
                return ByteArray(0)
            }
            val result = values.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x2E).toByte()
            }
            return result
        }

        /**
         * Walking backwards and then reversing the builder leaves characters in their original
         * order, each xored with 0x07: a becomes f, and calling twice restores the input.
         */
        @JvmStatic
        fun createCart(raw: String?): String {
            if (raw == null) {
                return ""
            }
            val out = StringBuilder(raw.length)
            for (i in raw.length - 1 downTo 0) {
                val ch = raw[i].code
                out.append((ch xor 0x07).toChar())
            }
            return out.reverse().toString()
        }

        /**
         * Same scheme as createCart with key 0x1C: A (0x41) becomes ] (0x5D).
         */
        @JvmStatic
        fun serializeMetadata(raw: String?): String {
            if (raw == null) {
                return ""
            }
            val out = StringBuilder(raw.length)
            for (i in raw.length - 1 downTo 0) {
                val ch = raw[i].code
                out.append((ch xor 0x1C).toChar())
            }
            return out.reverse().toString()
        }

        /**
         * Null gives 0, while an empty string gives the start value 92; each character folds in as
         * 31 * h + code with wrapping, so a gives 31 * 92 + 97 = 2949.
         */
        @JvmStatic
        fun checkApp(raw: String?): Int {
            var h = 0
            if (raw != null) {
                h = 0x5C
                for (element in raw) {
                    h = 31 * h + element.code
                }
            }
            return h
        }

        /**
         * Four values spaced 12 apart: start 0 gives 0, 12, 24, 36, and a start near Int.MAX_VALUE
         * wraps.
         */
        @JvmStatic
        fun parseNotification(start: Int): IntArray {
            val arr = IntArray(4)
            for (i in arr.indices) {
                arr[i] = start + i * 0x0C
            }
            return arr
        }

        /**
         * A null list returns an empty string; each element is cast to non-null String, so a null
         * element throws, and every item goes to appendJoined with the same builder and the
         * separator '|'.
         */
        @JvmStatic
        fun measureCart(items: List<String?>?): String {
            if (items == null) {
                return ""
            }
            val sb = StringBuilder()
            for (item in items) {
                TimingLogger.appendJoined(item as String, sb, '|')
            }
            return sb.toString()
        }

        /**
         * Both the app_name mix and the drawable entry-name step need a context; with a null
         * context only the constant -508321072 is rotated left by 3 at the end.
         */
        @JvmStatic
        fun groupNotification(context: Context?): Int {
            var h: Int
            if (context != null) {
                val title = context.getString(R.string.app_name)
                val mixed = TimingLogger.hashString(ByteArray(0), ByteArray(0), title, 1421915952)
                h = title.hashCode() xor mixed
            } else {
                h = -508321072
            }
            if (context != null) {
                val entry = context.resources.getResourceEntryName(R.drawable.ic_push_notice_default)
                h = h.rotateLeft(5) xor entry.length
            }
            return h.rotateLeft(3)
        }

        /**
         * A null context returns an empty string; otherwise the layout's package, type and entry
         * names go to joinPath in that order with ':' and '/' between them.
         */
        @JvmStatic
        fun allocateWorkspace(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return TimingLogger.joinPath(
                resources.getResourcePackageName(R.layout.activity_invoice_list),
                ':',
                resources.getResourceTypeName(R.layout.activity_invoice_list),
                '/',
                resources.getResourceEntryName(R.layout.activity_invoice_list)
            )
        }
    }
}
