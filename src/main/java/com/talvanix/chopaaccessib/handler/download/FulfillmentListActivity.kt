/*
 * Holds an Android activity that sets a layout when created and passes new intents to the
 * analytics push tracker, plus a companion of independent static helpers. The helpers transform
 * integers, strings, byte arrays and double arrays: clamped grid builders, round-based bit mixers,
 * polynomial string hashes, per-character and per-byte XOR maps, and a standard deviation. Helpers
 * that take a Context fold resource names, raw resource bytes or looked-up strings into a hash,
 * Bundle or string. The companion holds no fields, so the helpers share no state and can be called
 * in any order; onCreate calls only processStorage.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.PerfLogger
import unnamed.StringDecoder

class FulfillmentListActivity : Activity() {

    /**
     * Pairs an integer weight with a label; seedValue below is built from it.
     */
    class SeedToken(val weight: Int, val label: String)

    private val seedValue = SeedToken(30, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val defaultValues = intArrayOf(30, 155, 56)

    companion object {

        @JvmStatic
        fun encryptIdentity(depth: Int, branches: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so negative input gives an empty array and
            // depth 40 gives rows of 32 entries.
            val clampedDepth = maxOf(0, minOf(32, depth))
            val clampedBranches = maxOf(0, minOf(32, branches))

            // Rows are indexed by branch and columns by level; branch 1, level 0 gives 95 xor 95 =
            // 0.
            return Array(clampedBranches) { branch ->
                IntArray(clampedDepth) { level ->
                    (level + 95) xor (branch * 95)
                }
            }
        }

        @JvmStatic
        fun groupApp(n: Int, iterations: Int): Int {
            var result = n
            // Negative iteration counts act as zero, returning n unchanged.
            val safeIterations = maxOf(0, iterations)

            for (i in 0 until safeIterations) {
                // The low two bits of the current value pick the step, so the path depends on each
                // intermediate result; n = 4 with one iteration takes case 0, giving 8 xor 71 =
                // 79.
                val mod = result and 3
                result = when (mod) {
                    0 -> (result shl 1) xor 0x47
                    1 -> result.ushr(1) + i
                    2 -> result.rotateLeft(3)
                    else -> result xor (i * 71)
                }
            }
            return result
        }

        @JvmStatic
        fun foldToken(data: DoubleArray?): Double {
            // Returns 0.0 for null or empty input instead of the NaN that average() gives for an
            // empty array.
            if (data == null || data.isEmpty()) return 0.0
            val avg = data.average()
            // Divides by size rather than size minus one, giving the population standard
            // deviation; [1, 3] has mean 2, squared deviations summing to 2, variance 1, result 1.
            val variance = data.fold(0.0) { acc, value ->
                acc + (value - avg) * (value - avg)
            } / data.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun connectLocation(input: String?): Int {
            if (input == null) return 0

            // Seed 67, then multiply by 31 and add each char code, with Int overflow wrapping; "A"
            // gives 67*31+65 = 2142, and an empty string gives 67.
            var hash = 67
            for (ch in input) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun observeLibrary(context: Context?): Bundle {
            // Four fixed integer entries plus one derived entry go into a new Bundle under keys
            // produced by StringDecoder.
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166502)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690182)

                // Without a context the last entry is this constant; with one, it is this constant
                // xored with what PerfLogger.putAndHash returns for this bundle and the looked-up
                // string.
                var appHash = -740779010
                if (context != null) {
                    val appName = context.getString(2131690182)
                    appHash = -740779010 xor PerfLogger.putAndHash(byteArrayOf(), byteArrayOf(), this, appName)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), appHash)
            }
            return bundle
        }

        @JvmStatic
        fun archiveGallery(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            // Every element is followed by '|', so ["a", "b"] yields "a|b|" and an empty list
            // yields "".
            list.forEach { sb.append(it).append('|') }
            return sb.toString()
        }

        @JvmStatic
        fun checkReport(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but only a zero remainder counts, so negative
            // inputs are tested the same way; passing 0x12e89 xors to 0 and returns true.
            return (value xor 0x12e89L) % 5L == 0L
        }

        @JvmStatic
        fun applyShare(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val mean = data.average()
            // Computes the same population standard deviation as foldToken, using pow(2) for the
            // squares.
            val variance = data.fold(0.0) { acc, v -> acc + (v - mean).pow(2) } / data.size
            return sqrt(variance)
        }

         @JvmStatic
         fun mergeClipboard(context: Context?): IntArray {
             val basicStats = intArrayOf()
             basicStats.sort()

             return basicStats
         }

        @JvmStatic
        fun readAuth(raw: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and removes duplicates after lowercasing,
            // so "A" and "a" collapse; Locale.US keeps the case mapping independent of the device
            // locale.
            val result = LinkedHashSet<String>()
            if (raw == null) return result
            return raw.split(*charArrayOf())
                .filter { it.isNotEmpty() }
                .mapTo(result) { it.lowercase(Locale.US) }
        }

        @JvmStatic
        fun verifyStatus(width: Int, height: Int): Array<IntArray> {
            // Clamped to 0..32 like encryptIdentity, but rows follow height; row 0, column 0 gives
            // 0 xor 15 = 15.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))

            return Array(h) { i ->
                IntArray(w) { j ->
                    (i * 15) xor (j + 15)
                }
            }
        }

        @JvmStatic
        fun uploadCalendar(value: String?): String {
            value ?: return ""
            return buildString(value.length) {
                // Walking backwards and then calling reverse() restores the original order, so the
                // net effect is each char xored with 0x1a in place.
                for (i in value.indices.reversed()) {
                    append((value[i].code xor 0x1a).toChar())
                }
                reverse()
            }
        }

        @JvmStatic
        fun indexActivity(value: String?): Int {
            value ?: return 0
            // Same polynomial hash as connectLocation, seeded with 47.
            var hash = 47
            for (c in value) {
                hash = hash * 31 + c.code
            }
            return hash
        }

        @JvmStatic
        fun verifyResponse(base: Int): IntArray {
            val result = IntArray(4)
            for (i in 0 until 4) {
                // Four values stepping by 3 from base; base 10 gives [10, 13, 16, 19].
                result[i] = base + i * 3
            }
            return result
        }

        @JvmStatic
        fun checkRequest(seed: Long, rounds: Int): Long {
            var v = seed
            // Each round applies xorshift steps with shifts 13, 7 and 17; seed 0 stays 0 for any
            // count, and negative rounds return the seed.
            repeat(maxOf(0, rounds)) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }
        @JvmStatic
        fun evaluateCertificate(input: String?): String {
            // Same in-place char XOR as uploadCalendar, with key 7.
            return input?.let {
                buildString(it.length) {
                    for (i in it.indices.reversed()) {
                        append((it[i].code xor 7).toChar())
                    }
                    reverse()
                }
            } ?: ""
        }

        @JvmStatic
        fun replicateRequest(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // XOR with 0x63 undoes itself, so applying this twice returns the input; null gives an
            // empty array.
            return ByteArray(bytes.size) { i ->
                (bytes[i].toInt() xor 0x63).toByte()
            }
        }

        @JvmStatic
        fun composeWorkspace(value: Int, rounds: Int): Int {
            var v = value
            val safeRounds = maxOf(0, rounds)
            for (i in 0 until safeRounds) {
                // Same four-way mixer as groupApp, with constants 0x4E and 78.
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0x4E
                    1 -> v.ushr(1) + i
                    2 -> v.rotateLeft(3)
                    else -> v xor (i * 78)
                }
            }
            return v
        }

        @JvmStatic
        fun bindMembership(context: Context?): Int {
            // Without a context the start value is a constant; with one, it is the string's
            // hashCode xored with the salt from PerfLogger.mixString.
            var hash = if (context == null) -508127734 else {
                val appName = context.getString(2131690525)
                val salt = PerfLogger.mixString(byteArrayOf(), byteArrayOf(), appName, 1427909430)
                appName.hashCode() xor salt
            }
            if (context != null) {
                // Only runs with a context; the final rotate by 3 below applies in both cases.
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.xgo2ca).length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun syncAttachment(prefix: String?, rounds: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            repeat(maxOf(0, rounds)) {
                // Kotlin turns a null prefix into "null", so keys become "null0", "null1"; prefix
                // "k" with 2 rounds gives {k0=0, k1=10}.
                map[prefix + it] = it * 10
            }
            return map
        }

        @JvmStatic
        fun indexSecurity(context: Context?): Int {
            // A null context returns 0x8B unchanged, skipping the rotations below.
            var hash = 0x8B
            context?.resources?.let { res ->
                var readSuccess = true
                try {
                    res.openRawResource(2131623954).use { input ->
                        val buffer = ByteArray(256)
                        var bytesRead: Int
                        // read returns -1 only at end of stream; each byte is mixed as hash times
                        // 33 xor its unsigned value.
                        while (input.read(buffer).also { bytesRead = it } >= 0) {
                            for (i in 0 until bytesRead) {
                                hash = (hash * 0x21) xor (buffer[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes already read stay mixed into the hash before the failure is recorded.
                    readSuccess = false
                }

                if (!readSuccess) {
                    hash = hash xor 0x7f0e0012   // 失败时也混淆一次
                }

                // These rotations run on both read success and failure.
                hash = hash.rotateLeft(3) xor 0x7f01004e
                hash = hash.rotateLeft(5) xor 0x7f070834
                hash = hash.rotateLeft(7) xor 0x7f0f021f
            }
            return hash
        }

        @JvmStatic
        fun registerSecurity(context: Context?): String {
            // Returns "" without a context; otherwise the three PerfLogger calls fill and finish
            // the builder.
            context ?: return ""
            val resources = context.resources
            val builder = StringBuilder()
            PerfLogger.appendResourceNames(resources, 2131623950, builder, '/', 2131623950)
            PerfLogger.appendResourceEntry(builder, ':', resources, 2131167284, '#')
            return PerfLogger.appendStringAndBuild(context, 2131689938, builder)
        }

        @JvmStatic
        fun processStorage(context: Context?): String {
            context ?: return ""
            val resources = context.resources
            // Produces the package:type/entry full name of the same ID onCreate passes to
            // setContentView.
            return "${resources.getResourcePackageName(2131428877)}:" +
                    "${resources.getResourceTypeName(2131428877)}/" +
                    resources.getResourceEntryName(2131428877)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428877)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // setTag replaces the previous tag, so after both calls the decor view holds R.anim.xgj2.
        window.decorView.setTag(R.raw.oq)
        window.decorView.setTag(R.anim.xgj2)

        processStorage(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Called after super so the tracker receives the intent once the activity has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
