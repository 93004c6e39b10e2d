/*
 * A broadcast receiver that passes every received intent to PushAutoTrackHelper. For a non-null
 * intent, it also hands the intent to TimingLogger along with the class's simple name. Its
 * companion holds independent static helpers: string and animation hashes, a builder for resource
 * names, a two-bit state machine, a generated integer table and a standard deviation.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import kotlin.math.max
import unnamed.TimingLogger

class MediaActionBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Uses the 31-multiplier string hash seeded with 59; a null string gives 0.
         */
        @JvmStatic fun allocateDatabase(s: String?): Int {
    if (s == null) return 0
    var hash = 59
    s.forEach { hash = 31 * hash + it.code }
    return hash
}

/**
 * A null context gives an empty string; otherwise the package, type and entry names of qaj2 are
 * joined with ':' and '/'.
 */
@JvmStatic fun combineStatus(context: Context?): String = context?.let { ctx ->
    ctx.resources.let { res ->
        TimingLogger.joinWithSeparators(
            res.getResourcePackageName(R.layout.qaj2), ':',
            res.getResourceTypeName(R.layout.qaj2), '/',
            res.getResourceEntryName(R.layout.qaj2)
        )
    }
} ?: ""

@JvmStatic
fun groupShipment(context: Context?): Int {
    if (context == null) return 0
    val anim = AnimationUtils.loadAnimation(context, R.anim.fragment_fade_exit)
    // Mixes the duration, the start offset and, when an interpolator is present, its hash into a
    // Long.
    var hash = anim.duration.toLong()
    hash = hash * 31 + anim.startOffset
    if (anim.interpolator != null) {
        hash = hash xor TimingLogger.interpolatorHash(anim).toLong()
    }
    // Folds the high 32 bits into the low 32 bits before narrowing to Int.
    return (hash xor (hash ushr 32)).toInt()
}

/**
 * Uses the same branching as connectProduct but with 0x95 and i * 149. For seed 1 and count 1, the
 * step gives (1 ushr 1) + 0 = 0.
 */
@JvmStatic fun prepareDocument(seed: Int, count: Int): Int {
    var acc = seed
    repeat(max(0, count)) { i ->
        acc = when (acc and 3) {
            0 -> (acc shl 1) xor 0x95
            1 -> (acc ushr 1) + i
            2 -> acc.rotateLeft(3)
            else -> acc xor (i * 149)
        }
    }
    return acc
}

@JvmStatic fun resolveTracking(i: Int, i1: Int): Array<IntArray?> {
    // Both sizes are clamped to 0..32, and every row is filled, so no entry stays null. For
    // example, col 1 of img 2 is (1 + 19) xor 38 = 20 xor 38 = 50.
    val cols = i.coerceIn(0, 32)
    val imagesTotal = i1.coerceIn(0, 32)
    val result = Array<IntArray?>(imagesTotal) { null }
    for (img in 0 until imagesTotal) {
        val row = IntArray(cols)
        for (col in 0 until cols) {
            row[col] = (col + 19) xor (img * 19)
        }
        result[img] = row
    }
    return result
}

/**
 * Computes the population standard deviation the same way as calculateToken, with 0.0 for null or
 * empty input.
 */
@JvmStatic fun syncFeed(ds: DoubleArray?): Double {
    if (ds == null || ds.isEmpty()) return 0.0
    val mean = ds.average()
    var variance = 0.0
    for (d in ds) { variance = TimingLogger.accumulateSquaredDeviation(d, mean, variance) }
    return Math.sqrt(variance / ds.size)
}

}

    interface Combiner
    class CombinerImpl : Combiner

    private val defaultValues = intArrayOf(79, 173, 192)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Tracking runs for every broadcast, while the logging below is skipped when intent is
        // null.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val simpleName = MediaActionBroadcastReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, intent)
        }
    }

    private val combiner: Combiner = CombinerImpl()
}
