/*
 * An Activity that, once created, sets its content view, gives its window's decor view a content
 * description and tag, and passes itself to processUser; a new intent is also handed to
 * PushAutoTrackHelper. Its companion holds static helpers: string hashing and per-character XOR,
 * two-bit state machines, xorshift mixers, clamped integer grids, delimiter-split lowercase sets,
 * and values derived from app resources. The helpers share no state and need no call order, and
 * most of them turn null, empty or negative arguments into a fixed default rather than failing.
 */
package com.talvanix.chopaaccessib.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder

class SharePreviewActivity : Activity() {
    
    private val stateTable = intArrayOf(0x10, 0x3f, 0xda)
    private val combiner: Combiner = DefaultCombiner()


    /**
     * super.onCreate runs first, as Activity requires; the content view is set before the decor
     * view is given its description and tag, and processUser is called last.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428832)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623954)
        window.decorView.setTag(2130772046)
        processUser(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs after super.onNewIntent and passes the activity together with the incoming intent
        // to PushAutoTrackHelper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun bindCollection(value: String?): Int {
            // A null string gives 0, but an empty string gives the starting value 20, since the
            // loop never runs.
            if (value == null) {
                return 0
            }
            var hash = 0x14
            // Multiply-by-31 hash that wraps on Int overflow; for "ab": 20*31+97=717, then
            // 717*31+98=22325.
            value.forEach { char ->
                hash = hash * 0x1f + char.code
            }
            return hash
        }

        @JvmStatic
        fun combineCoupon(seed: Int): IntArray {
            val keys = IntArray(4)
            // Each slot is seed plus eight times its index, so seed 5 gives [5, 13, 21, 29].
            keys.indices.forEach { index ->
                keys[index] = index * 8 + seed
            }
            return keys
        }

        // XORs every character with 0x0f, keeping the original order
        @JvmStatic
        fun convertImport(value: String?): String {
            // A null input gives an empty string, and applying the function twice returns the
            // original text, because XOR with the same mask undoes itself.
            return value
                ?.map { it.code.xor(0x0f).toChar() }
                ?.joinToString("")
                .orEmpty()
        }

        @JvmStatic
        fun encryptReport(value: Int, rounds: Int): Int {
            var current = value
            // The low two bits of the current value pick the branch in every round, and round
            // counts from 0; value 4 with one round takes branch 0: (4 shl 1) xor 0x15 = 29.
            // Negative rounds run nothing and return value unchanged.
            repeat(rounds.coerceAtLeast(0)) { round ->
                current = when (current and 0x03) {
                    0 -> (current shl 1) xor 0x15
                    1 -> (current ushr 1) + round
                    2 -> current.rotateLeft(3)
                    else -> current xor (round * 0x15)
                }
            }
            return current
        }

        @JvmStatic
        fun evaluateImport(seed: Int, steps: Int): Int {
            var state = seed
            // Same scheme with mask 0xa8; seed 1 and two steps: step 0 takes branch 1, giving (1
            // ushr 1)+0=0, then step 1 takes branch 0, giving 0 xor 0xa8 = 168.
            repeat(steps.coerceAtLeast(0)) { step ->
                state = when (state and 0x03) {
                    0 -> (state shl 1) xor 0xa8
                    1 -> (state ushr 1) + step
                    2 -> state.rotateLeft(3)
                    else -> state xor (step * 0xa8)
                }
            }
            return state
        }

        @JvmStatic
        fun extractFulfillment(keyBits: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative arguments give an empty array; keyBits
            // 2 and rows 2 give [[47, 48], [0, 31]].
            val safeBits = keyBits.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            return Array(safeRows) { row ->
                IntArray(safeBits) { column -> (row * 0x2f) xor (column + 0x2f) }
            }
        }

        // Hashes the raw resource contents; a read failure flips the hash with a fixed mask
        @JvmStatic
        fun foldImage(context: Context?): Int {
            // A null context returns 0xe2 directly and skips the final rotate-and-XOR mixing that
            // every other path goes through.
            if (context == null) {
                return 0xe2
            }
            var result = 0xe2
            val resources = context.resources
            try {
                resources.openRawResource(R.raw.oq).use { stream ->
                    val buffer = ByteArray(256)
                    var read = stream.read(buffer)
                    // read returns -1 only at end of stream; bytes are masked with 0xff so they
                    // enter the hash unsigned, and use closes the stream even when an exception is
                    // caught.
                    while (read >= 0) {
                        for (i in 0 until read) {
                            result = result * 0x21 xor (buffer[i].toInt() and 0xff)
                        }
                        read = stream.read(buffer)
                    }
                }
            } catch (e: Exception) {
                result = result xor 0x7f0e000b
            }
            return 0x7f0f0516 xor
                    ((result.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f0703ad).rotateLeft(7)
        }

        @JvmStatic
        fun inspectPayment(context: Context?): Bundle {
            val extras = Bundle()
            extras.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
            extras.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            extras.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167623)
            extras.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690543)
            // The last entry mixes a string resource's hashCode with a fixed constant; with a null
            // context it is the constant alone.
            extras.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                (context?.getString(2131690543)?.hashCode() ?: 0) xor 0xd3d7cb5e.toInt()
            )
            return extras
        }

        @JvmStatic
        fun inspectTheme(value: String?): Set<String> {
            // Empty pieces are dropped and case is folded with Locale.US so the result does not
            // depend on the device locale; "A,,b,a" becomes the ordered set {a, b}, and null gives
            // an empty set.
            return value?.split(',')
                ?.filter { it.isNotEmpty() }
                ?.map { it.lowercase(Locale.US) }
                ?.toCollection(linkedSetOf())
                ?: linkedSetOf()
        }

        @JvmStatic
        fun joinAccount(values: List<String>?): String {
            val builder = StringBuilder()
            // Every value is followed by '|', so ["x", "y"] gives "x|y|", while null or an empty
            // list gives "".
            values?.forEach { value ->
                builder.append(value).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun mapDatabase(value: Long): Boolean {
            // 0x141e is 5150; value 1 gives 5151, which divides by 3, so true, whereas value 0
            // leaves remainder 2 and gives false.
            return (value xor 0x141e) % 0x3L == 0L
        }

        // XORs every character with 0x18, keeping the original order
        @JvmStatic
        fun normalizeContent(value: String?): String {
            return value
                ?.map { it.code.xor(0x18).toChar() }
                ?.joinToString("")
                .orEmpty()
        }

        @JvmStatic
        fun normalizeDevice(keyBits: Int, rows: Int): Array<IntArray> {
            // Same clamped grid as extractFulfillment with 0x3a; row 1, column 0 gives 58 xor 58 =
            // 0.
            val safeBits = keyBits.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            return Array(safeRows) { row ->
                IntArray(safeBits) { column -> (row * 0x3a) xor (column + 0x3a) }
            }
        }

        @JvmStatic
        fun normalizeReport(context: Context?): Int {
            // Without a context a fixed constant is used and the entry-name step below is skipped;
            // both paths end with a rotation by 3.
            var value = if (context != null) {
                val text = context.getString(2131691081)
                text.hashCode() xor 0x5500754c
            } else {
                -508186316
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166980)
                value = entryName.length xor value.rotateLeft(0x5)
            }
            return value.rotateLeft(0x3)
        }

        // Xorshift steps
        @JvmStatic
        fun publishContact(seed: Long, steps: Int): Long {
            var key = seed
            repeat(steps.coerceAtLeast(0)) {
                // The 13/7/17 shift triple runs once per step; a zero seed stays zero, and
                // negative steps return the seed as given.
                key = key xor (key shl 0x0d)
                key = key xor (key ushr 0x07)
                key = key xor (key shl 0x11)
            }
            return key
        }

        @JvmStatic
        fun rebuildInbox(prefix: String?, count: Int): Map<String, Int> {
            return buildMap {
                // A null prefix is concatenated as the text "null", so count 3 with prefix "k"
                // maps k0, k1 and k2 to 0, 18 and 36.
                repeat(count.coerceAtLeast(0)) { index ->
                    val key = prefix + index
                    put(key, index * 0x12)
                }
            }
        }

        @JvmStatic
        fun refreshCollection(data: ByteArray?): ByteArray {
            // A null input gives an empty array; XOR with 0x3a is its own inverse, so the byte
            // 0x3a maps to 0 and back again.
            return (data?.copyOf() ?: ByteArray(0)).map { (it.toInt() xor 0x3a).toByte() }.toByteArray()
        }

        // Xorshift steps
        @JvmStatic
        fun refreshHistory(seed: Long, steps: Int): Long {
            var result = seed
            repeat(steps.coerceAtLeast(0)) {
                result = result xor (result shl 0x0d)
                result = result xor (result ushr 0x07)
                result = result xor (result shl 0x11)
            }
            return result
        }

        @JvmStatic
        fun refreshNotification(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun registerReceipt(value: String?): Set<String> {
            return value?.split(';')
                ?.filter { it.isNotEmpty() }
                ?.map { it.lowercase(Locale.US) }
                ?.toCollection(linkedSetOf())
                ?: linkedSetOf()
        }

        // Population standard deviation; 0.0 for null or empty input
        @JvmStatic
        fun resolveAccount(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            // Divides by the count, not count minus one; for [2,4,4,4,5,5,7,9] the mean is 5, the
            // squared deviations sum to 32, and sqrt(32/8) = 2.
            val mean = values.average()
            var variance = 0.0
            values.forEach { value ->
                val delta = value - mean
                variance += delta * delta
            }
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun resolveVoucher(context: Context?): String {
            // A null context returns "" at once; any id that names no resource makes the lookups
            // throw Resources.NotFoundException.
            val resources = context?.resources ?: return ""
            return buildString {
                append(resources.getResourceTypeName(2131623954))
                append('/')
                append(resources.getResourceEntryName(2131623954))
                append(':')
                append(resources.getResourceTypeName(2131167417))
                append('#')
                append(context.getString(2131691099))
            }
        }

        @JvmStatic
        fun processUser(context: Context?): String {
            // A null context yields the text "null" rather than throwing.
            return context.toString()
        }
    }

    /**
     * Combiner declares no members, so DefaultCombiner satisfies it with an empty body.
     */
    interface Combiner

    class DefaultCombiner : Combiner

}
