/*
 * An Activity that, when created, loads its layout, sets a content description and tag on the
 * decor view, and looks up the package, type and entry names of that layout without keeping the
 * result. New intents are passed to the analytics SDK's push tracking helper. The companion's
 * static helpers take their own inputs, and onCreate calls only prepareAttachment.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class MembershipActivity: Activity() {

    internal interface Combiner {
        
    }

    internal class DefaultCombiner : Combiner

    private val weights = intArrayOf(92, 28, 197)
    private val combiner: Combiner = DefaultCombiner()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428670)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Each tag assignment replaces the one before, so the view keeps only the second value.
        window.decorView.tag = 2131623948
        window.decorView.tag = 2130772038
        // The returned string is dropped, so the only effect here is the resource lookups, which
        // throw Resources.NotFoundException if the layout id cannot be resolved.
        prepareAttachment(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this@MembershipActivity, intent)
    }

    companion object {
        @JvmStatic
        fun balancePermission(value: String?): Int {
            if (value == null) return 0
            var hash = 47
            value.forEach { character -> hash = hash * 31 + character.code }
            return hash
        }

        @JvmStatic
        fun decodeMigration(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0

            val average = values.average()
            var variance = 0.0
            for (v in values) {
                variance = TimingLogger.addSquaredDeviation(v, average, variance)
            }
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun connectInbox(base: Int, times: Int): Array<IntArray?> {
            val cols = maxOf(0, minOf(32, base))
            val rows = maxOf(0, minOf(32, times))
            val output = arrayOfNulls<IntArray?>(rows)
            for (i in 0 until rows) {
                val rowData = IntArray(cols)
                for (j in 0 until cols) {
                    rowData[j] = (i * 24) xor (j + 24)
                }
                output[i] = rowData
            }
            return output
        }

        @JvmStatic
        fun deduplicateCollection(count: Int, limit: Int): Int {
            var value = count
            var iteration = 0
            val maxIterations = maxOf(0, limit)
            // The low two bits of the current value pick the next step.
            while (iteration < maxIterations) {
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0x48
                    1 -> value = (value ushr 1) + iteration
                    // Shifting left 3 and or-ing with ushr 29 rotates the 32-bit value left by 3.
                    2 -> value = (value shl 3) or (value ushr 29)
                    else -> value = value xor (iteration * 72)
                }
                iteration++
            }
            return value
        }

        @JvmStatic
        fun mapLink(list: List<String?>?): String {
            if (list == null) return ""
            val buffer = StringBuilder()
            for (s in list) {
                if (s == null) throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                TimingLogger.appendWithSeparator(s, buffer, '|')
            }
            return buffer.toString()
        }

        @JvmStatic
        fun processTheme(context: Context?): Int {
            var hash = if (context != null) {
                val label = context.getString(2131690015)
                val checked = TimingLogger.checkLabel(byteArrayOf(), byteArrayOf(), label, 1425673369)
                label.hashCode() xor checked
            } else {
                -508199865
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167524)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        // Builds "package:type/entry" for the activity's layout.
        @JvmStatic
        fun prepareAttachment(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131428670), ':',
                resources.getResourceTypeName(2131428670), '/',
                resources.getResourceEntryName(2131428670)
            )
        }
    }

}
