/*
 * Reports every broadcast to the analytics push helper. When an intent is present, it also passes
 * that intent with the class's simple name to TimingLogger.logIntent. The companion holds
 * independent static helpers: byte and char XOR masks, token collection, xorshift mixing, indexed
 * maps, a small grid builder and hashes built from string, drawable and raw resources. They share
 * no state. The only required order is inside validateCatalog, where the raw stream is fully
 * consumed before the final rotations.
 */
package com.talvanix.chopaaccessib.background.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import unnamed.StringDecoder
import unnamed.TimingLogger

class LocationStateReceiver : BroadcastReceiver() {

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(62, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val defaultValues = intArrayOf(62, 171, 13)

    companion object {
        @JvmStatic
        fun aggregateCalendar(payload: ByteArray?): ByteArray {
            // Each byte is XORed with 0x43, so applying this twice restores the input; e.g. 0x41
            // becomes 0x02. A null payload gives an empty array.
            return payload?.let { data ->
                ByteArray(data.size) { index ->
                    (data[index].toInt() xor 0x43).toByte()
                }
            } ?: byteArrayOf()
        }

        @JvmStatic
        fun allocateAttachment(source: String?): Set<String> {
            // A LinkedHashSet, so iteration follows insertion order and equal strings are stored
            // once.
            val tokens = linkedSetOf<String>()
            // With no delimiter characters, split returns the whole source as a single token, so
            // at most one value is added. An empty or null source adds nothing.
            source?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, tokens, normalized)
                }
            }
            return tokens
        }

        // Applies the given number of xorshift rounds.
        @JvmStatic
        fun archiveCamera(seed: Long, rounds: Int): Long {
            var value = seed
            // Negative rounds are clamped to zero and return the seed unchanged. A zero seed stays
            // zero, because every step XORs in shifted copies of itself.
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun checkTimeline(prefix: String?, size: Int): Map<String, Int> {
            val entries = LinkedHashMap<String, Int>()
            // Negative sizes become zero. Keys are the prefix followed by the index, and a null
            // prefix is templated as the text "null", e.g. "null0".
            repeat(size.coerceAtLeast(0)) { index ->
                TimingLogger.putIndexed(index, 8, entries, "${prefix}$index")
            }
            return entries
        }

        @JvmStatic
        fun createFilter(text: String?): String {
            // Characters are appended back to front and the builder is then reversed. The result
            // therefore keeps the input order, with each char code XORed with 0x1A; e.g. "A" (65)
            // becomes "[" (91). Null gives an empty string.
            return text?.let {
                StringBuilder(it.length).apply {
                    for (cursor in it.length - 1 downTo 0) {
                        append((it[cursor].code xor 0x1A).toChar())
                    }
                }.reverse().toString()
            } ?: ""
        }

        @JvmStatic
        fun deduplicateNavigation(offset: Int): IntArray =
            IntArray(4) { offset + it * 3 }

        @JvmStatic
        fun dispatchMigration(seed: Context?): Int {
            // Without a context, a fixed constant replaces the string-based hash and the drawable
            // step below is skipped. Both paths end with the left rotation by 3.
            var hash = if (seed != null) {
                val label = seed.getString(R.string.account_job_id)
                val mixed = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), label, 1427607800)
                label.hashCode() xor mixed
            } else {
                -508137464
            }
            if (seed != null) {
                val entryName = seed.resources.getResourceEntryName(R.drawable.logo_icon)
                // Rotating before the XOR keeps the earlier bits while folding the entry name's
                // length into the low bits.
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun publishReward(width: Int, height: Int): Array<IntArray> =
            Array(height.coerceIn(0, 32)) { row ->
                IntArray(width.coerceIn(0, 32)) { column -> (row * 84) xor (column + 84) }
            }

        // Builds "package:type/entry" for the referenced layout resource.
        @JvmStatic
        fun resolveArchive(context: Context?): String {
            return context?.let { ctx ->
                val resources = ctx.resources
                TimingLogger.joinResourceName(
                    resources.getResourcePackageName(R.layout.activity_cropper),
                    ':',
                    resources.getResourceTypeName(R.layout.activity_cropper),
                    '/',
                    resources.getResourceEntryName(R.layout.activity_cropper),
                )
            } ?: ""
        }

        @JvmStatic
        fun scheduleMessage(seed: Long): Boolean {
            // Kotlin's % keeps the sign, but any multiple of 8 still yields 0, so only the low
            // three bits decide. They must match those of 0xA371 (binary 001); e.g. seed 1 gives
            // 0xA370, which returns true.
            return (seed xor 0xA371L) % 8L == 0L
        }

        // Hashes the raw resource; a read failure perturbs the hash instead of failing.
        @JvmStatic
        fun validateCatalog(context: Context?): Int {
            // Without a context the starting value is returned unchanged. Otherwise the raw
            // resource is read in 256-byte chunks and each unsigned byte is folded in as (hash*33)
            // xor byte.
            var hash = 0x1C1
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.data_remote).use { stream ->
                        val buffer = ByteArray(256)
                        var count: Int
                        // read() returns -1 at the end of the stream, which ends the loop; a read
                        // of 0 bytes adds nothing and the loop continues.
                        while (stream.read(buffer).also { count = it } >= 0) {
                            repeat(count) {
                                val next = buffer[it].toInt() and 0xFF
                                hash = ((hash shl 5) + hash) xor next
                            }
                        }
                    }
                } catch (error: Exception) {
                    // Bytes hashed before the failure stay in the hash, and the rotations below
                    // still run.
                    hash = hash xor 0x7F0E000C
                }
                hash = hash.rotateLeft(3) xor 0x7F01004D
                hash = hash.rotateLeft(5) xor 0x7F0709B6
                hash = hash.rotateLeft(7) xor 0x7F0F064D
            }
            return hash
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The analytics helper is called even when context or intent is null; only the logging
        // call requires an intent.
        PushAutoTrackHelper.onBroadcastReceiver(this,context,intent)
        if (intent != null) {
            val simpleName = LocationStateReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, intent)
        }

    }
}
