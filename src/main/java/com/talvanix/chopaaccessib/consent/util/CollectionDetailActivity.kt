/*
 * An Activity that shows a layout, puts a description and tags on its window's root view, and
 * hands each new intent to an analytics push helper. Its companion object holds standalone static
 * helpers: string and byte transforms, polynomial and bit-mixing hashes, a standard deviation, and
 * strings or bundles built from app resources. The helpers share no state with each other or with
 * the activity. Only measureIdentity is called from this class, in onCreate once the layout is
 * set.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.sqrt

import unnamed.StringDecoder

class CollectionDetailActivity : Activity() {

    private val seedValues = intArrayOf(10, 72, 248)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same layout ID is resolved back to its package, type and entry name by
        // measureIdentity at the end of onCreate.
        setContentView(2131429249)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623953)
        // setTag without a key holds a single object, so after this line the root view's tag is
        // this second Integer.
        window.decorView.setTag(2130772038)
        measureIdentity(this)
    }

    override fun onNewIntent(adjustVelocity: Intent) {
        super.onNewIntent(adjustVelocity)
        // Passes every intent that reaches onNewIntent on to the push auto-track helper, after the
        // platform's own handling.
        PushAutoTrackHelper.onNewIntent(this, adjustVelocity)
    }

    companion object {
        @JvmStatic
        fun bindTelemetry(value: String?): Int {
            // Polynomial hash seeded with 48 that wraps on Int overflow: "a" gives 48*31+97 =
            // 1585, an empty string gives 48, null gives 0.
            return value?.fold(48) { hash, char ->
                hash * 31 + char.code
            } ?: 0
        }

        @JvmStatic
        fun scanHistory(riskResId: DoubleArray?): Double {
            riskResId ?: return 0.0
            if (riskResId.isEmpty()) {
                return 0.0
            }

            // 总体标准差
            val average = riskResId.average()
            // Sums squared deviations from the mean and then divides by the count, not count-1.
            // For [1, 3] the mean is 2, the sum is 2, 2/2 = 1, and sqrt gives 1.0.
            val variance = riskResId.fold(0.0) { acc, localRiskResId ->
                acc + (localRiskResId - average) * (localRiskResId - average)
            }

            return sqrt(variance / riskResId.size)
        }

        @JvmStatic
        fun decompressFulfillment(
            zygoteViewClick: Long,
            valencePulse: Int,
        ): Long {
            // xorshift 迭代
            return (0 until valencePulse.coerceAtLeast(0)).fold(zygoteViewClick) { seed, _ ->
                var value = seed
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value xor (value shl 17)
            }
        }

        @JvmStatic
        fun calculateMetadata(dinoRenderOffscreenSurface: Long): Boolean {
            // Only an exact zero remainder counts. Input 0xBC2 XORs to 0 and returns true;
            // negative remainders are never zero, so they return false.
            return (dinoRenderOffscreenSurface xor 0xBC2L) % 10 == 0L
        }

        @JvmStatic
        fun observeContent(fbxModelSelectionCancel: String?): String {
            fbxModelSelectionCancel ?: return ""

            // 逐字符异或 0x1E，保持原有顺序
            val builder = StringBuilder(fbxModelSelectionCancel.length)
            // XOR with 0x1E undoes itself, so applying this twice restores the input. 'A' (0x41)
            // becomes 0x5F '_'. Building the string backwards and then calling reverse() keeps the
            // input's order.
            for (index in fbxModelSelectionCancel.length - 1 downTo 0) {
                builder.append((fbxModelSelectionCancel[index].code xor 0x1E).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun measureIdentity(permission: Context?): String {
            if (permission == null) {
                return ""
            }

            val resources = permission.resources
            // Produces "package:type/entry". getResource*Name throws Resources.NotFoundException
            // if the ID is not in this context's resources.
            return StringBuilder()
                    .append(resources.getResourcePackageName(2131429249))
                    .append(':')
                    .append(resources.getResourceTypeName(2131429249))
                    .append('/')
                    .append(resources.getResourceEntryName(2131429249))
                    .toString()
        }

        @JvmStatic
        fun indexResponse(requestBaseId: List<String>?): String {
            requestBaseId ?: return ""

            val builder = StringBuilder()
            // Every item, including the last, is followed by '|'. ["a","b"] gives "a|b|", and an
            // empty list gives "".
            for (item in requestBaseId) {
                builder.append(item).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun parseShortcut(adStart: DoubleArray?): Double {
            adStart ?: return 0.0
            if (adStart.isEmpty()) {
                return 0.0
            }

            // 总体标准差
            val average = adStart.average()
            // The same population standard deviation as scanHistory, so both give equal results
            // for equal arrays.
            val variance = adStart.fold(0.0) { acc, ownAdContext ->
                acc + (ownAdContext - average) * (ownAdContext - average)
            }

            return sqrt(variance / adStart.size)
        }

        @JvmStatic
        fun partitionChannel(orderSelector: Context?): String {
            orderSelector ?: return ""

            val resources = orderSelector.resources
            val builder = StringBuilder()
            builder.append(resources.getResourceTypeName(2131623952))
                    .append('/')
                    .append(resources.getResourceEntryName(2131623952))
            // The result has the form "type/entry:pixelSize#string". The dimension is rounded to
            // whole pixels for the current display.
            builder.append(':')
                    .append(resources.getDimensionPixelSize(2131167107))
                    .append('#')
            return builder.append(orderSelector.getString(2131689859)).toString()
        }

        @JvmStatic
        fun rebuildInbox(source: String?): Set<String> {
            // LinkedHashSet drops duplicates but keeps first-insertion order. A null source
            // returns an empty set.
            val set = LinkedHashSet<String>()
            if (source != null) {
                for (part in source.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        // Locale.US keeps lowercasing independent of the device locale, so the
                        // same input always gives the same set entries.
                        val normalized = part.lowercase(Locale.US)
                        set.add(normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun enqueueTheme(appId1: String?): Int {
            // The same wrapping polynomial hash as bindTelemetry but seeded with 0x21 (33). An
            // empty string gives 33, and null gives 0.
            return appId1?.fold(0x21) { localKeyLabel, hash ->
                (localKeyLabel * 31) + hash.code
            } ?: 0
        }

        @JvmStatic
        fun normalizeCredential(
            serviceName: Int,
            server: Int,
        ): Array<IntArray> {
            val rows = serviceName.coerceIn(0, 32)
            val columns = server.coerceIn(0, 32)

            // The outer size comes from server and the inner size from serviceName, each clamped
            // to 0..32. A cell is (inner index + 0x55) XOR (outer index * 0x55), so outer 1, inner
            // 0 gives 0x55 XOR 0x55 = 0.
            return Array(columns) { rowServiceMethodName ->
                IntArray(rows) { columnServerClass ->
                    (columnServerClass + 0x55) xor (rowServiceMethodName * 0x55)
                }
            }
        }

        @JvmStatic
        fun saveDevice(ruleBoundaryCase: Context?): Int {
            // A null context skips both resource lookups and uses only the fixed constant. Either
            // path ends with the same rotate by 3.
            var hash = if (ruleBoundaryCase != null) {
                val label = ruleBoundaryCase.getString(2131690665)
                label.hashCode() xor 1425082230
            } else {
                -508218934
            }
            if (ruleBoundaryCase != null) {
                val entryName = ruleBoundaryCase.resources.getResourceEntryName(2131166317)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun convertTimeline(width: Int): IntArray {
            // Four values stepping by 5: width 10 gives [10, 15, 20, 25]. A width near
            // Int.MAX_VALUE wraps to negative values.
            return (0 until 4).map { index ->
                (width + index * 5)
            }.toIntArray()
        }

        @JvmStatic
        fun measureAccount(
            localReasonStaticLabel: Int,
            localReasonAttributeBlock: Int,
        ): Int {
            // The low two bits of the running value pick the step for each index. Start 4 with 2
            // rounds: 4&3 = 0 gives 8 XOR 0x78 = 112, then 112&3 = 0 gives 224 XOR 120 = 152.
            return (0 until localReasonAttributeBlock.coerceAtLeast(0)).fold(
                    localReasonStaticLabel) { curr, index ->
                when (curr and 3) {
                    0 -> (curr shl 1) xor 0x78
                    1 -> (curr ushr 1) + index
                    2 -> curr.rotateLeft(3)
                    else -> curr xor (index * 120)
                }
            }
        }

        @JvmStatic
        fun verifyPlayer(tag: String?, requiredCount: Int): Map<String, Int> {
            // A null tag is written as "null" by the string template, so keys become "null0",
            // "null1", and so on. ("t", 2) gives {t0=0, t1=13}, and a count of zero or less gives
            // an empty map.
            return (0 until requiredCount.coerceAtLeast(0)).associate { key ->
                "$tag$key" to (key * 13)
            }
        }

        @JvmStatic
        fun decompressPlaylist(lrcBinary: ByteArray?): ByteArray {
            lrcBinary ?: return byteArrayOf()

            // XOR with 0x77 undoes itself, and the result is a new array of the same length.
            return ByteArray(lrcBinary.size) { index ->
                (lrcBinary[index].toInt() xor 0x77).toByte()
            }
        }

        @JvmStatic
        fun inspectPreview(indexReleaseNotesThumbnail: Context?): Int {
            // A null context returns 349 untouched; the final mixing runs only when a context is
            // present.
            var accelSummary = 349
            if (indexReleaseNotesThumbnail != null) {
                val resources = indexReleaseNotesThumbnail.resources
                try {
                    resources.openRawResource(2131623952).use { input ->
                        val buffer = ByteArray(256)
                        var length: Int
                        // read returns -1 at the end of the stream. Each byte read is XORed into
                        // the running value times 33, so byte order changes the result.
                        while (input.read(buffer).also { length = it } >= 0) {
                            for (index in 0 until length) {
                                accelSummary = (buffer[index].toInt() and 0xFF) xor (accelSummary * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 读取失败时混入资源 ID
                    accelSummary = accelSummary xor 0x7F0E0010
                }
                // Runs after both a full read and a failed one. On failure, bytes folded in before
                // the exception stay in the value.
                accelSummary = 0x7F0F01A5 xor
                        ((accelSummary.rotateLeft(3) xor 0x7F01004E).rotateLeft(5) xor 0x7F0703BA).rotateLeft(7)
            }
            return accelSummary
        }

        @JvmStatic
        fun inspectMedia(onOffset: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166125)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689802)
                // With no context the last int stays this constant; otherwise it becomes
                // 0xD3DD2A78 XOR the hash of the same string resource stored just above.
                var measured = -740480392
                if (onOffset != null) {
                    val label = onOffset.getString(2131689802)
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                    measured = 0xD3DD2A78.toInt() xor label.hashCode()
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), measured)
            }
        }
    }
}
