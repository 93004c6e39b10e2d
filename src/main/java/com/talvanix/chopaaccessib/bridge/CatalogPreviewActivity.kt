/*
 * An activity that shows a fixed layout, sets its decor view's description and tag, and resolves
 * the layout's qualified name. Its static helpers read none of the activity's fields, so they can
 * be called in any order and without an instance. They hash strings and resources, reshape arrays,
 * fill maps and bundles, and mix integers. Most of them fall back to a fixed value or an empty
 * result on null input or a null Context.
 */
package com.talvanix.chopaaccessib.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.experimental.xor
import kotlin.math.sqrt

class CatalogPreviewActivity : Activity() {
    private val stateTable = intArrayOf(12, 170, 219)

    class CatalogCombiner

    private val combiner = CatalogCombiner()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131_429_351)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131_623_946
        window.decorView.tag = 2130_772_042
        // Passes the activity itself as the Context, so the non-null branch of
        // qualifiedResourceName runs; the returned name is not kept.
        Companion.qualifiedResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hands the new intent to the analytics SDK helper after the platform has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun checkUpload(context: Context?): String = qualifiedResourceName(context)

        @JvmStatic
        fun translateWorkspace(transactionId: Long): Boolean {
            // The low three bits of 0x12abc are 100, so this is true exactly when transactionId's
            // low three bits are 4; for example, 4 xor 0x12abc = 0x12ab8, a multiple of 8.
            return (transactionId xor 0x12abcL) % 8L == 0L
        }

        @JvmStatic
        fun storeHistory(profile: String?): Int {
            var code = 0
            profile?.let { text ->
                var hash = 33
                // The hash starts from 33, so an empty profile returns 33 while null returns 0;
                // "a" gives 33*31+97 = 1120.
                text.forEach { ch -> hash = hash * 31 + ch.code }
                code = hash
            }
            return code
        }

        @JvmStatic
        fun mergeArchive(value: String?): Set<String> {
            val result = linkedSetOf<String>()
            // split is given no delimiter characters. Empty tokens are skipped, and the linked set
            // keeps first-insertion order.
            value?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }

        @JvmStatic
        fun encodeCertificate(seed: String?, count: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            // Same shape as the other indexed-map builder but passes 13; a count of zero or less
            // gives an empty map.
            repeat(count.coerceAtLeast(0)) { index -> TimingLogger.putIndexed(index, 13, result, seed + index) }
            return result
        }

        @JvmStatic
        fun weaveFulfillment(seed: Int): IntArray {
            // Four values spaced by three from seed: seed 5 gives [5, 8, 11, 14].
            return IntArray(4) { index -> index * 3 + seed }
        }

        @JvmStatic
        fun appendFile(block: ByteArray?): ByteArray {
            // Xors every byte with 0x4f, so applying it twice restores the input; null gives an
            // empty array.
            return block?.map { byte -> byte xor 0x4f.toByte() }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun copyResponse(rows: Int, cols: Int): Array<IntArray> {
            val safeRows = rows.coerceIn(0, 32)
            val safeCols = cols.coerceIn(0, 32)
            // The outer array has safeCols entries of safeRows ints each, so the lambda's row
            // actually runs over columns; both sizes are clamped to 0..32. Each cell is (col + 33)
            // xor (row * 33), so cell [1][0] is 33 xor 33 = 0.
            return Array(safeCols) { row ->
                IntArray(safeRows) { col -> col + 0x21 xor row * 0x21 }
            }
        }

        @JvmStatic
        fun transformCamera(seed: Int, rounds: Int): Int {
            var value = seed
            // The low two bits of the current value pick the step applied in each round.
            repeat(rounds.coerceAtLeast(0)) { index ->
                value = when (value and 0x03) {
                    // For value 4, this is 8 xor 0xbe = 182.
                    0 -> value shl 1 xor 0xbe
                    // For value 5 in round 2, this is 2 + 2 = 4.
                    1 -> (value ushr 1) + index
                    // bitCount(0x19) is 3, so this rotates left by three bits: 6 becomes 48.
                    2 -> Integer.rotateLeft(value, Integer.bitCount(0x19))
                    else -> value xor (index * 0xbe)
                }
            }
            return value
        }

        @JvmStatic
        fun inspectPreview(sample: DoubleArray?): Double {
            val values = sample ?: return 0.0
            if (values.isEmpty()) return 0.0
            val average = values.average()
            // An empty array is already rejected above, because average would be NaN for it. The
            // folded total is divided by the full element count before the square root.
            val variance = values.fold(0.0) { total, value ->
                TimingLogger.addSquaredDeviation(value, average, total)
            }
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun deduplicateReader(seed: Long, rounds: Int): Long {
            var value = seed
            // xorshift rounds
            repeat(rounds.coerceAtLeast(0)) {
                // The shifts are 13, 7 and 17 on a 64-bit value. Seed 0 stays 0 for any number of
                // rounds, and rounds of zero or less return seed unchanged.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun qualifiedResourceName(context: Context?): String {
            // Package, type and entry names of the same layout id are passed to joinParts along
            // with ':' and '/'.
            if (context == null) return ""
            val resources = context.resources
            return TimingLogger
                .joinParts(
                    resources.getResourcePackageName(2131_429_351),
                    ':',
                    resources.getResourceTypeName(2131_429_351),
                    '/',
                    resources.getResourceEntryName(2131_429_351)
                )
        }

        @JvmStatic
        fun partitionMigration(values: List<String>?): String {
            values ?: return ""
            return buildString {
                // A null list gives "", and an empty list also gives "", because no item is
                // appended.
                values.forEach { item -> TimingLogger.appendWithSeparator(item, this, '|') }
            }
        }

        @JvmStatic
        fun normalizeCredential(context: Context?): Bundle {
            // Keys come from StringDecoder.decode; if two of them decode equal, the later putInt
            // replaces the earlier value.
            val creds = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131_623_954)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130_772_040)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131_167_293)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131_690_603)
            }
            // getString does not return null here, so the fallback constant is used only when
            // context is null; otherwise the helper's result is xored with that same constant.
            val checksum = context?.getString(2131_690_603)?.let { valueText ->
                TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), creds, valueText) xor -736245089
            } ?: -736245089
            // The checksum entry is added after bundleChecksum has already seen the bundle, so it
            // is not part of its own input.
            creds.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return creds
        }

        @JvmStatic
        fun resolveNetwork(context: Context?): Int {
            // With a null context, both steps fall back: seed is the constant and adjusted equals
            // seed, so the result is that constant rotated left by 3.
            val seed = context?.let { value ->
                val text = value.getString(2131_691_043)
                val base = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1423944406)
                text.hashCode() xor base
            } ?: -508255638
            val adjusted = context?.let { value ->
                seed.rotateLeft(5) xor value.resources.getResourceEntryName(2131_166_854).length
            } ?: seed
            return adjusted.rotateLeft(3)
        }

        @JvmStatic
        fun checkInbox(context: Context?): Int {
            var digest = 234
            if (context != null) {
                val resources = context.resources
                // Hashes the raw resource; a read failure folds a fixed value into the digest instead.
                try {
                    // use closes the stream even when read throws. Chunks of 256 bytes are read
                    // until read returns -1.
                    resources.openRawResource(2131_623_951).use { source ->
                        val chunk = ByteArray(256)
                        while (true) {
                            val read = source.read(chunk)
                            if (read < 0) {
                                break
                            }
                            for (index in 0 until read) {
                                // Masking keeps each byte in 0..255; from 234, a byte of 1 gives
                                // 234*33 = 7722, xor 1 = 7723.
                                digest = digest * 33 xor (chunk[index].toInt() and 0xff)
                            }
                        }
                    }
                } catch (e: Exception) {
                    digest = digest xor 0x7F0E000F
                }
                // This mixing runs after both the read and failure paths, but only with a context;
                // a null context returns 234 unchanged.
                digest = 0x7f0f0651 xor ((digest.rotateLeft(3) xor 0x7f010048).rotateLeft(5) xor 0x7f070453).rotateLeft(7)
            }
            return digest
        }
    }
}
