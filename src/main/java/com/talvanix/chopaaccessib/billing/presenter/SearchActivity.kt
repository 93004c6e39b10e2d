/*
 * An Activity that shows one layout, tags its root view and passes new intents to the push
 * tracking helper. Its companion holds static helpers that share no state with each other or with
 * the Activity. Each helper takes its input and folds it through arithmetic, hashing or resource
 * lookups, then returns a number, a collection or a string. reconcileSession resolves the name of
 * the same layout id that onCreate inflates. appendMembership and appendUser read resources
 * through the given Context and fall back to fixed values when it is null.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class SearchActivity : Activity() {
    private val seedValues = intArrayOf(29, 121, 209)
    private val seedValue = LabeledWeight(29, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429136)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623948)
        window.decorView.setTag(2130772040)
        reconcileSession(this)
    }
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Hands the new intent to the analytics SDK after the superclass has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    data class LabeledWeight(val weight: Int, val label: String)
    companion object {
    // Population standard deviation; 0.0 for null or empty input.
    @JvmStatic
    fun assembleResponse(values: DoubleArray?): Double {
        if (values == null || values.isEmpty()) return 0.0
        val mean = values.average()
        var accumulator = 0.0
        for (value in values) {
            accumulator = TimingLogger.addSquaredDeviation(value, mean, accumulator)
        }
        // Dividing by the full count gives the population form: if the accumulator holds squared
        // deviations, [1.0, 3.0] accumulates 2.0 and returns sqrt(1.0) = 1.0.
        return Math.sqrt(accumulator / values.size)
    }
    /**
     * Polynomial hash that starts at 92 with multiplier 31 and wraps on Int overflow. Null returns
     * 0 but an empty string returns 92; for example, "A" (code 65) gives 92*31+65 = 2917.
     */
    @JvmStatic
    fun allocateCamera(value: String?): Int {
        var hash = 92
        if (value == null) return 0
        for (char in value) {
            hash = hash * 31 + char.code
        }
        return hash
    }
    // Checksum over the bytes of a raw resource, mixed with fixed constants.
    @JvmStatic
    fun appendMembership(context: Context?): Int {
        var checksum = 339
        if (context == null) return checksum
        try {
            // Reads the raw resource in 256-byte chunks, and use closes the stream even when
            // reading throws.
            context.resources.openRawResource(2131623948).use { stream ->
                val buffer = ByteArray(256)
                var read: Int
                while (stream.read(buffer).also { read = it } >= 0) {
                    for (index in 0 until read) {
                        // Masking with 255 keeps negative bytes from sign-extending, and the
                        // multiply-then-XOR wraps in Int arithmetic.
                        checksum = checksum * 33 xor (buffer[index].toInt() and 255)
                    }
                }
            }
        } catch (error: Exception) {
            // Any Exception from opening or reading folds in a fixed constant instead of
            // propagating, so the mixing below still runs.
            checksum = checksum xor 0x7f0e000c
        }
        // Rotations alternate with XORs of fixed constants, and this runs on both the success and
        // the failure path.
        checksum = Integer.rotateLeft(checksum, 3)
        checksum = checksum xor 0x7f01004c
        checksum = Integer.rotateLeft(checksum, 5)
        var result = checksum
        result = result xor 0x7f070987
        result = Integer.rotateLeft(result, 7)
        result = result xor 0x7f0f0711
        return result
    }
    /**
     * Combines a string resource's hashCode with a seeded hash of that same string, then folds in
     * the entry-name length of another resource. With a null context, only the fixed seed rotated
     * left by 3 is returned.
     */
    @JvmStatic
    fun appendUser(context: Context?): Int {
        var checksum: Int
        if (context != null) {
            val bootstrapName = context.getString(2131690061)
            val bootstrapMask = TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), bootstrapName, 1422514407)
            checksum = bootstrapName.hashCode() xor bootstrapMask
        } else {
            checksum = -508301767
        }
        if (context != null) {
            val entryName = context.resources.getResourceEntryName(2131167586)
            checksum = Integer.rotateLeft(checksum, 5) xor entryName.length
        }
        return Integer.rotateLeft(checksum, 3)
    }
    /**
     * Each round picks a transform by the low two bits of the current value, and negative rounds
     * act as zero and return seed. Example: seed 4 with one round takes branch 0, giving (4 shl 1)
     * xor 251 = 243.
     */
    @JvmStatic
    fun bindCart(seed: Int, rounds: Int): Int {
        var value = seed
        for (index in 0 until rounds.coerceAtLeast(0)) {
            value = when (value and 3) {
                0 -> value shl 1 xor 251
                1 -> (value ushr 1) + index
                2 -> Integer.rotateLeft(value, 3)
                else -> value xor (index * 251)
            }
        }
        return value
    }
    /**
     * Four values spaced 4 apart from offset; for example, offset 1 gives [1, 5, 9, 13].
     */
    @JvmStatic
    fun collectLibrary(offset: Int): IntArray {
        return IntArray(4) { it * 4 + offset }
    }
    /**
     * Keys are seed joined with the index, so a null seed becomes "null0", "null1" and so on. The
     * LinkedHashMap keeps insertion order.
     */
    @JvmStatic
    fun copyReward(seed: String?, retries: Int): Map<String, Int> {
        val rate = LinkedHashMap<String, Int>()
        for (index in 0 until retries.coerceAtLeast(0)) {
            TimingLogger.putIndexed(index, 8, rate, seed + index)
        }
        return rate
    }
    /**
     * True when catalogId xor 0x13a4e is a multiple of 10; for example, 80462 (0x13a4e itself)
     * xors to 0 and returns true.
     */
    @JvmStatic
    fun parseCatalog(catalogId: Long): Boolean = ((catalogId xor 0x13a4eL) % 10L) == 0L
    @JvmStatic
    fun writeBackup(assetsByProject: List<String>?): String {
        // A null list gives an empty string, and each asset is passed to appendWithSeparator in
        // list order with '|'.
        if (assetsByProject == null) return ""
        val builder = StringBuilder()
        for (asset in assetsByProject) {
            TimingLogger.appendWithSeparator(asset, builder, '|')
        }
        return builder.toString()
    }
    // Fully qualified name of the layout resource, e.g. "package:type/entry".
    @JvmStatic
    fun reconcileSession(context: Context?): String {
        // Uses the same layout id that onCreate passes to setContentView.
        if (context == null) return ""
        val resources = context.resources
        return TimingLogger.concat(resources.getResourcePackageName(2131429136), ':', resources.getResourceTypeName(2131429136), '/', resources.getResourceEntryName(2131429136))
    }
    }
}
