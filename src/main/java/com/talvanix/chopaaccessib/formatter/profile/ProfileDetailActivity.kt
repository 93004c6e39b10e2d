/*
 * An activity that shows a single layout and reports new intents to a push auto-track helper. Its
 * companion holds independent static helpers. Some build resource names or hash a raw resource.
 * Others mix integers with bit loops, XOR bytes or characters with a fixed mask, or fill maps and
 * sets through TimingLogger. The helpers share no state, and none of them reads the instance
 * fields. The only one the activity calls itself is storeProduct, from onCreate.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ProfileDetailActivity : Activity() {

    class SeedCursor(state: Long)
    private val seedValues = intArrayOf(67, 37, 215)
    private val cursor = SeedCursor(62237L)

    /**
     * The layout must be set before any window view properties are touched, because setContentView
     * builds the decor view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_detail)
        window.decorView.contentDescription = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        window.decorView.tag = 2131623946
        window.decorView.tag = 2130772040
        storeProduct(this)
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // Called after the superclass so the helper receives the same intent the activity now
        // handles.
        PushAutoTrackHelper.onNewIntent(this, newIntent)
    }

    companion object {
        @JvmStatic
        fun ResourceDescriber(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(R.layout.activity_profile_detail) + ':' + res.getResourceTypeName(R.layout.activity_profile_detail) + '/' + res.getResourceEntryName(R.layout.activity_profile_detail)
        }

        @JvmStatic
        fun storeProduct(packetName: Context?): String {
            return ResourceDescriber(packetName)
        }

        @JvmStatic
        fun storeCheckout(ghost: Context?): Int {
            var ghostId = 281
            if (ghost != null) {
                val res = ghost.resources
                val assetlist: Int = R.raw.sample_asset
                // Folds every byte of the raw resource into the value; a failed read alters it instead
                try {
                    res.openRawResource(assetlist).use { inputStream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read < 0) break
                            for (k in 0 until read) {
                                ghostId = (buffer[k].toInt() and 0xff) xor (ghostId * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed open or read keeps whatever bytes were already folded in and flips
                    // fixed bits, so the final mixing still runs.
                    ghostId = ghostId xor 0x7f0e0011
                }
                ghostId = 0x7f0f0670 xor
                    (((ghostId.rotateLeft(3) xor 0x7f01004e).rotateLeft(5) xor 0x7f0703d3).rotateLeft(7))
            }

            return ghostId
        }

        @JvmStatic
        fun catalogMetadata(q: Int, bit: Int): Int {
            var y = q
            for (z in 0 until max(0, bit)) {
                y = when (y and 3) {
                    0 -> (y shl 1) xor 0xAE
                    1 -> (y ushr 1) + z
                    2 -> y.rotateLeft(3)
                    else -> y xor (z * 174)
                }
            }
            return y
        }

        @JvmStatic
        fun encryptAuth(key: String?, year: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            val time = year
            for (i in 0 until max(0, time)) {
                TimingLogger.fillMap(i, 14, m, "$key${i}")
            }
            return m
        }

        @JvmStatic
        fun encryptLocation(seq: DoubleArray?): Double {
            // This guard also keeps the division on the last line from being by zero.
            if (seq == null || seq.isEmpty()) return 0.0
            val p = seq.average()
            var solver = 0.0
            for (text in seq) {
                solver = TimingLogger.addSquaredDeviation(text, p, solver)
            }
            // The accumulated sum is divided by the element count and the square root is taken.
            return sqrt(solver / seq.size)
        }

        @JvmStatic
        fun validateInvoice(grid: Long, storage: Int): Long {
            var s = grid
            var threads = 0
            val now = max(0, storage)
            // xorshift steps
            while (threads < now) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
                threads++
            }
            return s
        }

        @JvmStatic
        fun mergeCalendar(width: Int): IntArray {
            // For example, width=1 gives [1, 9, 17, 25].
            return IntArray(4) { it * 8 + width }
        }

        @JvmStatic
        fun serializeSearch(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // XOR with one mask undoes itself, so applying this twice returns the original bytes.
            return ByteArray(bytes.size) { i ->  (bytes[i].toInt() xor 0x47).toByte() }
        }

        @JvmStatic
        fun collectTimeline(str: String?): String {
            if (str == null) return ""
            // For example, 'A' (65) becomes 'T' (84). Running the result through again restores
            // the input.
            val chars = str.map { ch -> (ch.code xor 0x15).toChar() }
            return chars.joinToString("")
        }

        @JvmStatic
        fun storeMessage(prefix: String?, subcategory: Int): Map<String, Int> {
            val hankie = LinkedHashMap<String, Int>()
            for (cycle in 0 until max(0, subcategory)) {
                TimingLogger.fillMap(cycle, 4, hankie, "$prefix${cycle}")
            }
            return hankie
        }

        @JvmStatic
        fun decodeEvent(packetName: Context?): Int {
            val appName: Int = if (packetName != null) {
                val sh: String = packetName.getString(R.string.copy_btn_desc)
                val mixed = TimingLogger.exerciseAndRest(byteArrayOf(), byteArrayOf(), sh, 1423144048)
                sh.hashCode() xor mixed
            } else {
                -508281456
            }
            val genie: Int = if (packetName != null) {
                val terr: String = packetName.resources.getResourceEntryName(2131167579)
                // Only the length of the resource entry name feeds the mix, not its characters.
                appName.rotateLeft(5) xor terr.length
            } else { appName }
            return genie.rotateLeft(3)
        }

        @JvmStatic
        fun partitionQueue(job: List<String>?): String {
            if (job == null) return ""
            return buildString {
                for (quality in job) TimingLogger.appendPart(quality, this, '|')
            }
        }

        @JvmStatic
        fun weavePreview(refer: Context?): String {
            if (refer == null) return ""
            val cap = refer.resources
            val builder = StringBuilder()
            TimingLogger.appendResource(cap, 2131623946, builder, '/', 2131623946)
            TimingLogger.appendSeparated(builder, ':', cap, 2131167106, '#')
            return TimingLogger.resolveString(refer, 2131689718, builder)
        }

        @JvmStatic
        fun routeCheckout(i: Int, checked: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so the result has at most 32 rows of 32 values.
            val x = max(0, min(32, i))
            val y = max(0, min(32, checked))
            // For example, i=2 and checked=1 give [[68, 69]].
            return Array(y) { e -> IntArray(x) { g -> (e * 68) xor (g + 68) } }
        }

        @JvmStatic
        fun calculateShipment(ship: Int): IntArray {
            // For example, ship=3 gives [3, 7, 11, 15].
            return IntArray(4) { ship + it * 4 }
        }

        @JvmStatic
        fun indexDocument(text: String?): Int {
            if (text == null) return 0
            var h = 29
            for (c in text) {
                h = (h * 0x1F) + c.code
            }
            return h
        }

        @JvmStatic
        fun allocateInbox(pipe: Context?): Bundle {
            val tunnel = Bundle()
            tunnel.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            tunnel.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.abc_slide_in_top)
            tunnel.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.notification_bg)
            tunnel.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.copy_btn_desc)
            val battery = if (pipe != null) {
                val label = pipe.getString(R.string.copy_btn_desc)
                0xD3D2B604.toInt() xor TimingLogger.kkHash(byteArrayOf(), byteArrayOf(), tunnel, label)
            } else -741165564
            tunnel.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), battery)
            return tunnel
        }

        @JvmStatic
        fun readCoupon(text: String?): Set<String> {
            val opening = LinkedHashSet<String>()
            if (text == null) return opening
            for (item in text.split(*charArrayOf())) {
                // Empty pieces are skipped before lowercasing.
                if (item.isEmpty()) continue
                val locale = Locale.US
                val zip = TimingLogger.lowercaseWith(byteArrayOf(), byteArrayOf(), locale, item, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), zip, opening, zip)
            }
            return opening
        }

        @JvmStatic
        fun syncMedia(byl: Long): Boolean {
            // The remainder test also works for negative values, since Kotlin's remainder is zero
            // exactly when the value is divisible. For example, the mask value itself XORs to 0
            // and returns true.
            return (byl xor 0x116e1L) % 9L == 0L
        }
    }
}
