/*
 * A screen that loads the activity_action layout, sets the decor view's description and tag, and
 * builds a resource-name string on creation, while forwarding new intents to the analytics SDK's
 * push tracking. The activity holds an instance of an empty Combiner implementation. The companion
 * object provides independent static helpers: a per-character XOR transform, a bounded 2D grid, a
 * bit-driven state stepper and resource-name formatting, and onCreate calls only indexResponse.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder

class SettingsPreviewActivity : Activity() {

    private val defaultValues = intArrayOf(76, 62, 234)
    /**
     * Implements Combiner, which declares no members, so this class has no behaviour.
     */
    class CombinerImpl : Combiner

    private val combiner: Combiner = CombinerImpl()

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_action)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        // Replaces the numeric tag just set with the xgj2 animation resource id.
        window.decorView.tag = R.anim.xgj2
        // Gets "<package>:layout/activity_action"; the result is discarded.
        indexResponse(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Combiner

    companion object {
        /**
         * XORs each character with 14; the reverse before and after cancel out, so order is
         * preserved, e.g. "A" (65) becomes 'O' (79); applying it twice restores the input, and
         * null gives "".
         */
        @JvmStatic fun assembleShare(sessionId: String?): String {
            val result = if (sessionId == null) "" else {
                val base = 14 // 0x0e
                val reversed = sessionId.reversed() // 反转原字符串

                val builder = StringBuilder(reversed.length)
                for (char in reversed) {
                    val ascii = char.code
                    val transformedCode = ascii xor base
                    builder.append(transformedCode.toChar())
                }
                builder.reverse().toString()
            }
            return result
        }
        /**
         * Both sizes are clamped to 0..32; row i column j holds (i*11) xor (j+11), e.g. row 0
         * column 0 is 11 and row 1 column 0 is 11 xor 11 = 0; every row slot is filled despite the
         * nullable type.
         */
        @JvmStatic fun balanceHistory(maxHistoryLength: Int, simulations: Int): Array<IntArray?> {
            val clampedLength = Math.max(0, Math.min(32, maxHistoryLength))
            val clampedSimulations = Math.max(0, Math.min(32, simulations))
            val history = arrayOfNulls<IntArray>(clampedSimulations)
            for (i in 0 until clampedSimulations) {
                val simulation = IntArray(clampedLength)
                for (j in 0 until clampedLength) {
                    val currentValue = (i * 11) xor (j + 11)
                    simulation[j] = currentValue
                }
                history[i] = simulation
            }
            return history
        }
        /**
         * Runs max(0, requiredDigits) steps, each choosing an operation from the current low two
         * bits; seed 4 with one step takes case 0 and gives 8 xor 44 = 36, and zero or negative
         * steps return the seed.
         */
        @JvmStatic fun indexSubscription(seedVal: Int, requiredDigits: Int): Int {
            val digits = maxOf(0, requiredDigits)
            var currentVal = seedVal
            for (i in 0 until digits) {
                val operationCode = currentVal and 3 // 取低两位
                when (operationCode) {
                    0 -> { val shifted = currentVal shl 1                                 // << 1
                        currentVal = (shifted xor 0x2c)                 // 异或 0x2c
                    }
                    // Logical shift, so a negative value becomes non-negative before the loop
                    // index is added.
                    1 -> { val shifted = currentVal ushr 1                                // >>> 1
                        currentVal = (shifted + i)                      // 加上 i
                    }
                    2 -> {
                        // Rotates left by 3, wrapping the top three bits to the bottom.
                        currentVal = (((currentVal) shl (3)) or ( (currentVal) ushr (32-(3)))) // cur << 3 | cur >>> 29
                    }
                    else -> currentVal = (currentVal xor (i * 44))      // 异或 (i * 44)
                }
            }
            return currentVal
        }
        /**
         * Same format as prepareArchive, but for the activity_action layout; a null context gives
         * "".
         */
        @JvmStatic fun indexResponse(context: Context?): String {
            if (context == null) {
                return ""
            } else {
                val resources = context.resources
                val charAt = resources.getResourcePackageName(R.layout.activity_action)
                val charAt2 = resources.getResourceTypeName(R.layout.activity_action)
                val data = resources.getResourceEntryName(R.layout.activity_action)
                return "$charAt${':'}$charAt2${'/'}$data"
            }
        }
    }
}
