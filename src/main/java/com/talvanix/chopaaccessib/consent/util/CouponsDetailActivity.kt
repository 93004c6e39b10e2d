/*
 * Shows the activity_coupons_detail layout and passes new intents to an analytics helper. Its
 * companion holds static helpers that cannot reach the activity's instance fields: number and
 * string hashes, a byte XOR, list and map builders that defer to TimingLogger, and resource-name
 * lookups through a nullable Context. The helpers do not depend on one another, except that
 * createInvoice delegates to getResourceName, which onCreate also calls on itself.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecoder
import unnamed.TimingLogger

class CouponsDetailActivity : Activity() {

    private val defaultValues = intArrayOf(64, 17, 179)

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue = SeedHolder(64, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object ResourceHelper {

        // True when payload XOR 0x12B30 is a multiple of 7. Kotlin's % can be negative, but only
        // zero passes, so the sign doesn't matter; for example, payload 0x12B30 gives 0 and
        // returns true.
        @JvmStatic
        fun downloadLink(payload: Long): Boolean =
            ((payload xor 0x12B30L) % 7L) == 0L

        @JvmStatic
        fun validateLocation(input: List<String?>?): String {
            if (input == null) return ""

            val buffer = StringBuilder()
            for (piece in input) {
                if (piece == null) {
                    // A null element aborts the whole join with a NullPointerException, while a
                    // null list just yields an empty string.
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.append(piece, buffer, '|')
            }

            return buffer.toString()
        }

        @JvmStatic
        fun indexCollection(value: String?): Int {
            if (value == null) {
                return 0
            }

            var result = 17
            for (ch in value) {
                // Polynomial hash with seed 17 and multiplier 31 that wraps on Int overflow. For
                // "ab": 17*31+97=624, then 624*31+98=19442; null gives 0 and empty gives 17.
                result = 31 * result + ch.code
            }
            return result
        }

        // Mixes a string resource and a resource entry name into a rotated hash.
        @JvmStatic
        fun deliverCoupon(ctx: Context?): Int {
            val base = ctx?.let {
                val moduleName = it.getString(R.string.module_name)
                val mixed = TimingLogger.measure(byteArrayOf(), byteArrayOf(), moduleName, 1424597855)
                moduleName.hashCode() xor mixed
            } ?: -508234559

            val named = ctx?.let {
                // Without a Context both steps fall back, so the result is just the constant
                // rotated left by 3.
                base.rotateLeft(5) xor it.resources.getResourceEntryName(R.drawable.du_panda_logo).length
            } ?: base

            return named.rotateLeft(3)
        }

        // Four values that step by 7 from the seed; seed 10 gives [10, 17, 24, 31].
        @JvmStatic
        fun inspectAttachment(seedValue: Int): IntArray =
            IntArray(4) { offset -> seedValue + offset * 7 }

        @JvmStatic
        fun getResourceName(context: Context?): String {
            if (context == null) {
                return ""
            }

            val res = context.resources
            return TimingLogger.concat(
                res.getResourcePackageName(R.layout.activity_coupons_detail),
                ':',
                res.getResourceTypeName(R.layout.activity_coupons_detail),
                '/',
                res.getResourceEntryName(R.layout.activity_coupons_detail)
            )
        }

        @JvmStatic
        fun createInvoice(context: Context?): String = getResourceName(context)

        @JvmStatic
        fun refreshTask(key: String?, items: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // Counts of zero or less are clamped, so they return an empty map; a null key is
            // interpolated as the text "null".
            val rangeTop = maxOf(0, items)

            for (index in 0 until rangeTop) {
                TimingLogger.record(index, 18, result, "${key}${index}")
            }

            return result
        }

        @JvmStatic
        fun encodeReceipt(raw: ByteArray?): ByteArray {
            if (raw == null) {
                return byteArrayOf()
            }

            // Works on a copy so the caller's array stays unchanged; XOR with 0x3E is its own
            // inverse, so encoding twice restores the input.
            val output = raw.copyOf()
            for (i in output.indices) {
                output[i] = (output[i].toInt() xor 0x3E).toByte()
            }
            return output
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupons_detail)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623948
        window.decorView.tag = 2130772037
        getResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hands the new intent to the Sensors Data push helper after the framework's own handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
