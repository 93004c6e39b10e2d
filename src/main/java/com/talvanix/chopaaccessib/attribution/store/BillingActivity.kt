/*
 * An activity that sets its layout, tags its root view and resolves the layout's resource name on
 * creation, and forwards new intents to the push tracking helper. Its companion holds stateless
 * static helpers: character and byte XOR transforms, locale conversion into ordered sets, integer
 * and long mixers, a population deviation, small generated grids and resource-based checksums.
 * None of these helpers shares state with the activity or with each other; each result depends
 * only on the arguments and, where given, the Context's resources. decryptOffline is the only
 * companion function the activity itself calls.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class BillingActivity : Activity() {
    private val weights = intArrayOf(48, 14, 25)

    class SeedState(val weight: Int, val label: String)

    private val seedValue = SeedState(48, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // The same layout id is resolved back to its resource name by decryptOffline below.
        setContentView(2131429602)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623950)
        // View.setTag(Object) keeps a single tag, so this value replaces the one set on the
        // previous line.
        window.decorView.setTag(2130772044)
        decryptOffline(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Called after super so the activity has handled the intent before the tracking helper
        // sees it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun processAsset(receipt: List<String>?): String {
            // A null list gives an empty string, and so does an empty list, since the loop never
            // runs.
            if (receipt == null) return ""
            val builder = StringBuilder()
            for (token in receipt) {
                TimingLogger.appendWithSeparator(token, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun composeUpload(regionUpper: ByteArray?): ByteArray {
            if (regionUpper == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged; XOR with 0x21 undoes
            // itself, so applying it twice restores the input, e.g. 0x41 becomes 0x60 and back.
            val normalized = regionUpper.copyOf()
            for (index in normalized.indices) {
                normalized[index] = (normalized[index].toInt() xor 0x21).toByte()
            }
            return normalized
        }

        @JvmStatic
        fun estimateBilling(enEmpty: String?): Set<String> {
            if (enEmpty == null) return linkedSetOf()
            val regions = linkedSetOf<String>()
            // With no delimiters passed, split returns the whole string as a single token, so at
            // most one value is added; an empty input yields only an empty token, which is
            // skipped, giving an empty set.
            for (token in enEmpty.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val value = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), value, regions, value)
                }
            }
            return regions
        }

        @JvmStatic
        fun downloadPermission(enEmpty: String?): Set<String> {
            // Takes the same steps as estimateBilling, with the same null and empty handling.
            if (enEmpty == null) return linkedSetOf()
            val regions = linkedSetOf<String>()
            for (token in enEmpty.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val value = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), value, regions, value)
                }
            }
            return regions
        }

        @JvmStatic
        fun formatOffline(value: String?): String {
            if (value == null) return ""
            // Walking backwards and then reversing the builder keeps the original order, with each
            // character XORed by 7: "ab" appends 'e' then 'f' and reverses to "fe"; applying it
            // again restores "ab".
            return StringBuilder(value.length).apply {
                for (index in value.length - 1 downTo 0) {
                    append((value[index].code xor 7).toChar())
                }
            }.reverse().toString()
        }

        @JvmStatic
        fun decryptOffline(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Package, type and entry names are passed with ':' and '/' in that order; each lookup
            // throws Resources.NotFoundException if the id is not present.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131429602),
                ':',
                resources.getResourceTypeName(2131429602),
                '/',
                resources.getResourceEntryName(2131429602)
            )
        }

        // xorshift mixing, repeated the given number of rounds
        @JvmStatic
        fun storeExport(storyVersionUpper: Long, regionLower: Int): Long {
            // Negative round counts become zero, so the seed is returned unchanged; a zero seed
            // stays zero for any number of rounds.
            val normalized = regionLower.coerceAtLeast(0)
            var value = storyVersionUpper
            repeat(normalized) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun storeMigration(apiHostLower: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but a zero remainder is still zero for
            // negative values; the input 0x10236 XORs to 0 and returns true.
            return (apiHostLower xor 0x10236L) % 9L == 0L
        }

        @JvmStatic
        fun calculateImage(context: Context?): String {
            // Without a context there are no resources to read, so an empty string is returned.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourcePart(resources, 2131623954, builder, '/', 2131623954)
            TimingLogger.appendResourceEntry(builder, ':', resources, 2131166955, '#')
            return TimingLogger.buildResourceString(context, 2131690665, builder)
        }

        @JvmStatic
        fun partitionUser(context: Context?): IntArray {
            // The context is not read; a new array of these five ids is built on each call and
            // sorted ascending in place.
            val values = intArrayOf(
                2131623950,
                R.anim.xgj2,
                R.drawable.xgbyhn,
                2131690543,
                2131429602
            )
            values.sort()
            return values
        }

        @JvmStatic
        fun verifyResponse(context: Context?): Int {
            // A null context starts from a fixed constant and skips the entry-name step, going
            // straight to the final rotation.
            var value = if (context != null) {
                // getString throws if the string id is not present, so the null check alone does
                // not make this step succeed.
                val label = context.getString(2131691099)
                val mixed = TimingLogger.mixString(byteArrayOf(), byteArrayOf(), label, 1423710015)
                label.hashCode() xor mixed
            } else {
                -508263199
            }
            if (context != null) {
                val base = context.resources.getResourceEntryName(2131166883)
                value = value.rotateLeft(5) xor base.length
            }
            return value.rotateLeft(3)
        }

        // Checksum over a raw resource, folded with fixed constants
        @JvmStatic
        fun createUser(context: Context?): Int {
            // A null context returns 347 unchanged, since both folding and the final rotations
            // only run with a context.
            var checksum = 347
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623952).use { input ->
                        val chunk = ByteArray(256)
                        while (true) {
                            // read returns -1 at end of stream, which stops the loop; chunk bytes
                            // are masked to 0..255 and the multiply wraps on overflow. Starting
                            // from 347, a first byte of 1 gives 347*33 = 11451, XOR 1 = 11450.
                            val count = input.read(chunk)
                            if (count < 0) break
                            for (index in 0 until count) {
                                checksum = (checksum * 33) xor (chunk[index].toInt() and 255)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes folded before the failure are kept, and the marker constant is XORed
                    // on top.
                    checksum = checksum xor 0x7f0e0010
                }
                checksum = ((checksum.rotateLeft(3) xor 0x7f010047).rotateLeft(5) xor 0x7f070a0d).rotateLeft(7) xor 0x7f0f0154
            }
            return checksum
        }

        @JvmStatic
        fun dispatchCatalog(storyVersionLower: Int, regionUpper: Int): Int {
            var value = storyVersionLower
            val normalized = regionUpper.coerceAtLeast(0)
            repeat(normalized) { step ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 219
                    1 -> (value ushr 1) + step
                    2 -> value.rotateLeft(3)
                    else -> value xor (step * 219)
                }
            }
            return value
        }

        @JvmStatic
        fun compressDelivery(seed: Int, rounds: Int): Int {
            var value = seed
            val normalized = rounds.coerceAtLeast(0)
            // Same branching as dispatchCatalog with 20 in place of 219; seed 1 for one round
            // takes branch 1 and gives (1 ushr 1) + 0 = 0.
            repeat(normalized) { step ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 20
                    1 -> (value ushr 1) + step
                    2 -> value.rotateLeft(3)
                    else -> value xor (step * 20)
                }
            }
            return value
        }

        @JvmStatic
        fun replicateGallery(playbackMapFirst: DoubleArray?): Double {
            // Null and empty arrays both give 0.0, which also avoids dividing by a zero size.
            if (playbackMapFirst == null || playbackMapFirst.isEmpty()) return 0.0
            val mean = playbackMapFirst.average()
            // The fold result is divided by the element count, not count minus one, before the
            // square root.
            val variance = playbackMapFirst.fold(0.0) { accumulator, value ->
                TimingLogger.addSquaredDeviation(value, mean, accumulator)
            } / playbackMapFirst.size
            return sqrt(variance)
        }

        @JvmStatic
        fun replicateShare(playbackMapFirst: DoubleArray?): Double {
            // Takes the same steps as replicateGallery.
            if (playbackMapFirst == null || playbackMapFirst.isEmpty()) return 0.0
            val mean = playbackMapFirst.average()
            val variance = playbackMapFirst.fold(0.0) { accumulator, value ->
                TimingLogger.addSquaredDeviation(value, mean, accumulator)
            } / playbackMapFirst.size
            return sqrt(variance)
        }

        // xorshift mixing, repeated the given number of rounds
        @JvmStatic
        fun loadReport(storyVersionLower: Long, regionLower: Int): Long {
            // Same rounds as storeExport: negative counts clamp to zero and return the seed
            // unchanged.
            val normalized = regionLower.coerceAtLeast(0)
            var value = storyVersionLower
            repeat(normalized) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        /**
         * Four values spaced by 10 starting at the argument, e.g. 5 gives 5, 15, 25, 35; Int
         * addition wraps near the maximum.
         */
        @JvmStatic
        fun scanCoupon(shelfUpper: Int): IntArray = IntArray(4) { index -> shelfUpper + (index * 10) }

        @JvmStatic
        fun applyImport(storyVersionLower: Int, regionUpper: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative input gives empty rows or no rows,
            // never an exception.
            val width = storyVersionLower.coerceIn(0, 32)
            val height = regionUpper.coerceIn(0, 32)
            // Rows are indexed by y and columns by x; cell (x=1, y=0) is 82 and cell (x=0, y=1) is
            // 81 xor 81 = 0.
            return Array(height) { y -> IntArray(width) { x -> (x + 81) xor (y * 81) } }
        }

        @JvmStatic
        fun processOffline(decryptOffline: String?): Int {
            if (decryptOffline == null) return 0
            // A polynomial hash like String.hashCode but seeded with 45: an empty string gives 45
            // and "a" gives 31*45 + 97 = 1492; overflow wraps.
            var hash = 45
            for (character in decryptOffline) {
                hash = 31 * hash + character.code
            }
            return hash
        }

        @JvmStatic
        fun translateMessage(churycLimit: String?): String {
            if (churycLimit == null) return ""
            // Same order-preserving walk as formatOffline but with XOR 0xa, so 'a' (0x61) becomes
            // 'k' (0x6b).
            return StringBuilder(churycLimit.length).apply {
                for (index in churycLimit.length - 1 downTo 0) {
                    append((churycLimit[index].code xor 0xa).toChar())
                }
            }.reverse().toString()
        }

        @JvmStatic
        fun encodeCheckout(churycDup: Int, koleyCount: Int): Array<IntArray> {
            // Same clamped grid as applyImport with 76; cell (0, 0) is 76.
            val width = churycDup.coerceIn(0, 32)
            val height = koleyCount.coerceIn(0, 32)
            return Array(height) { y -> IntArray(width) { x -> (x + 76) xor (y * 76) } }
        }

        @JvmStatic
        fun updateCatalog(rawMoreBuild: String?, koleyCount: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            // A negative count yields an empty map, and linkedMapOf keeps entries in index order.
            val normalized = koleyCount.coerceAtLeast(0)
            for (index in 0 until normalized) {
                // A null rawMoreBuild is concatenated as the text "null", so keys stay non-null.
                TimingLogger.putEntry(index, 7, result, rawMoreBuild + index)
            }
            return result
        }

        @JvmStatic
        fun bindIdentity(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167852)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.djca)
                // The checksum is taken after the four ints above are put, with the bundle itself
                // passed in; a null context uses a fixed constant instead.
                val identity = if (context != null) {
                    val label = context.getString(R.string.djca)
                    0xd4413319.toInt() xor TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), this, label)
                } else {
                    -733924583
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), identity)
            }
        }
    }
}
