/*
 * Hosts a screen activity that inflates its layout, tags its root view and hands newly delivered
 * intents to the analytics push helper, alongside a companion of static helpers. The helpers share
 * no state with the activity or with each other, so any of them can be called in any order. Each
 * one turns its arguments, or app resources read through a given Context, into a hash, a
 * transformed copy or a derived collection. Null inputs give a fixed default instead of an
 * exception.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class BillingListActivity : Activity() {
     class CursorState(seed: Long)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parent)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        window.decorView.setTag(2130772038)
        applyImage(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    private val cursor = CursorState(39867L)

    companion object {

        @JvmStatic
         fun applyImage(context: Context?): String {
            return context?.packageName.orEmpty()
        }

        @JvmStatic
         fun combineOffline(destination: Context?): Int {
            // The starting value 483 is returned unchanged when destination is null.
            var digest = 483
            if (destination != null) {
                val resource = destination.resources
                try {
                    // use closes the stream even when reading throws.
                    resource.openRawResource(2131623951).use { imageStream ->
                        val buffer = ByteArray(256)
                        var bytesRead = imageStream.read(buffer)
                        // read returns -1 at end of stream, and the loop continues on any
                        // non-negative count.
                        while (bytesRead >= 0) {
                            for (position in 0 until bytesRead) {
                                val value = buffer[position].toInt() and 255
                                // Each unsigned byte folds in as digest*33 xor byte, and Int
                                // overflow wraps; from 483, a byte of 1 gives 15939 xor 1 = 15938.
                                digest = (33 * digest) xor value
                            }
                            bytesRead = imageStream.read(buffer)
                        }
                    }
                } catch (exception: Exception) {
                    // A read failure keeps the partial digest and flips it with a fixed mask
                    // instead of propagating.
                    digest = digest xor 0x7f0e000f
                }
                digest = 0x7f0f064d xor ((((digest.rotateLeft(3) xor 0x7f01004d).rotateLeft(5)) xor 0x7f070463).rotateLeft(7))
            }
            return digest
        }
        @JvmStatic
         fun checkRequest(raw: String?): String {
            // Each char code is xored with 11, so 'a' (97) becomes 'j' (106), and applying the
            // method twice restores the input.
            if (raw == null) return ""
            // Walks the input backwards and reverses the result, so the order is kept
            return buildString(raw.length) {
                for (index in raw.indices.reversed()) append(raw[index].code.xor(11).toChar())
                reverse()
            }
        }

        @JvmStatic
         fun compressStatus(input: Long, countInput: Int): Long {
            var value = input
            // A negative count runs zero rounds and returns the input as it is.
            repeat(countInput.coerceAtLeast(0)) {
                // One xorshift round: with input 1 the value goes 8193, then 8257, then
                // 1082269761.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
         fun deduplicateReceipt(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var variance = 0.0; for (sample in samples) variance += (sample - mean) * (sample - mean)
            // Dividing by the sample count gives the population standard deviation; for [1.0, 3.0]
            // the mean is 2.0, the squared deviations sum to 2.0, and the result is 1.0.
            return sqrt(variance / samples.size)
        }

        // Returns a new array with every byte xored with 0x25 and leaves source untouched; 0x41
        // becomes 0x64, a second pass restores it, and null gives an empty array.
        @JvmStatic
         fun encryptVideo(source: ByteArray?): ByteArray =
                source?.copyOf()?.also { bytes ->
                    bytes.indices.forEach { index ->
                        bytes[index] = (bytes[index].toInt() xor 0x25).toByte()
                    }
                } ?: ByteArray(0)

        @JvmStatic
         fun groupTracking(statement: String?): Set<String> =
            LinkedHashSet<String>().apply {
                statement?.split(*charArrayOf())?.forEach { token ->
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        add(TimingLogger.foldCase(byteArrayOf(), byteArrayOf(), locale, token, locale))
                    }
                }
            }

        @JvmStatic
         fun observeNavigation(context: Context?): Int {
            // Without a context the hash starts from a fixed constant; with one, the string
            // resource's hashCode is xored with TimingLogger.hashWith.
            var hash = context?.let { requested ->
                val title = requested.getString(R.string.Setting_App_lock_data)
                title.hashCode().xor(
                    TimingLogger.hashWith(byteArrayOf(), byteArrayOf(), title, 1426268104)
                )
            } ?: -508180680
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166291)
                // Only with a context is the entry name length mixed in, after a 5-bit rotation.
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        // Folds steps times from seed and picks a branch by the low two bits of the current value;
        // seed 0 with 2 steps gives 197 (branch 0), then 99 (branch 1: 197 ushr 1 plus step 1).
        // Negative steps return seed.
        @JvmStatic
         fun syncClipboard(seed:Int, steps:Int) = (0..<steps.coerceAtLeast(0)).fold(seed) { current, step -> when(current and 3){0->current shl 1 xor 0xC5;1->(current ushr 1)+step;2->current.rotateLeft(3); else -> current xor step*0xC5}}

        // Builds a height-by-width grid with each side clamped to 0..32, where cell (row, col) is
        // (col + 53) xor (row * 53); row 0, col 0 is 53 and row 1, col 0 is 0.
        @JvmStatic
         fun validateNotification(width:Int, height:Int) = Array(height.coerceIn(0, 32)) { row -> IntArray(width.coerceIn(0, 32)) { col -> (col + 53) xor (row * 53) } }

    }
 private val defaultValues = intArrayOf(70, 190, 254)
}
