/*
 * Receives broadcasts, reports each delivery to PushAutoTrackHelper, and then passes a non-null
 * intent to TimingLogger.logIntent under the class's simple name. The companion object holds
 * static helpers with no shared state. These helpers mask strings and bytes with XOR, hash
 * animation and resource data, compute a standard deviation, and collect lowercase tokens. They
 * also build clamped grids, run xorshift rounds and step a small state machine.
 */
package com.talvanix.chopaaccessib.entity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class MessageActionReceiver : BroadcastReceiver() {

    private val defaultValues = intArrayOf(7, 162, 105)
    private val cursor = Cursor2(90707L)

    class Cursor2(state: Long) {
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        var intent2: Intent? = intent
        // Reporting happens before the null check, so even a delivery without an intent is passed
        // on.
        PushAutoTrackHelper.onBroadcastReceiver(this as BroadcastReceiver, context, intent2)
        intent2 ?: return
        val simpleName = MessageActionReceiver::class.java.simpleName
        TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, intent2)
    }

    companion object {
        @JvmStatic
        fun assembleMessage(payload: String?): String {
            val s : String = payload ?: return ""
            val builder = StringBuilder(s.length)
            // The loop walks from the last character to the first, and the reverse() at the end
            // restores the original order. The do-while decrements after testing, so index 0 is
            // handled exactly once. An empty string starts at -1 and skips the loop.
            var i = s.length - 1
            if (i >= 0) {
                do {
                    // Example: 'a' (97) xor 30 gives 127, and 'b' (98) gives 124.
                    builder.append((s[i].code xor 30).toChar())
                } while (i-- > 0)
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun balanceCart(context: Context?): Int {
            context ?: return 0
            // loadAnimation throws if the resource cannot be found.
            val animation = AnimationUtils.loadAnimation(context, 2130772037)
            // Example: duration 300 with offset 0 gives 9300 before any interpolator mixing.
            var value = animation.duration * 31L + animation.startOffset
            if (animation.interpolator != null) {
                value = value xor TimingLogger.interpolatorHash(animation).toLong()
            }
            // The high 32 bits are folded into the low bits before truncation, so they still
            // affect the Int.
            return ((value ushr 32) xor value).toInt()
        }

        // Standard deviation of the values.
        @JvmStatic
        fun calculatePreference(values: DoubleArray?): Double {
                values ?: return 0.0
                if (values.isEmpty()) return 0.0
                val mean = values.average()
                var acc = 0.0
                for (v in values) {
                    acc = TimingLogger.addSquaredDeviation(v, mean, acc)
                }
                var sdev = sqrt(acc / values.size)
                return sdev
        }

        @JvmStatic
        fun catalogUser(payload: ByteArray?): ByteArray {
            val original = payload ?: return byteArrayOf()
            // The copy leaves the input intact; XOR with 98 undoes itself.
            val out = original.copyOf()
            for (i in out.indices) { out[i] = (out[i].toInt() xor 98).toByte() }
            return out
        }

        @JvmStatic
        fun convertArchive(payload: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (payload != null) {
                for (token in payload.split(*charArrayOf())) {
                    // Empty tokens are skipped; the LinkedHashSet drops repeats and keeps
                    // first-seen order.
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = TimingLogger.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lowered, set, lowered)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun estimateResponse(seedBase: Int, seedRotate: Int): Array<IntArray> {
            // Clamping to 0..32 bounds the grid; example cell y=1, x=0: 30 xor 30 = 0.
            var columns : Int = max(0, min(32, seedBase))
            var rows : Int = max(0, min(32, seedRotate))
              return Array(rows) { y ->
                 IntArray(columns) { x -> (y * 30) xor (x + 30) }
          }
        }

        // Runs the given number of xorshift rounds.
        @JvmStatic
        fun publishImage(value: Long, seed: Int): Long {
            var acc = value
            // A negative seed runs no rounds and returns value as given.
            for (round in 0 until max(0, seed)) {
                acc = acc xor (acc shl 13)
                acc = acc xor (acc ushr 7)
                acc = acc xor (acc shl 17)
            }
            return acc
        }

        @JvmStatic
        fun selectMetadata(context: Context?): Int {
            var v: Int
            if (context != null) {
                val str = context.getString(2131691307)
                val mixed = TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), str, 1425020881)
                v = str.hashCode() xor mixed
            } else {
                // This constant is used only without a context, and it still gets the final rotate
                // by 3.
                v = -508220913
            }

            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.xgwwtu)
                v = v.rotateLeft(5) xor entryName.length
            }

             return v.rotateLeft(3);
        }

        @JvmStatic
        fun translateSession(context: Context?): String {
            // A null context returns an empty string before any lookup; each lookup throws if the
            // id is unknown.
            var res: Resources = context?.resources ?: return ""
            return TimingLogger.joinResourceName(res.getResourcePackageName(2131428120),
                ':', res.getResourceTypeName(2131428120), '/', res.getResourceEntryName(2131428120))
        }

        @JvmStatic
        fun verifyWeb(prev: Int, round: Int): Int {
            var state = prev
            for (step in 0 until max(0, round)) {
                // Example: prev 1 with two rounds goes (1 ushr 1)+0 = 0, then (0 shl 1) xor 0x6f =
                // 111.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x6f
                    1 -> (state ushr 1) + step
                    2 -> state.rotateLeft(3)
                    else -> state xor (step * 111)
                }
            }
            return state
        }
    }
}
