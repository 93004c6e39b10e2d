/*
 * Hosts an activity that inflates its layout and sets the decor view's content description and
 * tag, plus a companion of standalone static helpers that do not depend on each other. The helpers
 * are pure transforms over strings, byte arrays, numbers and Android resources: XOR masks,
 * shift-and-rotate mixing, simple hashes and a resource-name lookup. None of them keeps state
 * between calls, so they can run in any order. onCreate only calls collectSecurity, after the
 * layout is set.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class FeedPreviewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427920)
        
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        window.decorView.tag = 2130772043

        collectSecurity(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the framework call so that the Sensors Data push tracking helper also sees
        // intents delivered to this already running activity.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    @Suppress("unused")
    private val defaultValues = intArrayOf(31, 17, 153)

    companion object FeedPreviewHelper{
        @JvmStatic
        fun applyCredential(values: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops duplicates; a null input skips the
            // whole chain and returns the empty set.
            val result = LinkedHashSet<String>()
            values
                ?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.forEach {
                    val locale = Locale.US
                    val converted = TimingLogger.convertCase(
                        byteArrayOf(),
                        byteArrayOf(),
                        locale,
                        it,
                        locale
                    )
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                }
            return result
        }

        // Square root of the mean of the values accumulated against their average.
        @JvmStatic
        fun combineShare(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average() and the division by size, which on
            // an empty array would give NaN.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            return sqrt(values.fold(0.0) { acc, value ->
                TimingLogger.addSquaredDeviation(value, average, acc)
            } / values.size)
        }

        // Each round picks its step from the low two bits of the running value, so the path
        // depends on the data; negative rounds act as zero and return value unchanged. Example:
        // value 0 with two rounds: 0 has low bits 0, giving (0 shl 1) xor 0x98 = 152, and 152 also
        // has low bits 0, giving 304 xor 152 = 424.
        @JvmStatic
        fun decompressVoucher(value: Int, rounds: Int): Int =
            (0 until rounds.coerceAtLeast(0)).fold(value) { acc, i ->
                when (acc and 3) {
                    0 -> (acc shl 1) xor 0x98
                    1 -> (acc ushr 1) + i
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (i * 152)
                }
            }

        // Xorshift rounds.
        @JvmStatic
        fun decryptNetwork(value: Long, rounds: Int): Long {
            var current = value
            // Negative rounds are clamped to zero, so value comes back as is; an input of 0 stays
            // 0 because every shift of 0 is 0.
            repeat(rounds.coerceAtLeast(0)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        // Works on a copy, so the caller's array is untouched; XOR with 4 undoes itself, so a
        // second call restores the bytes (0x41 becomes 0x45 and back). Null gives an empty array.
        @JvmStatic
        fun downloadShipment(value: ByteArray?): ByteArray =
            value?.copyOf()?.also {
                for (i in it.indices) {
                    it[i] = (it[i].toInt() xor 4).toByte()
                }
            } ?: ByteArray(0)

        // Polynomial hash seeded with 33 that wraps on Int overflow; null returns 0 while an empty
        // string returns 33. Example: "A" gives 33 * 31 + 65 = 1088.
        @JvmStatic
        fun normalizeEditor(value: String?): Int {
            if (value == null) return 0
            var hash = 33
            value.forEach { hash = hash * 31 + it.code }
            return hash
        }

        @JvmStatic
        fun parsePreference(start: Int, end: Int): Array<IntArray> {
            // Both bounds are clamped to 0..32. end sets the row count and start the column count,
            // so an argument of 0 or less gives an empty dimension. Entry (i, j) is (i * 30) xor
            // (j + 30), e.g. row 1, column 0 is 30 xor 30 = 0.
            val safeStart = start.coerceAtLeast(0).coerceAtMost(32)
            val safeEnd = end.coerceAtLeast(0).coerceAtMost(32)
            return Array(safeEnd) { i ->
                IntArray(safeStart) { j -> (i * 30) xor (j + 30) }
            }
        }

        @JvmStatic
        fun prepareMetadata(context: Context?): Int {
            // With a context, the string resource is mixed through a seeded hash and its own
            // hashCode; without one, a fixed seed is used and the resource lookup below is
            // skipped.
            var hash = context?.getString(2131690176)
                ?.let {
                    TimingLogger.hashWithSeed(byteArrayOf(), 
                        byteArrayOf(), it, 
                        1424423883
                    ) xor it.hashCode()
                } ?: -508240171
            context?.let {
                // Mixes in the length of a resource entry name; getResourceEntryName throws
                // Resources.NotFoundException for an unknown id.
                hash = hash.rotateLeft(5) xor it.resources.getResourceEntryName(2131166895).length
            }
            // The final rotate applies on both paths, so even a null context returns the rotated
            // seed.
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun updateMetadata(value: String?): String {
            val text = value.orEmpty()
            // Reversing the indices and then the joined text cancel out, so each character is
            // XORed with 0x19 in its original order, e.g. 'A' (65) becomes 'X' (88). Applying it
            // twice restores the text, and null becomes an empty string.
            return text.indices.reversed()
                .map { (text[it].code xor 0x19).toChar() }
                .joinToString("")
                .reversed()
        }

        // Folds the raw resource bytes into the hash; a failed read flips it with a fixed mask.
        @JvmStatic
        fun validateAttachment(context: Context?): Int {
            var hash = 306
            context?.let { ctx ->
                val resources = ctx.resources
                try {
                    resources.openRawResource(2131623950).use { input ->
                        val buffer = ByteArray(256)
                        var read: Int
                        // read returns -1 only at end of stream, so a 0-byte read just loops
                        // again; only the first read bytes of the buffer are hashed.
                        while (input.read(buffer).also { read = it } >= 0) {
                            for (i in 0 until read) {
                                // Masking with 255 turns the signed byte into 0..255 before
                                // mixing, so byte -1 contributes 255, not -1.
                                hash = hash * 33 xor (buffer[i].toInt() and 255)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Catches failures from opening as well as from reading, so the mask lands on
                    // whatever was hashed before the error; use still closes the stream.
                    hash = hash xor 0x7f0e000e
                }
                // The three rotate-and-XOR steps run only when a context was given; a null context
                // returns the seed 306 unmixed.
                val m1 = hash.rotateLeft(3) xor 0x7f010047
                val m2 = m1.rotateLeft(5) xor 0x7f070871
                val m3 = m2.rotateLeft(7) xor 0x7f0f05a6
                return m3
            }
            return hash
        }

        @JvmStatic
        fun collectSecurity(context: Context?): String {
            // A null context gives an empty string; otherwise the result has the form
            // package:type/entry for the layout id that onCreate inflates.
            if (context == null) return ""
            val resources = context.resources
            return TimingLogger.concat(
                resources.getResourcePackageName(2131427920), ':',
                resources.getResourceTypeName(2131427920), '/',
                resources.getResourceEntryName(2131427920)
            )
        }
    }
}
