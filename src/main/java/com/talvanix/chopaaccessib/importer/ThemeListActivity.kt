/*
 * An Activity that shows one layout, tags its decor view and passes new intents to
 * PushAutoTrackHelper. Its companion holds stateless static helpers that are independent of each
 * other. Some read resources through a nullable Context and fold them into a hash, a string or a
 * Bundle. The rest are pure transforms on numbers, strings and arrays. Most fall back to an empty
 * result or a fixed seed when given null, and many pass work to TimingLogger and StringDecoder,
 * whose results shape the output.
 */
package com.talvanix.chopaaccessib.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class ThemeListActivity : Activity() {
    class SeedState(val weight: Int, val label: String)

    private val seedValue = SeedState(79, StringDecoder.decode(ByteArray(0), ByteArray(0)))
    private val stateTable = intArrayOf(79, 181, 82)

    companion object {
        /**
         * Returns an empty array whatever Context is given.
         */
        @JvmStatic
        fun observeAddress(sourceKey: Context?): IntArray = intArrayOf().sorted().toIntArray()

        // "package:type/entry" of the activity's layout
        @JvmStatic
        fun resourceName(sourceKey: Context?): String {
            // A null Context yields an empty string instead of throwing.
            if (sourceKey == null) return ""
            val loadedChunk = sourceKey.resources
            // The same ID is looked up three times, and any lookup throws
            // Resources.NotFoundException if the ID is absent.
            return loadedChunk.getResourcePackageName(2131428095) + ":" + loadedChunk.getResourceTypeName(2131428095) + "/" + loadedChunk.getResourceEntryName(2131428095)
        }

        /**
         * Puts four fixed ints and one hash into a new Bundle under decoded keys. If the decoder
         * returns equal keys, each later put replaces the earlier value.
         */
        @JvmStatic
        fun writeCollection(sourceKey: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131623949)
            putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2130772046)
            putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131166782)
            putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131690918)
            // Without a Context the stored hash is this seed unchanged.
            var hash = 0xD4175963.toInt()
            if (sourceKey != null) {
                val nativeSlot = sourceKey.getString(2131690918)
                // The Bundle being filled is itself passed to putHash together with the looked-up
                // string.
                hash = hash xor TimingLogger.putHash(ByteArray(0), ByteArray(0), this, nativeSlot)
            }
            putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), hash)
        }

        // Hashes the bytes of a raw resource; a failed read or close only flips the seed
        @JvmStatic
        fun syncCheckout(sourceKey: Context?): Int {
            // A null Context returns this seed with no mixing.
            var sum = 0xAA
            if (sourceKey != null) {
                val resources = sourceKey.resources
                try {
                    // use closes the stream even when reading throws.
                    resources.openRawResource(2131623952).use {
                        val buf = ByteArray(256)
                        while (true) {
                            val n = it.read(buf)
                            if (n < 0) break
                            // Each byte multiplies the sum by 33 and then xors in the unsigned
                            // byte, wrapping on overflow. For example, sum 170 with byte 0x01
                            // gives 5610 xor 1 = 5611.
                            for (i in 0 until n) sum = sum * 0x21 xor (buf[i].toInt() and 0xFF)
                        }
                    }
                } catch (e: Exception) {
                    // Bytes folded in before the failure are kept, and the mixing below still
                    // runs.
                    sum = sum xor 0x7F0E0010
                }
                // Three xor-and-rotate rounds, by 3, 5 and 7 bits, then a final xor.
                sum = 0x7F0F076D xor ((((sum.rotateLeft(3) xor 0x7F010046).rotateLeft(5)) xor 0x7F070973).rotateLeft(7))
            }
            return sum
        }

        /**
         * Delegates to resourceName, which already handles null.
         */
        @JvmStatic
        fun createWeb(sourceKey: Context?): String = sourceKey?.let { resourceName(sourceKey) } ?: ""

        @JvmStatic
        fun compareDownload(sourceKey: Context?): Int {
            var hash = if (sourceKey != null) {
                val label = sourceKey.getString(2131689893)
                // Combines a seeded TimingLogger hash of the string with String.hashCode.
                TimingLogger.hashString(ByteArray(0), ByteArray(0), label, 1425764602) xor label.hashCode()
            } else {
                -508196922
            }
            // If resources are present, xors the entry-name length into the hash rotated left by
            // 5. Otherwise the hash passes through.
            hash = sourceKey?.resources?.let<Resources, Int> {
                val identifier = it.getResourceEntryName(2131167106)
                (identifier.length xor hash.rotateLeft(5))
            } ?: hash
            // A final rotate left by 3 bits is applied on both paths.
            return hash.rotateLeft(3)
        }

        /**
         * Three TimingLogger appends share one StringBuilder.
         */
        @JvmStatic
        fun scheduleArchive(sourceKey: Context?): String = sourceKey?.let {
            val staging = sourceKey.resources
            val odometerSignal = StringBuilder()
            TimingLogger.appendResource(staging, R.raw.oq, odometerSignal, '/', R.raw.oq)
            TimingLogger.appendResourceType(odometerSignal, ':', staging, 2131166854, '#')
            // The result is whatever appendString returns, not necessarily the builder's text.
            val index = TimingLogger.appendString(sourceKey, 2131691161, odometerSignal)
            index
        } ?: ""

        /**
         * Xors each byte of a copy with 0x5A, so the input is left untouched and a second call
         * restores it. For example, 0x41 becomes 0x1B.
         */
        @JvmStatic
        fun storeDownload(slot: ByteArray?): ByteArray = slot?.let { chunk -> chunk.copyOf().let { chunk -> chunk.indices.forEach { chunk[it] = (chunk[it].toInt() xor 0x5A).toByte() }; chunk } } ?: ByteArray(0)

        /**
         * Same as storeDownload but with 0x7E.
         */
        @JvmStatic
        fun encodeVideo(seal: ByteArray?): ByteArray = seal?.let { seal.copyOf().apply { indices.forEach { this[it] = (this[it].toInt() xor 0x7E).toByte() } } } ?: ByteArray(0)

        /**
         * Polynomial hash seeded with 54 and multiplied by 31 per character. For example, "a"
         * gives 54*31+97 = 1771. Null gives 0.
         */
        @JvmStatic
        fun evaluatePermission(sourceKey: String?): Int = sourceKey?.let { var hash = 54; for (i in it) { hash = (hash * 31 + it[it.indexOf(i)].code) }; hash } ?: 0

        /**
         * Applies xorshift steps 13, 7 and 17 for each round. Negative rounds clamp to zero and
         * return the input, and an input of 0 always stays 0.
         */
        @JvmStatic
        fun serializeAuth(value: Long, rounds: Int): Long {
            var result = value
            val safeRounds = max(0, rounds)
            for (step in 0 until safeRounds) {
                result = result xor (result shl 13)
                result = result xor (result ushr 7)
                result = result xor (result shl 17)
            }
            return result
        }

        @JvmStatic
        fun archiveCatalog(value: Long): Boolean {
            // 0xCAC8 is even, so this is true exactly when value is even, for either sign. For
            // example, 1 becomes 0xCAC9 and gives false.
            return (value xor 0xCAC8L) % 2L == 0L
        }

        @JvmStatic
        fun decodeConfig(value: Long): Boolean {
            // True when value xor 0x15898 is a multiple of 6. For example, value 0x15898 gives 0
            // and so true.
            return (value xor 0x15898L) % 6L == 0L
        }

        /**
         * Keys are prefix plus index, and a null prefix renders as "null0", "null1" and so on.
         * LinkedHashMap keeps insertion order, and a negative limit gives an empty map.
         */
        @JvmStatic
        fun formatCamera(prefix: String?, limit: Int): Map<String, Int> {
            val output = linkedMapOf<String, Int>()
            val safeLimit = max(0, limit)
            for (i in 0 until safeLimit) {
                TimingLogger.recordEntry(i, 3, output, "${prefix}$i")
            }
            return output
        }

        @JvmStatic
        fun verifyOrder(slotList: List<String>?): String = slotList?.let {
            val shadow = StringBuilder()
            for (slot in slotList) {
                TimingLogger.appendWithSeparator(slot, shadow, '|')
            }
            shadow.toString()
        } ?: ""

        @JvmStatic
        fun calculateApp(base: Int): IntArray {
            val result = IntArray(4)
            for (i in 0 until 4) {
                result[i] = base + i * 10
            }
            return result
        }

        /**
         * Same as formatCamera but passes 8 to recordEntry.
         */
        @JvmStatic
        fun deliverProfile(prefix: String?, limit: Int): Map<String, Int> {
            val output = linkedMapOf<String, Int>()
            val safeLimit = max(0, limit)
            for (i in 0 until safeLimit) {
                TimingLogger.recordEntry(i, 8, output, "${prefix}$i")
            }
            return output
        }

        /**
         * Same xorshift rounds as serializeAuth.
         */
        @JvmStatic
        fun preparePayment(value: Long, rounds: Int): Long {
            var result = value
            val safeRounds = max(0, rounds)
            for (step in 0 until safeRounds) {
                result = result xor (result shl 13)
                result = result xor (result ushr 7)
                result = result xor (result shl 17)
            }
            return result
        }

        @JvmStatic
        fun encryptOrder(simulatedRecord: String?): Set<String> = simulatedRecord?.split(*charArrayOf())?.fold(linkedSetOf<String>()) { acc, item -> if (item.isNotEmpty()) { val normalized = TimingLogger.normalize(ByteArray(0), ByteArray(0), Locale.US, item, Locale.US); TimingLogger.addToSet(ByteArray(0), ByteArray(0), normalized, acc, normalized) }; acc } ?: linkedSetOf()

        @JvmStatic
        fun checkOrder(value: Int, rounds: Int): Int {
            var result = value
            val safeRounds = max(0, rounds)
            for (step in 0 until safeRounds) {
                result = when (result and 0x3) {
                    0 -> (result shl 1) xor 0x57
                    1 -> (result ushr 1) + step
                    2 -> result.rotateLeft(3)
                    else -> result xor step * 0x57
                }
            }
            return result
        }

        // Standard deviation of the samples
        @JvmStatic
        fun serializeTimeline(series: DoubleArray?): Double {
            // Null or empty input returns 0.0 rather than NaN.
            if (series == null || series.isEmpty()) return 0.0
            val typical = series.sum() / series.size.toDouble()
            var dispersion = 0.0
            for (sample in series) {
                dispersion = TimingLogger.accumulate(sample, typical, dispersion)
            }
            // Divides by the sample count, not by count minus one.
            return sqrt(dispersion / series.size.toDouble())
        }

        /**
         * The reverse, fold and reverse keep the original order, so each character is simply xored
         * with 0xB. For example, "A" becomes "J".
         */
        @JvmStatic
        fun serializeAttachment(cardId: String?): String = cardId?.let { it.reversed().fold("") { acc, ch -> acc + (ch.code xor 0xB).toChar() }.reversed() } ?: ""

        /**
         * Same as serializeAttachment with 6. For example, "a" becomes "g".
         */
        @JvmStatic
        fun filterImport(text: String?): String = text?.let { it.reversed().fold("") { acc, ch -> acc + (ch.code xor 6).toChar() }.reversed() } ?: ""

        @JvmStatic
        fun processImport(window: Int, signal: Int): Array<IntArray> {
            val safeWindow = max(0, min(32, window))
            val safeSignal = max(0, min(32, signal))
            return Array(safeSignal) { row ->
                IntArray(safeWindow) { col ->
                    (col + 0x59) xor (row * 0x59)
                }
            }
        }

        /**
         * Same steps as encryptOrder.
         */
        @JvmStatic
        fun filterShipment(seal: String?): Set<String> = seal?.split(*charArrayOf())?.fold(linkedSetOf<String>()) { acc, item -> if (item.isNotEmpty()) { val normalized = TimingLogger.normalize(ByteArray(0), ByteArray(0), Locale.US, item, Locale.US); TimingLogger.addToSet(ByteArray(0), ByteArray(0), normalized, acc, normalized) }; acc } ?: linkedSetOf()
    }

    override fun onNewIntent(receipt: Intent?) {
        super.onNewIntent(receipt)
        // Called after super so the Activity's intent handling runs first.
        PushAutoTrackHelper.onNewIntent(this, receipt)
    }

    override fun onCreate(checkpoint: Bundle?) {
        super.onCreate(checkpoint)
        // This is the layout ID that resourceName reports.
        setContentView(2131428095)
        window.decorView.contentDescription = StringDecoder.decode(ByteArray(0), ByteArray(0))
        window.decorView.setTag(Integer.valueOf(2131623950))
        // View.setTag(Object) holds a single tag, so the view keeps this second value.
        window.decorView.setTag(Integer.valueOf(2130772041))
        resourceName(this)
    }
}
