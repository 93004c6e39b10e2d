package com.talvanix.chopaaccessib.identity.interactor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.TimingLogger
import unnamed.StringDecoder

/**
 * 广播接收器
 */
class InvoiceReadyReceiver : BroadcastReceiver() {

    private val seedValues = intArrayOf(94, 51, 126)

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        if(intent != null) {
            val simpleName = InvoiceReadyReceiver::class.java.simpleName
            TimingLogger.logReceive(byteArrayOf(68, 84, 63, -69, 45, 87, 74, 92, -115, -92, 118, 65, -48, 3, -102, 60), byteArrayOf(113, -50, 38, 66, 22, -16, 6, 42), simpleName, simpleName, 23, intent)
        }
    }

    companion object {

        @JvmStatic
        fun parseQueue(value: Long, rounds: Int): Long {
            var v = value

            repeat(max(0, rounds)) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }

            return v
        }

        @JvmStatic
        fun convertAutomation(value: Int, rounds: Int): Int {
            var v = value

            repeat(max(0, rounds)) { round ->
                when (v and 0b11) {
                    0 -> v = v shl 1 xor 0xC0
                    1 -> v = (v ushr 1) + round
                    2 -> v = Integer.rotateLeft(v, 3)
                    else -> v = v xor (round * 192)
                }
            }

            return v
        }

        @JvmStatic
        fun sortMetadata(input: String?): Set<String> {
            if (input == null) return mutableSetOf()

            val result = mutableSetOf<String>()

            for (word in input.split(*StringDecoder.decode(byteArrayOf(-21, 32), byteArrayOf(-122, 69, -121, -87, 83, 96, 46, -102)).toCharArray())) {
                if (word.isNotEmpty()) {
                    val cleaned = word.lowercase(Locale.US)
                    result.add(cleaned)
                }
            }

            return result
        }

        @JvmStatic
        fun validateImport(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)

            val out = ByteArray(input.size)
            for (i in input.indices) {
                out[i] = (input[i].toInt() xor 0x5D).toByte()
            }
            return out
        }

        @JvmStatic
        fun writeImport(seed: Long, rounds: Int): Long {
            var v = seed

            repeat(max(0, rounds)) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }

            return v
        }

        @JvmStatic
        fun foldCredential(context: Context?): Map<String, Int> {
            val map = mutableMapOf<String, Int>()

            map[StringDecoder.decode(byteArrayOf(85, -20, -94, 121, 41, 46, -21, -69, -65), byteArrayOf(-115, 68, 23, 35, -39, 73, 122, 4))] = com.talvanix.chopaaccessib.R.raw.raw_property
            map[StringDecoder.decode(byteArrayOf(4, -94, 108, -116, -9, -46, -89, -127, 92, 46), byteArrayOf(78, 94, -106, -69, -114, -94, -114, -73))] = 2130772040
            map[StringDecoder.decode(byteArrayOf(83, -86, 22, -65, -104, -61, 2, -88, -120, 33, 86, 42, 40, -42), byteArrayOf(-109, 126, -6, -114, -90, -21, 96, 85))] = com.talvanix.chopaaccessib.R.drawable.xg0wgc
            map[StringDecoder.decode(byteArrayOf(-81, 22, 54, -15, -86, 88, 95, -23, 6, -91, 33, 72), byteArrayOf(-60, 124, 84, -107, -45, 119, 13, -107))] = com.talvanix.chopaaccessib.R.string.payment_gateway_status
            map[StringDecoder.decode(byteArrayOf(109, -65, 126, -18, 73, 63, -1, 23, -120, 11), byteArrayOf(26, -51, 21, -116, 45, 88, -97, 117))] = com.talvanix.chopaaccessib.R.id.phoneNumber

            if (context != null) {
                if (map.containsKey(StringDecoder.decode(byteArrayOf(78, -93, 125, -78, -38, -83, 8, -10, -41, -118, -46, 105), byteArrayOf(-79, 65, 29, -33, -66, -24, 103, -114)))) {
                    val resId = TimingLogger.lookupValue(byteArrayOf(86, -17, -102, 82, 108, -47, -86, -8), byteArrayOf(78, 98, -6, -78, -59, -66, -59, -103), map)
                    TimingLogger.applyResource(resId as Number, context, map, StringDecoder.decode(byteArrayOf(47, 89, 34, -29, 70, 25, -107, 89, -120, -59, 61, -122), byteArrayOf(71, 43, 86, -128, 36, 121, -24, 59)))
                }
            }

            return map
        }

        @JvmStatic
        fun selectShortcut(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)

            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x60).toByte()
            }
            return out
        }

        @JvmStatic
        fun encodeFile(base: Int): IntArray {
            return IntArray(4) { i -> base + i * 8 }
        }

        @JvmStatic
        fun joinDownload(value: Long): Boolean {
            return (value xor 0xE523L) % 4 == 0L
        }

        @JvmStatic
        fun bindShare(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0

            val avg = data.average()
            val variance = data.fold(0.0) { acc, v -> acc + (v - avg) * (v - avg) }

            return sqrt(variance / data.size)
        }

        @JvmStatic
        fun encryptInventory(prefix: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()

            repeat(max(0, count)) { i ->
                val key = "${prefix}$i"
                TimingLogger.putEntry(i, 5, result, key)
            }

            return result
        }

        @JvmStatic
        fun validateAsset(context: Context?): Int {
            if (context == null) return 0

            val anim = AnimationUtils.loadAnimation(context, com.talvanix.chopaaccessib.R.anim.anim_module)
            var h = anim.duration * 31
            h += anim.startOffset
            if (anim.interpolator != null) {
                h = h xor TimingLogger.animationHash(anim).toLong()
            }

            return (h xor (h ushr 32)).toInt()
        }

        @JvmStatic
        fun scheduleUser(width: Int, height: Int): Array<IntArray> {
            val safeWidth = max(0, min(32, width))
            val safeHeight = max(0, min(32, height))

            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x ->
                    (x + 68) xor (y * 68)
                }
            }
        }

        @JvmStatic
        fun connectInbox(input: String?): Int {
            if (input == null) return 0
            var h = 39
            for (ch in input) {
                h = h * 31 + ch.code
            }
            return h
        }

        @JvmStatic
        fun processMedia(context: Context?): Long {
            if (context == null) return 0L

            val drawable = context.resources.getDrawable(2131166760)

            var holder =
                (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL) xor
                        (drawable.intrinsicWidth.toLong() shl 32)

            if (drawable.isStateful) {
                holder = holder.inv()
            }

            return holder
        }

        @JvmStatic
        fun calculateProduct(value: Long): Boolean {
            return ((value xor 0xB456L) % 3) == 0L
        }

        @JvmStatic
        fun partitionProfile(input: List<String>?): String {
            if (input == null) return ""
            val builder = StringBuilder()
            for (s in input) {
                builder.append(s).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun parseReceipt(input: String?): Set<String> {
            if (input == null) return mutableSetOf()
            val result = mutableSetOf<String>()
            input.split(',', ';', ' ', '\t').forEach {
                if (it.isNotEmpty()) {
                    result.add(it.lowercase(Locale.US))
                }
            }
            return result
        }

        @JvmStatic
        fun combineFilter(input: String?): String {
            if (input == null) return ""
            val buf = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                val c = input[i].code xor 0x0F
                buf.append(c.toChar())
                i--
            }
            return buf.reverse().toString()
        }

        @JvmStatic
        fun aggregateLibrary(context: Context?): String {
            if (context == null) return ""
            val raw = 2131429560
            val res = context.resources
            return res.getResourcePackageName(raw) + ':' + res.getResourceTypeName(raw) + '/' + res.getResourceEntryName(raw)
        }

        @JvmStatic
        fun dispatchLibrary(context: Context?): Int {
            if (context == null) return 0
            val value = context.getString(com.talvanix.chopaaccessib.R.string.string_result)

            val raw = value.fold(0) { acc, key ->
                if (key.isLetterOrDigit()) acc * 31 + key.lowercaseChar().code
                else acc xor key.code
            }

            return raw
        }
    }
}
