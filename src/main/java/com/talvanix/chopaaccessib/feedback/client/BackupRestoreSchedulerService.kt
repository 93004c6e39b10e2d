/*
 * Runs a started-only Android service that reports each start command to the analytics helper,
 * then stops itself and asks not to be recreated. The companion object holds standalone static
 * helpers that transform strings, numbers, byte arrays and resources, and none of them read the
 * service's instance fields. Binding is refused, so the only entry point is a start request.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Each start request is reported and then ended in the same call, so no work outlives
 * onStartCommand.
 */
class BackupRestoreSchedulerService : Service() {

    private val defaultValues = intArrayOf(37, 141, 115)
    private val seedValue = SeedEntry(37, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * 执行 onStartCommand
     * 运行时机：服务被启动时
     * 上报启动事件后立即停止本次启动请求
     *
     * @param intent 启动意图
     * @param flags 启动标记，系统传入的启动场景标识
     * @param startId 本次启动请求 ID，用于精确停止对应启动任务
     * @return 类型: Int | 含义: 服务重启策略标识
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
// Passing startId stops the service only if no newer start request has arrived since this one.
stopSelf(startId)
        // START_NOT_STICKY tells the system not to recreate the service after it is killed while
        // no start requests are pending.
        return START_NOT_STICKY
    }

    /**
     * 执行 onBind
     * 运行时机：组件尝试绑定当前 Service 时
     * 当前服务不提供绑定能力，始终返回 null
     *
     * @param intent 绑定请求意图
     * @return 类型: IBinder? | 含义: 始终为 null
     */
    override fun onBind(intent: Intent?): IBinder? = null

    private class SeedEntry(val id: Int, val label: String)

    companion object ServiceCompanion {
    /**
     * Chars are appended in reverse and the result is reversed back, so order is kept and each
     * char is only XORed with 0x1E: 'A' (0x41) becomes '_' (0x5F).
     */
    @JvmStatic fun appendAttachment(text: String?): String = if (text == null) "" else buildString(text.length) { for (i in text.indices.reversed()) append((text[i].code xor 0x1E).toChar()) }.reversed()
    /**
     * A negative count gives an empty map, and a null prefix makes keys such as "null0".
     */
    @JvmStatic fun syncMedia(prefix: String?, count: Int): Map<String, Int> { val out = linkedMapOf<String, Int>(); repeat(maxOf(0, count)) { i -> TimingLogger.putScaled(i, 8, out, prefix + i) }; return out }
    /**
     * Xorshift steps with shifts of 13, 7 and 17; a zero seed stays zero for any round count.
     */
    @JvmStatic fun sortImage(seed: Long, rounds: Int): Long { var x = seed; repeat(maxOf(0, rounds)) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }; return x }
    @JvmStatic fun verifyNetwork(raw: String?): Set<String> { val set = linkedSetOf<String>(); raw?.split(*charArrayOf()).orEmpty().forEach { if (it.isNotEmpty()) { val locale = Locale.US; val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, it, locale); TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, set, normalized) } }; return set }
    /**
     * Both sizes are clamped to 0..32; cell [0][0] is (0*92) xor (0+92) = 92.
     */
    @JvmStatic fun translateSession(rows: Int, cols: Int): Array<IntArray> { val r = maxOf(0, minOf(32, rows)); val c = maxOf(0, minOf(32, cols)); return Array(c) { y -> IntArray(r) { x -> (y * 92) xor (x + 92) } } }
    /**
     * The low two bits choose each step: seed 4, one step, takes branch 0 and gives (8) xor 0x16 =
     * 30.
     */
    @JvmStatic fun compareInbox(seed: Int, steps: Int): Int { var x = seed; repeat(maxOf(0, steps)) { i -> x = when (x and 3) { 0 -> (x shl 1) xor 0x16; 1 -> (x ushr 1) + i; 2 -> x.rotateLeft(3); else -> x xor (i * 22) } }; return x }
    @JvmStatic fun writeInvoice(v: Long): Boolean = (v xor 0x149bfL) % 6L == 0L
    /**
     * Polynomial hash seeded with 55 that wraps on overflow; "a" gives 31*55+97 = 1802.
     */
    @JvmStatic fun mergeAutomation(text: String?): Int { if (text == null) return 0; var h = 55; text.forEach { h = 31 * h + it.code }; return h }
    @JvmStatic fun refreshDevice(context: Context?): Int {
        // A null context returns 420 directly, skipping the final mixing.
        var acc = 420
        if (context == null) return acc
        val resources = context.resources
        try {
            resources.openRawResource(2131623949).use { stream ->
                val buffer = ByteArray(256)
                var read = stream.read(buffer)
                // read returns -1 only at end of stream, so a zero-length read keeps looping.
                while (read >= 0) {
                    for (i in 0 until read) acc = (buffer[i].toInt() and 0xff) xor (acc * 33)
                    read = stream.read(buffer)
                }
            }
        } catch (e: Exception) {
            // Unreadable resource: fold the resource id in instead of its content
            acc = acc xor 0x7f0e000d
        }
        // The accumulator is mixed through alternating rotations and XORs before returning.
        return 0x7f0f0476 xor (((acc.rotateLeft(3) xor 0x7f010047).rotateLeft(5) xor 0x7f070476).rotateLeft(7))
    }
    @JvmStatic fun mapInbox(context: Context?): String = context?.let { ctx -> val resources = ctx.resources; val builder = StringBuilder(); TimingLogger.appendResourceEntry(resources, 2131623949, builder, '/', 2131623949); TimingLogger.appendResourceWithSeparators(builder, ':', resources, 2131166751, '#'); TimingLogger.appendStringAndBuild(ctx, 2131690133, builder) } ?: ""
    @JvmStatic fun assembleAsset(context: Context?): Bundle = Bundle().apply { putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945); putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040); putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166502); putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691363); val offset = context?.let { TimingLogger.mixBundleHash(byteArrayOf(), byteArrayOf(), this, it.getString(2131691363)) } ?: 0; putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), offset xor 0xD442EC2D.toInt()) }
    @JvmStatic fun parseAsset(context: Context?): IntArray { val result = intArrayOf(); result.sort(); return result }
    @JvmStatic fun encodeWeb(base: Int): IntArray = IntArray(4) { i -> base + i * 5 }
    /**
     * Null or empty input returns 0.0, and the folded sum is divided by the full count rather than
     * count minus one.
     */
    @JvmStatic fun refreshGallery(nums: DoubleArray?): Double { val values = nums ?: return 0.0; if (values.isEmpty()) return 0.0; val mean = values.average(); val variance = values.fold(0.0) { acc, v -> TimingLogger.addSquaredDeviation(v, mean, acc) } / values.size; return kotlin.math.sqrt(variance) }
    /**
     * Same hash as mergeAutomation but seeded with 36: "a" gives 31*36+97 = 1213.
     */
    @JvmStatic fun calculateFile(path: String?): Int { if (path == null) return 0; var h = 36; path.forEach { h = 31 * h + it.code }; return h }
    @JvmStatic fun refreshWorkspace(parts: List<String>?): String = parts?.let { list -> val builder = StringBuilder(); for (part in list) TimingLogger.appendWithSeparator(part, builder, '|'); builder.toString() } ?: ""
    /**
     * XOR with 3 is its own inverse, so applying this twice restores the input; null gives an
     * empty array.
     */
    @JvmStatic fun catalogCalendar(buffer: ByteArray?): ByteArray = buffer?.map { (it.toInt() xor 3).toByte() }?.toByteArray() ?: ByteArray(0)
}
}
