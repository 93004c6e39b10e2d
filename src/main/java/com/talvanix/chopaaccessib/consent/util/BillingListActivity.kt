/*
 * An Activity that shows the billing-list layout, writes decor-view metadata and passes each new
 * intent to the analytics push helper. Its companion holds standalone static helpers that keep no
 * shared state. They flip string characters with xor, split text into tokens, fold resource bytes
 * or names into Int hashes, fill bundles and grids, and run small integer mixers.
 * normalizeClipboard returns describeResource's result, and onCreate calls describeResource as
 * well.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class BillingListActivity : Activity() {
    private val stateTable = intArrayOf(0x1B, 0x0D, 0xEA)
    private val cursor = StateCursor(78903)

    class StateCursor(state: Long)
    companion object {
        @JvmStatic
        fun compareComment(text: String?): String {
            if (text == null) return ""
            val result = StringBuilder(text.length)
            for (i in text.length - 1 downTo 0) {
                result.append((text[i].code xor 1).toChar())
            }
            return result.reverse().toString()
        }
        @JvmStatic
        fun parsePermission(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                builder.append(item).append('|')
            }
            return builder.toString()
        }
        @JvmStatic
        fun sortCamera(context: Context?): Int{
            var hash = 430
            if (context == null) {
                return hash
            }
            // Hashes the raw resource; a read failure only perturbs the seed.
            try {
                context?.resources?.openRawResource(R.raw.cat_1)?.use {
                    val b = ByteArray(256)
                    var l = it.read(b)
                    while (l >= 0) {
                        for (i in 0..<l){
                            // The Int multiply wraps on overflow. From the seed 430 with a first
                            // byte of 0x41, this gives 430*33 = 14190, and 14190 xor 65 = 14127.
                            hash = (hash * 33) xor (b[i].toInt() and 0xFF)
                        }
                        l = it.read(b)
                    }
                }
            }catch (_: Exception) {
                // Bytes read before the exception stay folded into the hash; only this xor marks
                // the failure.
                hash = hash xor 0x7F0E000C.toInt()
            }
            val hash1 = hash.rotateLeft(3)
            val hash2 = hash1 xor 0x7F010049.toInt()
            val hash3 = hash2.rotateLeft(5)
            val hash4 = hash3 xor 0x7F07036E.toInt()
            val hash5 = hash4.rotateLeft(7)
            val hash6 = hash5 xor 0x7F0F07CC.toInt()
            return hash6
        }

        @JvmStatic
        fun resolveIdentity(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return buildString {
                append(resources.getResourceTypeName(2131623949))
                append('/')
                append(resources.getResourceEntryName(2131623949))
                append(':')
                append(resources.getResourceEntryName(2131166504))
                append('#')
                append(context.getString(2131690383))
            }
        }

        @JvmStatic
        fun describeResource(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val packageName = resources.getResourcePackageName(R.layout.activity_billinglist)
            val type = resources.getResourceTypeName(R.layout.activity_billinglist)
            val entry = resources.getResourceEntryName(R.layout.activity_billinglist)
            return "$packageName:$type/$entry"
        }

        @JvmStatic
        fun normalizeClipboard(context: Context?): String{
            return describeResource(context)
        }

        @JvmStatic
        fun rebuildReceipt(text: String?, count: Int): Map<String, Int> {
            val map: MutableMap<String, Int> = linkedMapOf()
            repeat(count.coerceAtLeast(0)) {
                map["$text$it"] = it * 15
            }
            return map
        }

        @JvmStatic
        fun estimateCart(value: Long): Boolean = (value xor 0x14EBFL) % 10L == 0L

        @JvmStatic
        fun syncMigration(context: Context?): Int {
            var hash = if (context != null) {
                val appName = context.getString(R.string.abc_action_bar_up_description)
                appName.hashCode() xor 1424183695
            } else {
                -508247919
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.id.image)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun composeBackup(context: Context?): Bundle {
            val state = Bundle()
            state.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            state.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.abc_slide_out_bottom)
            state.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.tooltip_frame_dark)
            state.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.cat_breed_6)
            var hash = -740477609
            if (context != null) {
                val name = context.getString(R.string.cat_breed_6)
                state.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), name)
                hash = 0xD3DD3557.toInt() xor name.hashCode()
            }
            state.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return state
        }

        @JvmStatic
        fun appendOffline(text: String?): Set<String> =
            text?.split(' ')
                ?.filter { it.isNotEmpty() }
                ?.mapTo(linkedSetOf<String>()) { it.lowercase(Locale.US) }
                ?: linkedSetOf()

        @JvmStatic
        fun saveResponse(text: String?): String {
            if (text == null) return ""
            val result = StringBuilder(text.length)
            for (i in text.length - 1 downTo 0) {
                result.append((text[i].code xor 0x1D).toChar())
            }
            return result.reverse().toString()
        }

        @JvmStatic
        fun mergeOrder(bytes: ByteArray?): ByteArray {
            val out = bytes?.copyOf() ?: ByteArray(0)
            for (i in out.indices) {
                val enc = out[i].toInt() xor 0xB
                out[i] = enc.toByte()
            }
            return out
        }

        @JvmStatic
        fun selectFeedback(text: String?): Int {
            if (text == null) return 0
            var hash = 0x37
            for (c in text) {
                hash = (hash * 31) + c.code
            }
            return hash
        }

        @JvmStatic
        fun collectCart(offset: Int): IntArray {
            return IntArray(4){
                (it*2)+offset
            }
        }

        @JvmStatic
        fun checkLink(seed: Int, count: Int): Int {
            var state = seed
            for (i in 0 until count.coerceAtLeast(0)) {
                // The low two bits pick the step. From seed 0, the first pass takes case 0 and
                // gives 150; 150 has low bits 2, so the second pass rotates it to 1200.
                state = when (state and 0x3) {
                    0 -> (state shl 1) xor 0x96
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 0x96)
                }
            }
            return state
        }

        @JvmStatic
        fun scheduleLibrary(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                val delta = value - mean
                variance += delta * delta
            }
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun calculateAttachment(seed: Long, count: Int): Long {
            var state = seed
            // xorshift steps
            for (i in 0 until count.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun partitionImport(a: Int, b: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. The cell at (x, y) holds (x+35) xor (35y), so x=0,
            // y=1 gives 0.
            val width = a.coerceIn(0, 32)
            val height = b.coerceIn(0, 32)
            return Array(height) { y ->
                IntArray(width) { x -> ((x + 0x23) xor (y * 0x23)) }
            }
        }

        @JvmStatic
        fun decompressDevice(a: Int, b: Int): Array<IntArray> {
            val width = a.coerceIn(0, 32)
            val height = b.coerceIn(0, 32)
            return Array(height) { y ->
                IntArray(width) { x -> ((x + 0x47) xor (y * 0x47)) }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billinglist)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        // setTag replaces the earlier value, so the decor view keeps only this second number.
        window.decorView.tag = 2130772038
        describeResource(this)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // After the framework handler runs, the intent goes to the Sensors Data push auto-track
        // helper.
        PushAutoTrackHelper.onNewIntent(this,intent)
    }
}
