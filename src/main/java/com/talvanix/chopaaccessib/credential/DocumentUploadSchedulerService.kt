/*
 * Defines an Android service that does no work when started: onStartCommand reports the start to
 * the analytics helper, then stops itself and asks not to be restarted. The companion holds
 * independent static helpers that hash, transform or summarise strings, numbers, arrays and
 * resources; none calls another, and the service itself calls none of them.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import unnamed.StringDecoder

/**
 * 职责：收到启动命令后立即 stopSelf()，不做业务。
 */
class DocumentUploadSchedulerService : Service() {

    private val weights = intArrayOf(14, 186, 171)
    private val cursor = Cursor(89346L)

    companion object {
    @JvmStatic
    fun aggregateBackup(list: List<String>?): String = list?.fold(StringBuilder()) { acc, s ->
        acc.append(s).append('|')
    }?.toString().orEmpty()

    // 四个资源中至少两个非空即视为有效
    @JvmStatic
    fun checkLocation(context: Context?): Boolean {
        if (context == null) return false
        var score = 0
        // getResourceEntryName throws for an unknown ID instead of counting it as empty.
        if (context.resources.getResourceEntryName(2131623945).isNotEmpty()) score++
        if (context.resources.getResourceEntryName(2130772042).isNotEmpty()) score++
        if (context.resources.getResourceEntryName(2131167806).isNotEmpty()) score++
        if (context.getString(2131690987).isNotEmpty()) score++
        return score >= 2
    }

    @JvmStatic
    fun collectDownload(s: String?): Int {
        if (s == null) return 0
        // Int arithmetic wraps on overflow; for "ab": 87*31+97=2794, then 2794*31+98=86712.
        var hash = 0x57
        s.forEach { c ->
            hash = hash * 31 + c.code
        }
        return hash
    }

    @JvmStatic
    fun copyFulfillment(context: Context?): String {
        if (context == null) return StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
        return try {
            // Reads 20 big-endian bytes; a shorter resource throws EOFException and falls to the
            // catch branch.
            DataInputStream(context.resources.openRawResource(R.raw.oq)).use { s ->
                val first = s.readInt()
                val second = s.readInt()
                val stamp = s.readLong()
                val third = s.readInt()
                // The long is read third but printed last, in hex.
                Integer.toHexString(first) + ":" + second + ":" + third + ":" + java.lang.Long.toHexString(stamp)
            }
        } catch (e: Exception) {
            StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
        }
    }

    @JvmStatic
    fun decompressIdentity(a: Int, b: Int): Array<IntArray> {
        // Yields bb rows of aa columns; at i=1, j=0 the value is 0x41 xor 0x41 = 0.
        val aa = a.coerceIn(0, 32)
        val bb = b.coerceIn(0, 32)
        return Array(bb) { i ->
            IntArray(aa) { j -> (j + 0x41) xor (i * 0x41) }
        }
    }

    @JvmStatic
    fun downloadPlaylist(s: String?): String {
        if (s == null) return ""
        return buildString(s.length) {
            for (i in s.indices.reversed()) append((s[i].code xor 0x18).toChar())
            // The reverse undoes the backward loop, so each char is XORed with 0x18 in original
            // order: "ab" becomes "yz", and applying it again restores "ab".
            reverse()
        }
    }

    @JvmStatic
    fun measureActivity(arr: DoubleArray?): Double {
        if (arr == null || arr.isEmpty()) return 0.0
        val mean = arr.average()
        val varSum = arr.fold(0.0) { acc, v -> acc + (v - mean) * (v - mean) }
        // Divides by n, giving population deviation: [1, 3] has mean 2, sum 2, result 1.0.
        return Math.sqrt(varSum / arr.size)
    }

    @JvmStatic
    fun refreshDevice(l: Long): Boolean {
        val masked = l xor 0x13A1EL
        // True exactly when the low three bits of l are 6, since 0x13A1E ends in binary 110.
        return (masked and 7L).toInt() == 0
    }

    @JvmStatic
    fun refreshImport(s: String?, c: Int): Map<String, Int> {
        val m = LinkedHashMap<String, Int>()
        for (i in 0 until c.coerceAtLeast(0)) {
            // A null s yields keys "null0", "null1", and so on.
            m[s + i] = i * 13
        }
        return m
    }

    @JvmStatic
    fun routeDownload(context: Context?): Long {
        if (context == null) return 0L
        val tv = TypedValue()
        context.resources.getValue(2131165963, tv, true)
        // Data fills the low 32 bits, type the high 32, and the string hash (sign-extended) is
        // XORed over both.
        val a = tv.data.toLong() and 0xFFFF_FFFFL
        var b = tv.type.toLong() shl 32
        tv.string?.let { b = b xor it.toString().hashCode().toLong() }
        return a xor b
    }

    @JvmStatic
    fun serializeConsent(x: Int, y: Int): Int {
        var acc = x
        repeat(y.coerceAtLeast(0)) { idx ->
            acc = when (acc and 0x3) {
                0 -> (acc shl 1) xor 0xF
                1 -> (acc ushr 1) + idx
                2 -> Integer.rotateLeft(acc, 3)
                else -> acc xor idx * 0xF
            }
        }
        return acc
    }

    @JvmStatic
    fun sortWorkspace(k: Int): IntArray = IntArray(4) { j -> k + j * 7 }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops only if no newer start has arrived since.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private class Cursor(private val position: Long)
}
