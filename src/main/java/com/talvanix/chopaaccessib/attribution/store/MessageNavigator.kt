/*
 * Holds stateless helpers that turn longs, ints, strings, byte arrays and Android resources into
 * mixed numbers, masked copies, small tables, maps and bundles. Apart from describe, all methods
 * sit in the companion object and are marked @JvmStatic, so Java callers reach them as statics
 * without an instance. They share no mutable state and need no call order. Null and non-positive
 * inputs are mostly handled up front with an empty or fixed result. Several steps hand work to
 * TimingLogger, and the results come back unchanged.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class MessageNavigator {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 64519L
    private val stateTable = intArrayOf(23, 32, 263)

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue = SeedHolder(23, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins marker and revision with a colon; both are fixed when the instance is built, so
     * repeated calls give the same text.
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun scheduleTask(state: Long, count: Int): Long {
            var x = state
            val total = maxOf(0, count)
            repeat(total) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun storeDocument(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val avg = ds.average()
            val variance = ds.fold(0.0) { acc, d ->
                TimingLogger.addSquaredDeviation(d, avg, acc)
            }
            return sqrt(variance / ds.size)
        }

        @JvmStatic
        fun calculateWorkspace(value: String?): Set<String> {
            val set = LinkedHashSet<String>()
            value?.split(*charArrayOf())?.forEach {
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val id = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), id, set, id)
                }
            }
            return set
        }

        @JvmStatic
        fun mergeFilter(state: Long): Boolean {
            var x = state
            x = x xor 0xb1ae
            return (x % 6) == 0L
        }

        @JvmStatic
        fun compressDelivery(value: String?): String {
            if (value.isNullOrEmpty()) return ""
            val builder = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                val ch = (value[i].code xor 7).toChar()
                builder.append(ch)
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun refreshGallery(value: String?): String {
            if (value.isNullOrEmpty()) return ""
            val builder = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                val ch = (value[i].code xor 13).toChar()
                builder.append(ch)
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun deliverEditor(state: Long, count: Int): Long {
            var x = state
            val total = maxOf(0, count)
            repeat(total) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun storeBackup(i: Int, count: Int): Int {
            var x = i
            val total = maxOf(0, count)
            repeat(total) { idx ->
                x = when (x and 3) {
                    0 -> x shl 1 xor 0x29
                    1 -> (x ushr 1) + idx
                    2 -> x.rotateLeft(3)
                    else -> x xor (idx * 41)
                }
            }
            return x
        }

        @JvmStatic
        fun compressPlaylist(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            TimingLogger.appendResourceEntry(res, 2131623949, sb, '/', 2131623949)
            TimingLogger.appendResourceValue(sb, ':', res, 2131166119, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690774, sb)
        }

        @JvmStatic
        fun registerQueue(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val out = bs.copyOf()
            for (index in out.indices) {
                out[index] = (out[index].toInt() xor 0x5f).toByte()
            }
            return out
        }

        @JvmStatic
        fun normalizeAsset(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val out = bs.copyOf()
            for (index in out.indices) {
                out[index] = (out[index].toInt() xor 0x3e).toByte()
            }
            return out
        }

        @JvmStatic
        fun combineDownload(value: String?, count: Int): Map<String, Int> {
            val entries = linkedMapOf<String, Int>()
            repeat(maxOf(0, count)) { idx ->
                TimingLogger.putScaled(idx, 13, entries, value + idx)
            }
            return entries
        }

        @JvmStatic
        fun groupDelivery(value: String?, count: Int): Map<String, Int> {
            val entries = linkedMapOf<String, Int>()
            repeat(maxOf(0, count)) { idx ->
                TimingLogger.putScaled(idx, 19, entries, value + idx)
            }
            return entries
        }

        @JvmStatic
        fun appendAddress(value: String?): Set<String> {
            val set = LinkedHashSet<String>()
            value?.split(*charArrayOf())?.forEach {
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val id = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), id, set, id)
                }
            }
            return set
        }

        @JvmStatic
        fun loadApp(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167100)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689771)
                var tag = 0xd453c49a.toInt()
                if (context != null) {
                    val label = context.getString(2131689771)
                    tag = 0xd453c49a.toInt() xor TimingLogger.bundleStringHash(byteArrayOf(), byteArrayOf(), this, label)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tag)
            }
        }

        @JvmStatic
        fun replicateSecurity(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            list.forEach { TimingLogger.appendWithSeparator(it, sb, '|') }
            return sb.toString()
        }

        @JvmStatic
        fun publishVoucher(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return TimingLogger.joinParts(
                res.getResourcePackageName(R.id.ersut), ':',
                res.getResourceTypeName(R.id.ersut), '/',
                res.getResourceEntryName(R.id.ersut)
            )
        }

        @JvmStatic
        fun joinHistory(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val label = context.getString(2131690638)
                hash = label.hashCode() xor TimingLogger.stringHash(byteArrayOf(), byteArrayOf(), label, 1424926517)
            } else {
                hash = -508223957
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166124)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun registerSearch(context: Context?): IntArray {
            return intArrayOf()
                .apply { sort() }
        }

        @JvmStatic
        fun downloadTask(value: String?): Int {
            if (value == null) return 0
            var hash = 18
            value.forEach { hash = (hash * 31) + it.code }
            return hash
        }

        @JvmStatic
        fun transformPreview(width: Int, count: Int): Array<IntArray> {
            val docs = maxOf(0, minOf(32, width))
            val items = maxOf(0, minOf(32, count))
            return Array(items) { row ->
                IntArray(docs) { col -> (col + 36) xor (row * 36) }
            }
        }

        @JvmStatic
        fun connectNavigation(value: Int): IntArray {
            // Four values spaced 9 apart: value, +9, +18, +27.
            return IntArray(4) { idx -> value + idx * 9 }
        }

        @JvmStatic
        fun encodePlaylist(value: Int): IntArray {
            return IntArray(4) { idx -> value + idx * 8 }
        }

        @JvmStatic
        fun connectReceipt(state: Long): Boolean {
            var x = state
            x = x xor 0x12211
            return (x % 4) == 0L
        }

        @JvmStatic
        fun prepareExport(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            list.forEach { TimingLogger.appendWithSeparator(it, sb, '|') }
            return sb.toString()
        }

        @JvmStatic
        fun storeComment(context: Context?): Int {
            if (context == null) return 104
            var attachmentName = 104
            val res = context.resources
            try {
                res.openRawResource(R.raw.oq).use { stream ->
                    val buf = ByteArray(256)
                    var read: Int
                    while (stream.read(buf).also { read = it } >= 0) {
                        repeat(read) { idx -> attachmentName = attachmentName * 33 xor (buf[idx].toInt() and 0xff) }
                    }
                }
            } catch (_: Exception) {
                // keep the partial hash and mix in a fixed value when the resource can't be read
                attachmentName = attachmentName xor 0x7f0e000b
            }
            return attachmentName
                .rotateLeft(3)
                .xor(0x7f01004d)
                .rotateLeft(5)
                .xor(0x7f07061f)
                .rotateLeft(7)
                .xor(0x7f0f07ee)
        }
    }
}
