/*
 * A broadcast receiver that reports every broadcast to the Sensors Analytics push helper and, when
 * the intent is non-null, passes it to TimingLogger.logIntent with the class's simple name. Its
 * companion holds three independent helpers: a seeded integer mixer, a clamped matrix builder and
 * a resource-based string builder.
 */
package com.talvanix.chopaaccessib.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger

class VolumeChangeBroadcastReceiver : BroadcastReceiver() {
    private val weights: IntArray = intArrayOf(0x39, 0x6F, 0x85)

    interface VolumeCombiner

    private val combiner: VolumeCombiner = VolumeCombinerImpl()

    class VolumeCombinerImpl : VolumeCombiner

    companion object {

        @JvmStatic
        fun evaluateEditor(seed: Int, rounds: Int): Int {
            var state = seed

            // This matches allocateLocation but uses the constant 0x48. For seed 1 and one round,
            // the bits are 01, so the result is (1 ushr 1)+0 = 0.
            repeat(times = maxOf(a = 0, b = rounds)) { round ->
                state = when (state and 0x03) {
                    0x00 -> (state shl 1) xor 0x48
                    0x01 -> (state ushr 1) + round
                    0x02 -> state.rotateLeft(bitCount = 3)
                    else -> state xor round * 0x48
                }
            }

            return state
        }

        @JvmStatic
        fun sortMembership(angle: Int, retries: Int): Array<IntArray> {
            val rows = maxOf(0, minOf(0x00000020, angle))
            val columns = maxOf(0, minOf(0x00000020, retries))
            // Both dimensions are clamped to 0..32. Cell (0,1) holds 0 xor 0x63 = 99, and cell
            // (1,0) holds 0x62 xor 0x62 = 0.
            val matrix = Array(size = columns) { row ->
                IntArray(size = rows) { column ->
                    (row * 0x62) xor (column + 0x62)
                }
            }
            return matrix
        }

        @JvmStatic
        fun filterReceipt(context: Context?): String {
            context ?: return String()
            val resources = context.resources
            val builder = StringBuilder()
            // The two append calls run in order on the same builder before resolveString receives
            // it.
            TimingLogger.appendResource(resources, 2131623953, builder, 0x002F.toChar(), 2131623953)
            TimingLogger.appendSeparator(builder, 0x003A.toChar(), resources, 2131166385, 0x0023.toChar())
            val signature = TimingLogger.resolveString(context, R.string.djca, builder)
            return signature
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {

        // The tracking call runs for every broadcast, including one with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        intent?.let {
            val simpleName = VolumeChangeBroadcastReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 0x00000017, it)
        }
    }
}
