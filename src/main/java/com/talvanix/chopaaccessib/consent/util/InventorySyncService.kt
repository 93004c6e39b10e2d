/*
 * A service that does no work when started: it reports each start command to PushAutoTrackHelper,
 * stops itself and refuses binding. Its companion holds stateless helpers that share no state with
 * each other or with the instance fields. They mix a long with xorshift steps, XOR each character
 * of a string, count non-empty resource names, split text into unique lowercase words, read a
 * fixed binary header from a raw resource, and XOR a byte array.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import unnamed.StringDecoder

class InventorySyncService : Service() {
    private val defaultValues = intArrayOf(0x9, 0xb, 0x40)
    private val combiner: Combiner = CombinerImpl()

    companion object {
        @JvmStatic
        fun weaveBilling(seed: Long, rounds: Int): Long {
            var value = seed
            repeat(max(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun processCalendar(text: String?): String {
            if (text == null) return ""
            return buildString(text.length) {
                text.indices.reversed().forEach { index ->
                    append((text[index].code xor 0x1e).toChar())
                }
            }.reversed()
        }

        // True when at least two of the checked resource names and strings are non-empty
        @JvmStatic
        fun decodeFeed(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            // getResourceEntryName throws Resources.NotFoundException for an unknown id, and
            // nothing here catches it.
            context.resources.getResourceEntryName(2131623950).isNotEmpty().let { if (it) score += 1 }
            context.resources.getResourceEntryName(2130772042).isNotEmpty().let { if (it) score += 1 }
            context.resources.getResourceEntryName(R.drawable.xgbyhn).isNotEmpty().let { if (it) score += 1 }
            context.getString(R.string.ahsi).isNotEmpty().let { if (it) score += 1 }
            return score >= 2
        }

        @JvmStatic
        fun loadPreview(text: String?): Set<String> {
            return text
                ?.split(' ')
                ?.filter { it.isNotEmpty() }
                ?.map { segment -> segment.lowercase(Locale.US) }
                ?.toCollection(LinkedHashSet())
                ?: LinkedHashSet()
        }

        // Reads a fixed header from a raw resource; any failure yields the fallback string
        @JvmStatic
        fun partitionVideo(context: Context?): String {
            context ?: return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // The reads consume 4+4+8+4 = 20 big-endian bytes. A shorter resource throws
                // EOFException, which the catch below turns into the fallback. The tag is read
                // third but placed last in the output.
                DataInputStream(context.resources.openRawResource(R.raw.thgres)).use { input ->
                    val magic = input.readInt()
                    val version = input.readInt()
                    val tag = input.readLong()
                    val checksum = input.readInt()
                    "${Integer.toHexString(magic)}:$version:$checksum:${java.lang.Long.toHexString(tag)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun createStatus(bytes: ByteArray?): ByteArray {
            // XORs a copy, so the caller's array is left unchanged. Applying it twice restores the
            // input, and a null input gives an empty array.
            return bytes?.copyOf()?.also { data ->
                for (index in data.indices) {
                    data[index] = (data[index].toInt() xor 0x23).toByte()
                }
            } ?: ByteArray(0)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if no newer start request has arrived.
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    interface Combiner

    class CombinerImpl : Combiner
}
