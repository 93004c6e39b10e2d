/*
 * An Activity that shows a splash layout when created and hands every new intent to the Sensors
 * Data PushAutoTrackHelper, plus a companion object of independent static helpers. Some helpers
 * read strings, names or raw bytes from a Context's resources and fold them into ints, strings or
 * a Bundle. The others are pure functions: statistics, XOR byte and character transforms,
 * bit-mixing loops and small collection builders. The helpers share no state and do not call each
 * other, so they can be used in any order, and most return an empty or fixed fallback when given
 * null.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class WelcomeListActivity : Activity() {

    private val stateTable: IntArray = intArrayOf(21, 120, 181)

    class DefaultCombiner : Combiner

    interface Combiner

    private val combiner: Combiner = DefaultCombiner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_spalash)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        window.decorView.setTag(2131623950)
        // View.setTag(Object) keeps a single tag, so this second call replaces the value set just
        // above.
        window.decorView.setTag(2130772042)
        evaluateCheckout(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Called after super so the helper receives the intent that this activity is now handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

        // "package:type/entry" of the layout resource
        @JvmStatic
        fun evaluateCheckout(context: Context?): String = if (context != null) {
            val r = context.resources

            r.getResourcePackageName(
                R.layout.activity_spalash
            ) + ':' + r.getResourceTypeName(
                R.layout.activity_spalash
            ) + '/' + r.getResourceEntryName(
                R.layout.activity_spalash
            )
        } else {
            ""
        }

        @JvmStatic
        fun allocateInventory(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166102)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689994)
            // Without a context this seed is stored unchanged; with one, it is XORed with the hash
            // of the looked-up string.
            var value = -739645182
            if (context != null) {
                val text = context.getString(2131689994)
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
                value = value xor text.hashCode()
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        // Population standard deviation
        @JvmStatic
        fun connectCart(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val mean = data.average()
            // Divides by n, not n - 1: for [2,4,4,4,5,5,7,9] the mean is 5, the variance 32/8 = 4,
            // and the result 2.0.
            val variance = data.sumOf { (it - mean) * (it - mean) } / data.size
            return sqrt(variance)
        }

        @JvmStatic
        fun loadFulfillment(center: Int): IntArray =
            IntArray(4) { index -> index * 11 + center }

        // Copy of the input with every byte XORed with 0x3D
        @JvmStatic
        fun translateMedia(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy so the caller's array is left untouched; running the result through
            // again restores the input, e.g. 0x41 -> 0x7C -> 0x41.
            val result = bytes.copyOf(bytes.size)
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x3D).toByte()
            }
            return result
        }

        // Every character XORed with 0x0C, original order kept
        @JvmStatic
        fun compareStorage(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            for (i in input.indices.reversed()) {
                // Example: 'a' (97) XOR 12 = 109, 'm'; since the loop walks backwards, the reverse
                // below puts the characters back in input order.
                sb.append((input[i].code xor 0x0C).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun sortReceipt(width: Int, height: Int): Array<IntArray> {
            // Clamping keeps the grid at most 32x32, and a negative size gives an empty array
            // instead of an exception.
            val safeW = width.coerceIn(0, 32)
            val safeH = height.coerceIn(0, 32)
            return Array(safeH) { y ->
                IntArray(safeW) { x ->
                    (x + 33) xor (y * 33)
                }
            }
        }

        @JvmStatic
        fun syncApp(input: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (input == null) return set
            for (part in input.split(*charArrayOf())) {
                if (part.isNotEmpty()) {
                    // Parts are lowercased with Locale.US, and the LinkedHashSet drops repeats
                    // while keeping first-seen order.
                    set.add(part.lowercase(Locale.US))
                }
            }
            return set
        }

        // Xorshift rounds
        @JvmStatic
        fun verifyUpload(input: Long, rounds: Int): Long {
            var x = input
            // Zero or negative rounds return the input unchanged; an input of 0 stays 0 for any
            // number of rounds.
            val safeRounds = maxOf(0, rounds)
            for (i in 0 until safeRounds) {
                x = x xor x.shl(13)
                x = x xor x.ushr(7)
                x = x xor x.shl(17)
            }
            return x
        }

        @JvmStatic
        fun writeClipboard(input: List<String>?): String {
            if (input == null) return ""
            val result = StringBuilder()
            for (i in input) {
                // Every element, the last one included, gets a trailing '|': ["a","b"] gives
                // "a|b|", and an empty list gives "".
                result.append(i).append('|')
            }
            return result.toString()
        }

        @JvmStatic
        fun writeFulfillment(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until maxOf(0, count)) {
                // A null prefix becomes the text "null" through the string template; prefix "k"
                // with count 3 gives {k0=0, k1=14, k2=28}.
                map.put("$prefix$i", i * 14)
            }
            return map
        }

        // Hash of the raw resource's bytes, mixed with rotations
        @JvmStatic
        fun assembleVideo(context: Context?): Int {
            var hash = 269
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623948).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // The mask turns each signed byte into 0..255 before mixing, and
                                // hash * 33 simply wraps around on Int overflow.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure to open or read the resource folds in a constant instead of
                    // propagating, so the method still returns a value.
                    hash = hash xor 0x7f0e000c
                }
                hash = 0x7f0f0283 xor
                    ((hash.rotateLeft(3) xor 0x7f010047).rotateLeft(5) xor 0x7f070987).rotateLeft(7)
            }
            return hash
        }

        @JvmStatic
        fun compareUpload(number: Long): Boolean {
            // Example: 0 XOR 0x57D = 1405 = 5 * 281, which gives true; a negative left side can
            // only reach 0 when it is an exact multiple.
            return (number xor 0x57DL) % 5L == 0L
        }

        @JvmStatic
        fun encryptChannel(x: Int, iterations: Int): Int {
            var v = x
            val capped = maxOf(0, iterations)
            for (i in 0 until capped) {
                // The low two bits choose each step: x = 4 with one iteration takes case 0, giving
                // 8 XOR 0x93 = 155, and x = 1 takes case 1, giving 0.
                when (v and 3) {
                    0 -> v = (v shl 1) xor 0x93
                    1 -> v = (v ushr 1) + i
                    2 -> v = v.rotateLeft(3)
                    else -> v = v xor (i * 0x93)
                }
            }
            return v
        }

        @JvmStatic
        fun sortGallery(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val text = context.getString(2131690176)
                hash = text.hashCode() xor 1425432995
            } else {
                // With a null context both resource steps are skipped, so the result is this
                // constant rotated left by 3.
                hash = -508207619
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167107)
                // The entry name contributes only its length, not its characters.
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }
    }
}
