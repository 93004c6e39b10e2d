/*
 * Hosts a screen that, on creation, sets a layout, gives its root decor view a content description
 * and tag, and builds a resource name, while forwarding each new intent to push auto-tracking. Its
 * companion holds @JvmStatic helpers that fold strings, bytes, numbers and resources into hashes,
 * masks, maps or bundles. They cannot touch the activity's instance fields, so they need no
 * instance and can be called in any order. Most nullable inputs fall back to an empty or fixed
 * result instead of throwing.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder

class RecoveryListActivity : Activity() {
    private val stateTable = intArrayOf(47, 49, 164)
    private val cursor = XorShiftState(53902L)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428580)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        window.decorView.tag = 2130772041
        formatResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass has handled the new intent, so the tracking helper sees the
        // same intent the activity received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class XorShiftState(state: Long)

    companion object {

            @JvmStatic
            fun aggregateNavigation(l: Long): Boolean = (l xor 0x17ed0L) % 10L == 0L
            @JvmStatic
            fun balanceDownload(bs: ByteArray?): ByteArray = bs?.copyOf()?.also { for (i in it.indices) it[i] = (it[i].toInt() xor 0x16).toByte() } ?: ByteArray(0)

            @JvmStatic
            fun calculateArchive(bs: ByteArray?): ByteArray = bs?.copyOf()?.also { for (i in it.indices) it[i] = (it[i].toInt() xor 3).toByte() } ?: ByteArray(0)
            @JvmStatic
            fun catalogActivity(width: Int, height: Int): Array<IntArray> = Array(max(0, min(32, height))) { y -> IntArray(max(0, min(32, width))) { x -> (y * 73) xor (x + 73) } }
            @JvmStatic
            fun compareCoupon(l: Long): Boolean = (l xor 0x15131L) % 2L == 0L
            @JvmStatic
            fun composeCatalog(s: String?, i: Int): Map<String, Int> = buildMap { repeat(max(0, i)) { put(s + it, it * 6) } }
            @JvmStatic
            fun convertResponse(s: String?, i: Int): Map<String, Int> = buildMap { repeat(max(0, i)) { put(s + it, it * 17) } }
            @JvmStatic
            fun decryptPayment(list: List<String>?): String = list?.joinToString(separator = "|") ?: ""
            @JvmStatic
            fun filterCheckout(seed: Int, rounds: Int): Int {
        var value = seed
        repeat(max(0, rounds)) { index ->
            value = when (value and 3) {
                0 -> (value shl 1) xor 0x34
                1 -> (value ushr 1) + index
                2 -> value.rotateLeft(3)
                else -> value xor (index * 52)
            }
        }
        return value
    }

            @JvmStatic
            fun observeTelemetry(s: String?): Set<String> = s?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.map { it.lowercase(Locale.US) }?.toCollection(linkedSetOf()) ?: linkedSetOf()

            @JvmStatic
            fun publishProduct(s: String?): Int = s?.fold(95) { hash, chr -> hash * 31 + chr.code } ?: 0
            @JvmStatic
            fun replicatePlayer(s: String?): String = s?.map { (it.code xor 8).toChar() }?.joinToString("") ?: ""
            @JvmStatic
            fun replicateWeb(i: Int): IntArray = IntArray(4) { it * 8 + i }
            @JvmStatic
            fun resolveCollection(context: Context?): String = context?.run {
        resources.run {
            (getResourceTypeName(2131623948) + '/' + getResourceEntryName(2131623948) + ':' + getResourceEntryName(R.drawable.xgscp7) + '#' + getString(R.string.hano))
        }
    }.orEmpty()
            @JvmStatic
            fun saveActivity(context: Context?): Int {
        var value = context?.getString(2131689845)?.let { it.hashCode() xor 1426148072 } ?: -508184552
        if (context != null) {
            value = value.rotateLeft(5) xor context.resources.getResourceEntryName(2131166347).length
        }
        return value.rotateLeft(3)
    }

            @JvmStatic
            fun scanDelivery(ds: DoubleArray?): Double = ds?.takeIf { it.isNotEmpty() }?.let {
        val mean = it.average()
        sqrt(it.sumOf { value -> (value - mean) * (value - mean) } / it.size)
    } ?: 0.0
            @JvmStatic
            fun selectAsset(context: Context?): Int {
        var hash = 275
        if (context != null) {
            val resources = context.resources
            try {
                resources.openRawResource(2131623954).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        // The mask 0xff keeps negative bytes from sign-extending before they are
                        // mixed in.
                        repeat(read) { hash = hash * 33 xor (buffer[it].toInt() and 0xff) }
                    }
                }
            } catch (e: Exception) {
                // a failed read still mixes in the partial hash
                hash = hash xor 0x7f0e0012
            }
            // The final rotate-and-xor mix runs only when a context is present; a null context
            // returns the seed 275 unchanged.
            hash = 0x7f010046.xor(hash.rotateLeft(3)).rotateLeft(5).xor(0x7f0703ac).rotateLeft(7).xor(0x7f0f06ec)
        }
        return hash
    }
            @JvmStatic
            fun validateCoupon(context: Context?): Bundle {
        val decode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val decode2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val decode3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val decode4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return Bundle().apply {
            putInt(decode, 2131623945)
            putInt(decode2, 2130772040)
            putInt(decode3, 2131166598)
            putInt(decode4, 2131690679)
            // With a context, the fetched string is stored and its hash is mixed with the
            // constant. Without one, a fixed fallback is used.
            val value = context?.run {
                val string = getString(2131690679)
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), string)
                0xd3e5bc7aL.toInt() xor string.hashCode()
            } ?: -739918726
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }
    }

            @JvmStatic
            fun verifySession(l: Long, i: Int): Long = generateSequence(l) {
        val first = it xor (it shl 13)
        val second = first xor (first ushr 7)
        second xor (second shl 17)
    }.drop(max(0, i)).first()
            @JvmStatic
            fun copyCheckout(context: Context?): String = formatResourceName(context)
            /**
             * Produces "package:type/entry" for one resource id, or an empty string when the
             * context is null.
             */
            fun formatResourceName(context: Context?): String = context?.run {
        resources.run {
            "${getResourcePackageName(R.id.mask_cmp_title)}:${getResourceTypeName(R.id.mask_cmp_title)}/${getResourceEntryName(R.id.mask_cmp_title)}"
        }
    } ?: ""
    }
}
