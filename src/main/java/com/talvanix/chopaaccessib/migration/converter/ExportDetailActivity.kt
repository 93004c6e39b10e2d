/*
 * Hosts an Activity that inflates its layout, sets its root view's description and tag, runs
 * refreshExport when created, and hands later intents to the analytics push helper. The companion
 * object holds static helpers that share no state with each other or with the Activity. They fold
 * strings, bytes, ints and longs through XOR, shifts and rotations, read a raw resource, or fill
 * Bundles and grids. Null inputs and negative counts give an empty or default result rather than
 * an error, except for a null element in translatePayment, which throws.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.LinkedHashSet
import java.util.Locale

import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class ExportDetailActivity : Activity() {
    private val defaultValues = intArrayOf(73, 124, 237)

    /**
     * Holds an integer weight together with a text label.
     */
    class ExportSeed(val weight: Int, val label: String)

    private val seedValue: ExportSeed =
        ExportSeed(73, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exportdetail)

        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.y
        window.decorView.tag = 2130772037
        refreshExport(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The framework handler runs first, then the delivered intent is passed to the analytics
        // SDK's push helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    
    companion object {
        @JvmStatic
        fun translatePayment(list: List<String?>?): String {
            // Each value is appended with '|' into one shared builder through
            // TimingLogger.appendWithSeparator. A null list gives an empty string, but a null
            // element throws NullPointerException and the partial result is discarded.
            return if (list == null) "" else list.fold(StringBuilder()) { acc: StringBuilder, value: String? ->
                acc.apply {
                    TimingLogger.appendWithSeparator(
                        value 
                            ?: throw NullPointerException(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ),
                        this,
                        '|'
                    )
                }
            }.toString()
        }

        @JvmStatic
        fun validateActivity(value: Int, iterations: Int): Int =
            (0 until Math.max(0, iterations)).fold(value) { acc, i ->
                when (acc and 3) {
                    0 -> (acc shl 1) xor 169
                    1 -> (acc ushr 1) + i
                    2 -> (acc shl 3) or (acc ushr 29)
                    else -> acc xor (i * 169)
                }
            }

        @JvmStatic
        fun validateLink(base: Int): IntArray =
            IntArray(4) { index -> index * 7 + base }

        @JvmStatic
        fun normalizeChannel(buffer: ByteArray?): ByteArray {
            if (buffer == null) return byteArrayOf()
            // XOR with a fixed byte undoes itself, so calling this twice restores the input bytes.
            return ByteArray(buffer.size) { index -> (buffer[index].toInt() xor 103).toByte() }
        }

        @JvmStatic
        fun calculateAsset(context: Context?): Int {
            // The starting value 350 is also the result for a null context, because the final
            // mixing only runs when a context is given.
            var result = 350
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.ms).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) {
                                break
                            }
                            for (idx in 0 until count) {
                                // Masking with 255 stops negative bytes from sign-extending, and
                                // the multiply by 33 wraps on Int overflow.
                                result = (buffer[idx].toInt() and 255) xor (result * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A missing or unreadable resource still yields a distinct value
                    result = result xor 0x7f0e0011
                }
                // This runs after both a full read and the catch path, so every non-null context
                // gets the same three-rotation mix.
                result = 0x7f0f05a1 xor
                    ((result.rotateLeft(3) xor 0x7f01004a).rotateLeft(5) xor 0x7f070538).rotateLeft(7)
            }
            return result
        }

        @JvmStatic
        fun collectMetadata(value: String?): String {
            return value?.let { source ->
                val builder = StringBuilder(source.length)
                var index = source.length - 1
                while (index >= 0) {
                    builder.append((source[index].code xor 1).toChar())
                    index--
                }
                // Characters are appended from the end, and this reverse puts them back in their
                // original order. The net effect is each character XORed with 1 in place, so "ab"
                // becomes "`c".
                builder.reverse().toString()
            } ?: ""
        }


        @JvmStatic
        fun collectConfig(salt: String?, repeat: Int): Map<String, Int> =
            (0 until Math.max(0, repeat)).fold(linkedMapOf<String, Int>()) { acc, index ->
                acc.apply { TimingLogger.putMasked(index, 15, this, salt + index) }
            }

        @JvmStatic
        fun verifyClipboard(source: String?): Set<String> =
            source?.split(*charArrayOf())
                ?.fold(linkedSetOf<String>()) { acc: LinkedHashSet<String>, token: String ->
                    if (token.isEmpty()) {
                        // Empty tokens are skipped without touching the set.
                        acc
                    } else {
                        val locale = Locale.US
                        // The token is passed with Locale.US so the result does not depend on the
                        // device locale.
                        val key = TimingLogger.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), key, acc, key)
                        acc
                    }
                } ?: linkedSetOf()

        @JvmStatic
        fun refreshExport(owner: Context?): String {
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Each character is XORed with both the key length and 1.
            return key.fold(StringBuilder()) { builder: StringBuilder, ch: Char ->
                builder.append((ch.code xor key.length xor 1).toChar())
            }.toString()
        }

        @JvmStatic
        fun sortPayment(configure: Context?): String {
            return configure?.let { context ->
                val resources = context.resources
                val builder = StringBuilder()
                // All three calls write into the same builder in this order, and the last call
                // produces the returned string.
                TimingLogger.appendEntryName(resources, R.raw.oq, builder, '/', R.raw.oq)
                TimingLogger.appendSeparatedEntryName(builder, ':', resources, R.drawable.xg7c1m, '#')
                TimingLogger.appendStringAndBuild(context, 2131689664, builder)
            } ?: ""
        }


        @JvmStatic
        fun parsePayment(width: Int, height: Int): Array<IntArray> =
            Array(Math.max(0, Math.min(32, height))) { row ->
                IntArray(Math.max(0, Math.min(32, width))) { column -> row * 46 xor (column + 46) }
            }


        @JvmStatic
        fun estimateShipment(value: String?): String {
            if (value == null) return ""
            val result = StringBuilder(value.length)
            // The reverse loop and the final reverse cancel out, so this XORs each character with
            // 14 and keeps the original order.
            for (i in value.length - 1 downTo 0) {
                result.append((value[i].code xor 14).toChar())
            }
            return result.reverse().toString()
        }

        @JvmStatic
        fun uploadDatabase(width: Int, height: Int): Array<IntArray> =
            Array(Math.max(0, Math.min(32, height))) { row ->
                IntArray(Math.max(0, Math.min(32, width))) { column -> row * 37 xor (column + 37) }
            }


        @JvmStatic
        fun prepareSession(session: Context?): Bundle =
            Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166553)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xga9dq)
                var sessionValue = -739850540
                if (session != null) {
                    val appName = session.getString(R.string.xga9dq)
                    // With a context, the default is XORed with TimingLogger.hashBundle of the app
                    // string, which is also given this Bundle. Without a context, the default is
                    // stored as is.
                    sessionValue = (-739850540).xor(
                        TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), this, appName)
                    )
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sessionValue)
            }

        @JvmStatic
        fun applyGallery(context: Context?): Int {
            // With a context, the label's hashCode is XORed with TimingLogger.checkedValue of the
            // label.
            var result = if (context != null) {
                val label = context.getString(R.string.xga9dq)
                val labelHash = TimingLogger.checkedValue(byteArrayOf(), byteArrayOf(), label, 1423914708)
                label.hashCode() xor labelHash
            } else {
                -508256596
            }
            if (context != null) {
                val objectName = context.resources.getResourceEntryName(R.drawable.xg6u30)
                result = result.rotateLeft(5).xor(objectName.length)
            }
            // This left-rotation by 3 is applied whether or not a context was given.
            return result.rotateLeft(3)
        }

        @JvmStatic
        fun groupNotification(value: String?): Int =
            value?.fold(95) { hash: Int, ch ->
                ch.code + (hash shl 5) - hash
            } ?: 0

        @JvmStatic
        fun bindReward(seed: Long, steps: Int): Long =
            (0 until Math.max(0, steps)).fold(seed) { current: Long, _ ->
                var mutable = current
                // Xorshift steps of 13, 7 and 17 bits. A zero seed stays zero, and negative steps
                // return the seed.
                mutable = mutable xor (mutable shl 13)
                mutable = mutable xor (mutable ushr 7)
                mutable xor (mutable shl 17)
            }

        @JvmStatic
        fun bindVideo(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            // Population variance divides by size. Example: [1, 3] has mean 2 and variance 1, so
            // the result is 1.0.
            val variance = values.fold(0.0) { sum, value -> sum + (value - mean) * (value - mean) } / values.size
            return sqrt(variance)
        }
        

        @JvmStatic
        fun compressDocument(value: Long): Boolean =
            ((value xor 0x14e50L) % 2L) == 0L

    }

}
