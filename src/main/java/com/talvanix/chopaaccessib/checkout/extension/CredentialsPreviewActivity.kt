/*
 * Shows a layout in an Activity and tags the window's decor view. During creation it also passes
 * itself to inspectTheme, and it forwards new intents to the Sensors Data push tracking helper.
 * The companion object holds standalone helpers, each mapping one input to one derived value.
 * These values cover XOR byte masking, a bit test, xorshift mixing, resource-based hashes, indexed
 * maps and token sets. The helpers share no state, so apart from the inspectTheme call in
 * onCreate, their call order is free.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class CredentialsPreviewActivity : Activity() {
    private val defaultValues = intArrayOf(0x0e, 0x58, 0xb0)
    private val combiner: CredentialOracle = CredentialListenerImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout ID 2131429515 is the same resource whose names inspectTheme reads.
        setContentView(2131429515)
        val root = window.decorView
        root.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // setTag(Object) holds a single tag, so the value set on the next line replaces this one.
        root.setTag(2131623952)
        root.setTag(2130772042)
        inspectTheme(this)
    }

    companion object {
        @JvmStatic
        fun transformClipboard(input: String?): Set<String> {
            return linkedSetOf<String>().apply {
                // Uses the same token logic as dispatchTheme in CredentialReducer: first-seen
                // order, duplicates dropped, empty tokens skipped, and an empty set for null
                // input.
                input?.split(*charArrayOf())?.forEach { token ->
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, this, normalized)
                    }
                }
            }
        }

        @JvmStatic
        fun estimateCatalog(v: Long): Boolean {
            val scattered = v xor 0x1778aL
            // Divisibility by 4 means the low two bits are zero. So this is true exactly when v
            // ends in binary 10, as 0x1778a does. For example, v = 2 gives 0x17788, which is true.
            return scattered % 4L == 0L
        }

        @JvmStatic
        fun weaveOrder(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The input is copied first, so the caller's array is not changed. XOR with 0x0a
            // undoes itself, so a second call restores the bytes.
            val output = input.copyOf()
            output.indices.forEach { index ->
                output[index] = (output[index].toInt() xor 0x0a).toByte()
            }
            return output
        }

        @JvmStatic
        fun scanDatabase(context: Context?): Int {
            var result = 0
            if (context != null) {
                // getString throws if the ID is missing. With a null Context, the fixed seed in
                // the else branch is used and both resource steps are skipped.
                val key = context.getString(2131691099)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), key, 1424842073) xor key.hashCode()
                result = mixed
            } else {
                result = -508226681
            }
            if (context != null) {
                val name = context.resources.getResourceEntryName(2131167379)
                result = Integer.rotateLeft(result, 5) xor name.length
            }
            // With a null Context, only this final rotate by 3 is applied to -508226681.
            return Integer.rotateLeft(result, 3)
        }

        @JvmStatic
        fun estimateWeb(seed: Long, iterations: Int): Long {
            // Same xorshift as decodeCamera in CredentialReducer, so equal seeds and iteration
            // counts give equal results.
            var out = seed
            // Xorshift steps
            repeat(iterations) {
                out = out xor (out shl 13)
                out = out xor (out ushr 7)
                out = out xor (out shl 17)
            }
            return out
        }

        @JvmStatic
        fun combineDelivery(input: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // A zero or negative count leaves the map empty. Each key is the input followed by the
            // index, and a null input makes the keys start with "null".
            repeat(count) { idx ->
                TimingLogger.putEntry(idx, 10, map, input + idx)
            }
            return map
        }

        @JvmStatic
        fun inspectTheme(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // The package, type and entry names of the layout are passed with ':' and '/' between
            // them. A missing ID makes the getResource*Name calls throw.
            return TimingLogger.joinParts(
                res.getResourcePackageName(2131429515),
                ':', res.getResourceTypeName(2131429515),
                '/', res.getResourceEntryName(2131429515)
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the new intent to the analytics helper after the superclass has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface CredentialOracle

    private class CredentialListenerImpl : CredentialOracle
}
