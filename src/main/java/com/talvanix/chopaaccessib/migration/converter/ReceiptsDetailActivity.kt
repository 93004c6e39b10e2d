/*
 * An activity that shows one layout, sets its root view's description and tag, and passes new
 * intents to an analytics helper. Its companion holds independent static helpers with no shared
 * state. The helpers compute results from their arguments, and the context-taking ones also read
 * app resources. They include a population standard deviation, a string hash, an Int scrambler
 * driven by its accumulator's low bits, a resource-seeded Int and a clamped index grid.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReceiptsDetailActivity : Activity() {
    private val weights: IntArray = intArrayOf(0x2c, 0x3e, 0xb0)

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.xg30no)
        window.decorView.contentDescription =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )
        window.decorView.setTag(2131623945)
        // setTag(Object) keeps one value, so this replaces the tag set just above.
        window.decorView.setTag(2130772044)
        describeResource(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super and passes this activity and the possibly null intent to the analytics
        // helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ReceiptsDetailCompanion {
            // Builds "package:type/entry" for the activity's layout resource.
            fun describeResource(context: Context?): String {
                // A null context returns an empty string without touching resources.
                if (context == null) return ""
                val r = context.resources
                val id = R.layout.xg30no
                return buildString {
                    append(r.getResourcePackageName(id)).append(':')
                         .append(r.getResourceTypeName(id)).append('/')
                         .append(r.getResourceEntryName(id))
                }
            }

            // Population standard deviation; 0.0 for null or empty input.
            @JvmStatic
            fun copyTelemetry(data: DoubleArray?): Double {
                data ?: return 0.0
                // Without this, average() and the division by size would give NaN for an empty
                // array.
                if (data.isEmpty()) return 0.0
                val mean = data.average()
                // Divides by n, not n-1.
                val variance = data.fold(0.0) { acc, v -> acc + (v - mean) * (v - mean) } / data.size
                return kotlin.math.sqrt(variance)
            }

            @JvmStatic
            fun calculateApp(multiplier: Int, count: Int): Int {
                var acc = multiplier
                // Non-positive count returns multiplier; multiplier 3, count 2: step 0 gives 3 xor
                // 0 = 3, step 1 gives 3 xor 8 = 11.
                val n = maxOf(0, count)
                for (i in 0 until n) {
                    val mod = acc and 0x3
                    acc = when (mod) {
                        0 -> (acc shl 1) xor 0x08
                        1 -> (acc ushr 1) + i
                        2 -> acc.rotateLeft(0x03)
                        else -> acc xor i * 0x08
                    }
                }
                return acc
            }

            @JvmStatic
            fun scheduleTelemetry(input: String?): Int {
                input ?: return 0
                // Null returns 0, empty returns 31; "a" gives 31*31+97 = 1058, wrapping on
                // overflow for long input.
                var result = 0x1f
                input.forEach { c -> result = result * 0x1f + c.code }
                return result
            }

            @JvmStatic
            fun checkCatalog(context: Context?): Int {
                // A null context uses the fixed fallback; otherwise the string's hashCode is xored
                // with the mixer's result.
                var seed = context?.let { c ->
                    val text = c.getString(R.string.mdkcxu)
                    text.hashCode() xor TimingLogger.mixWithSeed(
                        byteArrayOf(),
                        byteArrayOf(),
                        text,
                        1422012920,
                    )
                } ?: -508317944
                if (context != null) {
                    val extra = context.resources.getResourceEntryName(R.drawable.xg_5sc).length
                    seed = seed.rotateLeft(0x05) xor extra
                }
                // Applied on both paths, so a null context still returns the fallback rotated by
                // 3.
                return seed.rotateLeft(0x03)
            }

            // Grid of up to 32x32 values derived from row and column indices.
            @JvmStatic
            fun dispatchCertificate(width: Int, height: Int): Array<IntArray?> {
                // Each side is clamped to 0..32, so negative sizes give an empty array; rows are
                // never null despite the nullable type.
                val w = maxOf(0, minOf(0x20, width))
                val h = maxOf(0, minOf(0x20, height))
                // + binds tighter than xor: each cell is (0x11 + x) xor (y * 0x11), so x = 1, y =
                // 1 gives 18 xor 17 = 3.
                return Array<IntArray?>(h) { y ->
                        IntArray(w) { x -> 0x11 + x xor y * 0x11 }
                    }
            }

            /**
             * Same result as describeResource, including "" for a null context.
             */
            @JvmStatic
            fun resolveIdentity(context: Context?): String = describeResource(context)
    }
}
