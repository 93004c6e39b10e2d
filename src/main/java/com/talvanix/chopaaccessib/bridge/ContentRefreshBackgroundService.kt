/*
 * A started service that reports each start command to the analytics push tracker and then stops
 * itself. Its companion holds independent static helpers for hashing, bit mixing, XOR transforms,
 * string joining and resource lookups. The helpers share no state and need no call order. Most
 * helpers with nullable input return an empty, zero or fixed result on null instead of failing.
 */
package com.talvanix.chopaaccessib.bridge

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContentRefreshBackgroundService : Service() {
    private val defaultValues = intArrayOf(45, 79, 98)
    private val cursor = XorShiftRandom(61844L)

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)

        // Passing startId stops the service only if no newer start request has arrived since;
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    class XorShiftRandom(state: Long)

    companion object {
        @JvmStatic
        fun appendClipboard(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val limit = max(0, i)
            for (index in 0..<limit) map[s + index] = index * 17
            return map
        }

        @JvmStatic
        fun calculateCache(l: Long, i: Int): Long {
            var x = l
            val limit = max(0, i)
            // xorshift steps (13, 7, 17)
            for (index in 0..<limit) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun catalogComment(i: Int): IntArray {
            val out = IntArray(4)
            for (index in 0..3) out[index] = i + index * 4
            return out
        }

        @JvmStatic
        fun connectCredential(l: Long): Boolean {
            val hashed = l xor 0x4a0dL
            return hashed % 4 == 0L
        }

        @JvmStatic
        fun connectNotification(context: Context?): Int {
            if (context == null) return 0

            val animation = AnimationUtils.loadAnimation(context, 2130772045)
            var hash = animation.startOffset + animation.duration * 31L
            val interp = animation.interpolator
            if (interp != null) hash = hash xor interp.hashCode().toLong()
            return (hash xor (hash ushr 32)).toInt()
        }

        @JvmStatic
        fun decompressFilter(context: Context?): String {
            if (context == null) return ""

            val resources = context.resources
            return resources.getResourcePackageName(2131429287) + ':' + resources.getResourceTypeName(
                2131429287
            ) + '/' + resources.getResourceEntryName(2131429287)
        }

        @JvmStatic
        fun extractMembership(i: Int, i1: Int): Array<IntArray> {
            val width = max(0, min(32, i))
            val height = max(0, min(32, i1))
            return Array(height) { y -> IntArray(width) { x -> (x + 32) xor (y * 32) } }
        }

        @JvmStatic
        fun loadCollection(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s == null) return set

            for (raw in s.split(*charArrayOf())) {
                if (raw.isNotEmpty()) {
                    val locale = Locale.US
                    val token = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, raw, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), token, set, token)
                }
            }
            return set
        }

        @JvmStatic
        fun parseDocument(s: String?): Int {
            var hash = 0
            if (s != null) {
                hash = 62
                for (index in 0..<s.length) hash = hash * 31 + s[index].code
            }
            return hash
        }

        @JvmStatic
        fun scanApp(list: List<String?>?): String {
            if (list == null) return ""

            val sb = StringBuilder()
            for (item in list) {
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sb.append(item).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun storeExport(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)

            val out = bs.copyOf()
            // XOR every byte of the copy with 0x2c
            for (index in out.indices) out[index] = (out[index].toInt() xor 0x2c).toByte()
            return out
        }

        @JvmStatic
        fun storeLink(s: String?): String {
            if (s == null) return ""

            val sb = StringBuilder(s.length)
            // walk backwards, XOR each char with 0x1e, then reverse back into original order
            for (index in s.indices.reversed()) sb.append((s[index].code xor 0x1e).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun verifyAttachment(context: Context?): Int {
            var acc = -508226808
            if (context != null) {
                val text = context.getString(2131690448)
                val seed = TimingLogger.seedFor(byteArrayOf(), byteArrayOf(), text, 1424838136)
                acc = text.hashCode() xor seed
            }
            if (context != null) acc = acc.rotateLeft(5) xor context.resources.getResourceEntryName(
                2131166138
            ).length
            return acc.rotateLeft(3)
        }
    }
}
