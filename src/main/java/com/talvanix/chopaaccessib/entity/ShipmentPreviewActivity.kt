/*
 * An Activity that inflates layout vv, sets a content description and tags on its window's decor
 * view, and passes intents that arrive at an existing instance to PushAutoTrackHelper. Its
 * companion holds standalone static helpers that turn seeds, strings, lists, byte arrays or app
 * resources into integers, hashes, maps, bundles and arrays. The companion has no fields, so the
 * helpers share no state and can be called in any order. onCreate calls only decompressLocation
 * among them and does not use its result.
 */
package com.talvanix.chopaaccessib.entity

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
import unnamed.StringCipher

class ShipmentPreviewActivity : Activity() {
    private val weights = intArrayOf(94, 26, 34)
    private val seedValue = WeightedLabel(94, StringCipher.decrypt(byteArrayOf(), byteArrayOf()))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.vv)
        window.decorView.contentDescription = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        // Both calls use the view's single untagged slot, so the second value replaces the first.
        window.decorView.setTag(2131623951)
        window.decorView.setTag(2130772042)
        decompressLocation(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onNewIntent does not go through onCreate, so the helper sees re-delivered intents only
        // through this call.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Two labels are equal only when both weight and label match, and hashCode combines the same
     * two fields as label.hashCode() + weight * 31.
     */
    class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedLabel) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }

        override fun hashCode(): Int = label.hashCode() + weight.hashCode() * 31

        override fun toString(): String = StringBuilder()
            .append(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            .append(weight)
            .append(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            .append(label)
            .append(')')
            .toString()
    }

    companion object {
        @JvmStatic
        fun transformQueue(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(max(0, rounds)) { index ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 56
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 56)
                }
            }
            return value
        }

        @JvmStatic
        fun calculateCalendar(prefix: String?, size: Int): Map<String, Int> = buildMap {
            repeat(max(0, size)) { index -> put(prefix + index, index * 3) }
        }

        @JvmStatic
        fun compareAsset(seed: Long, rounds: Int): Long {
            var value = seed
            repeat(max(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun copyDocument(input: DoubleArray?): Double {
            if (input == null || input.isEmpty()) return 0.0
            val mean = input.average()
            val variance = input.fold(0.0) { acc, value -> acc + (value - mean) * (value - mean) } / input.size
            return sqrt(variance)
        }

        @JvmStatic
        fun compareTask(context: Context?): Int {
            var result = 234
            if (context == null) return result
            val resources = context.resources
            try {
                resources.openRawResource(R.raw.zzrzbqy).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val size = stream.read(buffer)
                        if (size < 0) break
                        repeat(size) { index ->
                            result = result * 33 xor (buffer[index].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                result = result xor 0x7f0e0011
            }
            // Mixes the checksum through a chain of rotations and resource-id constants
            return 0x7f0f056d xor
                (((result.rotateLeft(3) xor 0x7f01004a).rotateLeft(5) xor 0x7f07030b).rotateLeft(7))
        }

        @JvmStatic
        fun calculateNotification(context: Context?): Bundle = Bundle().apply {
            putInt(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), 2131623954)
            putInt(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), 2130772044)
            putInt(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), R.drawable.xgwwtu)
            putInt(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), R.string.oqn)
            var value = -739253315
            if (context != null) {
                val text = context.getString(R.string.oqn)
                putString(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), text)
                value = 0xd3efe3bd.toInt() xor text.hashCode()
            }
            putInt(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value)
        }

        @JvmStatic
        fun processTask(input: List<String>?): String {
            if (input == null) return ""
            return buildString {
                for (item in input) append(item).append('|')
            }
        }

        @JvmStatic
        fun mergePreference(context: Context?): Int {
            var value = if (context != null) {
                val label = context.getString(R.string.admin)
                label.hashCode() xor (label.length * 1427793149)
            } else {
                -508131485
            }
            if (context != null) {
                val entry = context.resources.getResourceEntryName(R.drawable.avww)
                value = value.rotateLeft(5) xor entry.length
            }
            return value.rotateLeft(3)
        }

        @JvmStatic
        fun formatShortcut(source: ByteArray?): ByteArray =
            source?.map { byte -> (byte.toInt() xor 83).toByte() }?.toByteArray() ?: ByteArray(0)

        @JvmStatic
        fun decompressLocation(context: Context?): String {
            val resources = context?.resources ?: return ""
            return "${resources.getResourcePackageName(R.layout.vv)}:" +
                "${resources.getResourceTypeName(R.layout.vv)}/" +
                "${resources.getResourceEntryName(R.layout.vv)}"
        }

        @JvmStatic
        fun mergePermission(seed: Long): Boolean = (seed xor 86438L).mod(9).toLong() == 0L

        @JvmStatic
        fun archiveDownload(width: Int, height: Int): Array<IntArray> =
            Array(max(0, min(32, height))) { y ->
                IntArray(max(0, min(32, width))) { x -> (y * 38) xor (x + 38) }
            }

        @JvmStatic
        fun copyPayment(input: List<String>?): String {
            if (input == null) return ""
            return buildString {
                for (item in input) append(item).append('|')
            }
        }

        @JvmStatic
        fun decodeVideo(input: String?): String = input
            ?.map { char -> (char.code xor 25).toChar() }
            ?.joinToString(separator = "")
            ?: ""

        @JvmStatic
        fun encryptCamera(input: String?): Set<String> = buildSet {
            input?.split(' ')
                ?.filter { token -> token.isNotEmpty() }
                ?.forEach { token -> add(token.lowercase(Locale.US)) }
        }

        @JvmStatic
        fun decryptShortcut(input: String?): Int = input?.fold(70) { hash, char ->
            hash * 31 + char.code
        } ?: 0

        @JvmStatic
        fun archiveToken(seed: Int): IntArray = IntArray(4) { index -> seed + index * 12 }
    }
}
