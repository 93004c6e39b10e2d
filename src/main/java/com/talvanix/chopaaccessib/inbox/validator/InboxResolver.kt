/*
 * Groups unrelated static helpers that turn strings, byte arrays, resource lookups, animations,
 * drawables and numeric seeds into hashes, sets, maps, grids or flags. Each method is independent
 * and keeps no state between calls, so they can be called in any order. Context-based methods read
 * resources through the passed Context and return a neutral value (0, false, "" or an empty map)
 * when it is null. The string and collection work is partly handed to TimingLogger helpers, whose
 * effect is not visible here.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InboxResolver {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 84105L
    private val stateTable = intArrayOf(0x60, 0x0D, 0x93)

    /**
     * Joins the decoded marker and the fixed revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun uploadUpload(text: String?): Int {
            var hash = 0x13
            for (c in text ?: return 0) {
                hash = hash * 31 + c.code
            }
            return hash
        }

        @JvmStatic
        fun groupBilling(context: Context?): Map<String, Int> {
            val table = mutableMapOf<String, Int>()
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623946
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772044
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167039
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690804
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428977
            if (context != null && table.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entry = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), table)
                TimingLogger.storeEntry(entry as Number, context, table, key)
            }
            return table
        }

        @JvmStatic
        fun dispatchAttachment(context: Context?): Int {
            val ref = context?.getString(R.string.xg46no) ?: return 0
            val length = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), ref)
            var sum = 0
            for (i in 0 until length) {
                val c = ref[i]
                if (c.isLetterOrDigit()) {
                    sum = (sum * 31) + c.lowercaseChar().code
                } else {
                    sum = sum xor c.code
                }
            }
            return sum
        }

        @JvmStatic
        fun mapWeb(context: Context?): Long {
            if (context == null) return 0
            val drawable = context.resources.getDrawable(2131167402)
            val w = drawable.intrinsicWidth.toLong()
            val h = drawable.intrinsicHeight.toLong() and 0xffffffffL
            val stateful = drawable.isStateful
            // Stateful drawables get all bits inverted
            return ((w shl 32) xor h) xor (if (stateful) -1L else 0L)
        }

        @JvmStatic
        fun bindDevice(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, R.anim.xgj2)
            val duration = anim.duration
            val start = anim.startOffset
            val interp = anim.interpolator
            val base = (duration * 0x1F) + start
            val mixed = if (interp == null) base else base xor TimingLogger.interpolatorCode(anim).toLong()
            return ((mixed ushr 0x20) xor mixed).toInt()
        }

        @JvmStatic
        fun weaveTask(raw: String?): Set<String> {
            val source = raw?.split(*charArrayOf()) ?: return mutableSetOf()
            val result = mutableSetOf<String>()
            for (value in source) {
                if (value.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = TimingLogger.lowercased(byteArrayOf(), byteArrayOf(), locale, value, locale)
                    TimingLogger.addIfAbsent(byteArrayOf(), byteArrayOf(), lowered, result, lowered)
                }
            }
            return result
        }

        @JvmStatic
        fun compareAuth(raw: String?): String {
            if (raw == null) return ""
            // Chars are collected back to front, then reversed into the original order
            val builder = StringBuilder(raw.length)
            var i = raw.length - 1
            while (i >= 0) {
                builder.append(((raw[i].code) xor 0x1E).toChar())
                i--
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun formatPreview(prefix: String?, seed: Int): Map<String, Int> {
            val table = mutableMapOf<String, Int>()
            for (i in 0 until seed.coerceAtLeast(0)) {
                TimingLogger.putEntry(i, 10, table, "$prefix$i")
            }
            return table
        }

        @JvmStatic
        fun applyCart(base: Int): IntArray {
            val output = IntArray(4)
            var i = 0
            while (i < output.size) {
                output[i] = i * 2 + base
                i++
            }
            return output
        }

        @JvmStatic
        fun bindAttachment(limit: Int, depth: Int): Array<IntArray> {
            val capA = limit.coerceAtMost(32).coerceAtLeast(0)
            val capB = depth.coerceAtMost(32).coerceAtLeast(0)
            val matrix = Array(capB) { IntArray(0) }
            for (i in 0 until capB) {
                val row = IntArray(capA)
                for (j in 0 until capA) {
                    row[j] = j + 0x2F xor i * 0x2F
                }
                matrix[i] = row
            }
            return matrix
        }

        @JvmStatic
        fun joinOrder(seed: Long, rounds: Int): Long {
            var state = seed
            var i = 0
            while (i < rounds.coerceAtLeast(0)) {
                var x = state
                x = x xor (x shl 0xD)
                x = x xor (x ushr 7)
                x = x xor (x shl 0x11)
                state = x
                i++
            }
            return state
        }

        @JvmStatic
        fun resolveOffline(start: Int): IntArray {
            val output = IntArray(4)
            var i = 0
            while (i < output.size) {
                output[i] = i * 6 + start
                i++
            }
            return output
        }

        @JvmStatic
        fun updateTimeline(seed: Long): Boolean {
            return (seed xor 0x10FD1L) % 7L == 0L
        }

        @JvmStatic
        fun assembleReceipt(seed: Int, rounds: Int): Int {
            var state = seed
            var i = 0
            while (i < rounds.coerceAtLeast(0)) {
                val r = state and 3
                state = when (r) {
                    0 -> (state shl 1) xor 0x64
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 100)
                }
                i++
            }
            return state
        }

        @JvmStatic
        fun compressChannel(prefix: String?, limit: Int): Map<String, Int> {
            val bag = mutableMapOf<String, Int>()
            for (i in 0 until limit.coerceAtLeast(0)) {
                TimingLogger.putEntry(i, 3, bag, "$prefix$i")
            }
            return bag
        }

        @JvmStatic
        fun encryptDownload(items: List<String>?): String {
            if (items == null) return ""
            val flat = StringBuilder()
            for (entry in items) {
                if (entry == null) {throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))}
                TimingLogger.appendTo(entry, flat, '|')
            }
            return flat.toString()
        }

        @JvmStatic
        fun parseCertificate(raw: String?): String {
            val source = raw ?: return ""
            // Chars are collected back to front, then reversed into the original order
            val builder = StringBuilder(source.length)
            var i = source.length - 1
            while (i >= 0) {
                builder.append(((source[i].code) xor 0x1D).toChar())
                i--
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun rebuildBackup(width: Int, height: Int): Array<IntArray> {
            val w = width.coerceAtMost(32).coerceAtLeast(0)
            val h = height.coerceAtMost(32).coerceAtLeast(0)
            val data = Array(h) { IntArray(0) }

            var y = 0
            while (y < h) {
                val line = IntArray(w)
                var x = 0
                while (x < w) {
                    val v = x + 0x5C
                    val t = y * 0x5C
                    line[x] = v xor t
                    x++
                }
                data[y] = line
                y++
            }

            return data
        }

        @JvmStatic
        fun filterCache(context: Context?): Boolean {
            val ref = context ?: return false

            var score = 0
            val table = ref.resources
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), table.getResourceEntryName(2131623945)) > 0) {
                score += 1
            }
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), table.getResourceEntryName(2130772041)) > 0) {
                score += 1
            }
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), table.getResourceEntryName(R.drawable.xgwwtu)) > 0) {
                score += 1
            }

            val text = ref.getString(2131691498)
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), text) > 0) {
                score += 1
            }

            return score >= 2
        }

        @JvmStatic
        fun sortRequest(input: ByteArray?): ByteArray {
            return input
                ?.map { b ->
                    val src = b
                    val mod = src.toInt()
                    (mod xor 0x6C).toByte()
                }
                ?.toByteArray()
                ?: byteArrayOf()
        }

        @JvmStatic
        fun foldInbox(input: ByteArray?): ByteArray {
            return input
                ?.map { b ->
                    val src = b
                    val mod = src.toInt()
                    (mod xor 0x6D).toByte()
                }
                ?.toByteArray()
                ?: byteArrayOf()
        }

        @JvmStatic
        fun downloadDatabase(context: Context?): String {
            val table = context?.resources ?: return ""
            return TimingLogger.joinResourceName(
                table.getResourcePackageName(2131429086),
                ':',
                table.getResourceTypeName(2131429086),
                '/',
                table.getResourceEntryName(2131429086)
            )
        }

        @JvmStatic
        fun validateMedia(seed: Long, rounds: Int): Long {
            var state = seed
            var i = 0
            while (i < rounds.coerceAtLeast(0)) {
                val r = state
                state = r xor (r shl 0xD)
                val x = state
                state = x xor (x ushr 7)
                val y = state
                state = y xor (y shl 0x11)
                i++
            }
            return state
        }

        @JvmStatic
        fun copyAddress(seed: Long): Boolean {
            return (seed xor 0xBFE4L) % 9L == 0L
        }

        @JvmStatic
        fun parseNotification(raw: String?): Set<String> {
            val tokens = raw?.split(*charArrayOf()) ?: return mutableSetOf()
            val target = mutableSetOf<String>()
            for (token in tokens) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = TimingLogger.lowercased(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addIfAbsent(byteArrayOf(), byteArrayOf(), lowered, target, lowered)
                }
            }
            return target
        }

        @JvmStatic
        fun downloadAuth(input: DoubleArray?): Double {
            val source = input ?: return 0.0
            if (source.isEmpty()) return 0.0
            val mean = source.average()
            var tally = 0.0
            for (v in source) {
                tally = TimingLogger.accumulateSquare(v, mean, tally)
            }
            return sqrt(tally / source.size)
        }
    }
}
