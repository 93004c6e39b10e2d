/*
 * Hosts an Activity whose onCreate inflates a layout, sets decor view attributes and calls
 * selectConfig, and whose onNewIntent passes each new intent to PushAutoTrackHelper. The companion
 * object holds @JvmStatic helpers that share no state and need no call order. Some read resources
 * through a nullable Context and fall back to fixed values when it is null. Others hash, XOR or
 * shuffle their inputs, or build Bundles, maps and grids.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder

class FulfillmentActivity : Activity() {
    private val cursor = Cursor2(74840)
    private val stateTable = intArrayOf(0x55, 0x67, 0xe2)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xgd_6u)
        window.decorView.contentDescription = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        window.decorView.tag = R.raw.oq
        window.decorView.tag = R.anim.xgj2
        selectConfig(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the framework has handled the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }


    companion object {
        @JvmStatic
        fun resolveConfig(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(R.layout.xgd_6u) + ':' + res.getResourceTypeName(R.layout.xgd_6u) + '/' + res.getResourceEntryName(R.layout.xgd_6u)
        }

        @JvmStatic
        fun selectConfig(context: Context?): String {
            return resolveConfig(context)
        }

        @JvmStatic
        fun parseContent(context: Context?): Bundle {
            val result = Bundle()
            result.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 2131623949
            )
            result.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 2130772043
            )
            result.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), com.talvanix.chopaaccessib.R.drawable.xg0wgc
            )
            result.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 2131691043
            )
            // Without a context the checksum stays at its seed value
            var checksum = -734044875
            if (context != null) {
                val label = context.getString(2131691043)
                result.putString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), label
                )
                checksum = -734044875 xor label.hashCode()
            }
            result.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), checksum
            )
            return result
        }


        @JvmStatic
        fun evaluateResponse(context: Context?): Int {
            var result = 113
            context?.resources?.let { resources ->
                try {
                    resources.openRawResource(2131623954).use { stream ->
                        val data = ByteArray(256)
                        while (true) {
                            val count = stream.read(data)
                            if (count < 0) break
                            for (i in 0 until count) {
                                result = result * 33 xor (data[i].toInt() and 255)
                            }
                        }
                    }
                } catch (e: Exception) {
                    result = result xor 0x7f0e0012
                }
                result =
                    0x7f0f0746 xor ((result.rotateLeft(3) xor 0x7f010048).rotateLeft(5) xor 0x7f070893).rotateLeft(
                        7
                    )
            }
            return result
        }


        @JvmStatic
        fun catalogReader(name: String?): Int {
            if (name == null) {
                return 0
            }
            var result = 28
            name.forEach { char ->
                result = result * 31 + char.code
            }
            return result
        }

        @JvmStatic
        fun restoreAccount(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            }
            val output = input.copyOf()
            for (i in output.indices) {
                output[i] = (output[i].toInt() xor 0x1e).toByte()
            }
            return output
        }


        @JvmStatic
        fun downloadInbox(seed: Long, rounds: Int): Long {
            var value = seed
            val safeRounds = rounds.coerceAtLeast(0)
            // xorshift rounds
            repeat(safeRounds) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun sortDatabase(source: String?): String {
            return source?.map { char ->
                (char.code xor 0x1b).toChar()
            }?.joinToString(separator = "")
                ?: ""
        }




        @JvmStatic
        fun joinMedia(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) {
                return 0.0
            }
            val mean = samples.average()
            var variance = 0.0
            for (sample in samples) {
                val delta = sample - mean
                variance += delta * delta
            }
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun composeContent(values: List<String?>?): String {
            if (values == null) {
                return ""
            }
            val builder = StringBuilder()
            for (value in values) {
                builder.append(value ?: throw NullPointerException(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )))
                builder.append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun saveMedia(value: String?): Set<String> {
            val output = linkedSetOf<String>()
            // Empty tokens are dropped and the rest are lowercased with Locale.US; the linked set
            // keeps first-seen order and collapses duplicates.
            value?.split(* charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    output.add(token.lowercase(java.util.Locale.US))
                }
            }
            return output
        }

        @JvmStatic
        fun registerCalendar(seed: Int, rounds: Int): Int {
            var value = seed
            var index = 0
            while (index < rounds.coerceAtLeast(0)) {
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x2d
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 45)
                }
                index += 1
            }
            return value
        }


        @JvmStatic
        fun updateMedia(prefix: String?, count: Int): Map<String, Int> {
            val output = mutableMapOf<String, Int>()
            for (index in 0 until count.coerceAtLeast(0)) {
                output[prefix + index] = index * 14
            }
            return output
        }

        @JvmStatic
        fun indexWeb(values: List<String?>?): String {
            if (values == null) {
                return ""
            }
            val builder = StringBuilder()
            for (value in values) {
                builder.append(value ?: throw NullPointerException(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )))
                builder.append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun aggregateFeedback(context: Context?): Int {
            var result =
                context?.getString(R.string.xg1mgc)?.hashCode()?.xor(1426719929) ?: -508166105
            context?.resources?.getResourceEntryName(2131167057)?.let { result = result.rotateLeft(5) xor it.length }
            return result.rotateLeft(3)

        }



        @JvmStatic
        fun catalogFilter(base: Int): IntArray {
            return IntArray(4) { index -> base + index * 11 }
        }


        @JvmStatic
        fun decryptDelivery(columns: Int, rows: Int): Array<IntArray> {
            val rowCount = rows.coerceIn(0, 32)
            val columnCount = columns.coerceIn(0, 32)
            return Array(rowCount) { row ->
                IntArray(columnCount) { column ->
                    (column + 69) xor (row * 69)
                }
            }
        }

        @JvmStatic
        fun scheduleOrder(value: Long): Boolean {
            return ((value xor 30569L) % 10L) == 0L
        }

    }

    class Cursor2(state: Long)
}
