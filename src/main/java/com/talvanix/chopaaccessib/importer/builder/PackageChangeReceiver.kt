/*
 * Receives broadcasts, reports each one to an analytics helper and, when an intent is present,
 * passes it to TimingLogger under the class's simple name. The companion holds independent static
 * helpers: byte and character XOR transforms, seeded string hashes, standard deviation, small
 * integer sequences and grids, and hashes built from app resources, an animation and string
 * resources. onReceive calls none of them, and they share no state; each result depends only on
 * its arguments and, where one is given, the Context.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class PackageChangeReceiver : BroadcastReceiver() {

    private val weights = intArrayOf(0x30, 0x6c, 0xcd)

    companion object {
        // XORs every byte of a copy with 0x78, so the caller's array is left unchanged and
        // applying it twice restores the input; for example 0x41 becomes 0x39. A null payload
        // yields an empty array.
        @JvmStatic
        fun decryptNotification(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            val out = payload.copyOf()
            for (i in out.indices) {
                out[i] = ((out[i].toInt() xor 0x78) and 0xFF).toByte()
            }
            return out
        }

        // Appends a '|' after every item, so [a, b] gives "a|b|"; a null or empty list gives an
        // empty string.
        @JvmStatic
        fun restoreApp(fields: List<String>?): String {
            if (fields == null) return ""
            val out = StringBuilder()
            for (item in fields) {
                if (item == null) {
                    throw java.lang.NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                out.append(item).append('|')
            }
            return out.toString()
        }

        // XORs each character code with 0x11. The input is reversed before the loop and the output
        // is reversed after it, so the original order is kept. Example: 'A' (0x41) becomes 'P'
        // (0x50), and applying the method twice restores the text.
        @JvmStatic
        fun convertAutomation(text: String?): String {
            if (text == null) return ""
            val out = StringBuilder(text.length)
            for (ch in text.reversed()) {
                out.append((ch.code xor 0x11).toChar())
            }
            // Characters were collected back to front; reverse restores the original order.
            return out.reverse().toString()
        }

        // Without a context, the seed 0x15e is returned unchanged. With a context, every byte of
        // raw resource 2131623953 is folded into a multiply-by-33-then-XOR hash, and three
        // rotate-and-XOR steps then mix the result.
        @JvmStatic
        fun mapCredential(context: Context?): Int {
            var hash = 0x15e
            if (context != null) {
                val res = context.resources
                // A failure while opening or reading the resource XORs a constant into the partial
                // hash, so the method still returns a value.
                try {
                    res.openRawResource(2131623953).use { stream ->
                        val buf = ByteArray(256)
                        while (true) {
                            val len = stream.read(buf)
                            if (len < 0) break
                            // Int multiplication wraps on overflow. Masking with 0xFF reads each
                            // byte as 0..255, which keeps negative bytes from sign-extending.
                            for (b in 0 until len) hash = (hash * 33) xor (buf[b].toInt() and 0xFF)
                        }
                    }
                } catch (e: Exception) { hash = hash xor 0x7f0e0011 }
                hash = Integer.rotateLeft(hash, 3) xor 0x7f01004e
                hash = Integer.rotateLeft(hash, 5) xor 0x7f0707ed
                hash = Integer.rotateLeft(hash, 7) xor 0x7f0f0351
            }
            return hash
        }

        // Collects the non-empty parts, lowercased with Locale.US so the result does not depend on
        // the device locale, into an insertion-ordered set. Parts that differ only in case
        // collapse into one entry, and null gives an empty set.
        @JvmStatic
        fun evaluateFulfillment(text: String?): Set<String> {
            var set = LinkedHashSet<String>()
            if (text != null) {
                var parts: List<String> = text.split(*charArrayOf())
                for (idx in parts.indices) {
                    var part = parts[idx]
                    if (part.length > 0) {
                        var lowered = part.lowercase(Locale.US)
                        set.add(lowered)
                    }
                }
            }
            return set
        }

        // 0x126d8 has its low two bits clear, so the result is true exactly when the low two bits
        // of value are zero. For example, 8 gives true and 6 gives false.
        @JvmStatic
        fun restoreContent(value: Long): Boolean {
            return ((value xor 0x126d8L) % 4L) == 0L
        }

        // Returns four values stepping by 2 from offset, so 5 gives [5, 7, 9, 11].
        @JvmStatic
        fun evaluateTelemetry(offset: Int): IntArray {
            var result = IntArray(4)
            run {
                var idx = 0
                while (idx < 4) {
                    result[idx] = offset + (idx * 2)
                    idx++
                }
            }
            return result
        }

        // Computes a base-31 polynomial hash seeded with 0x39 (57), so "a" gives 57*31+97 = 1864.
        // Int arithmetic wraps on long keys, and null gives 0.
        @JvmStatic
        fun deliverMigration(key: String?): Int {
            if (key == null) return 0
            var hash = 0x39
            for (idx in key.indices) {
                hash = (hash * 31) + key.get(idx).code
            }
            return hash
        }

        // Puts four resource ids into the Bundle first, so the bundle handed to TimingLogger
        // already holds them. The fifth entry depends on the context: with one, it is a hash of
        // string resource 2131691120 XORed with a constant; without one, it is a fixed fallback
        // value.
        @JvmStatic
        fun compareShare(context: Context?): Bundle {
            var bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167106)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691120)
            if (context != null) {
                var value = context.getString(2131691120)
                var hash = 0xd4570d42.toInt() xor TimingLogger.hashBundleLabel(byteArrayOf(), byteArrayOf(), bundle, value)
                bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            } else {
                bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -732492478)
            }
            return bundle
        }

        // Formats resource 2131428427 as package:type/entry. Resources throws NotFoundException
        // for an id it does not know.
        @JvmStatic
        fun catalogApp(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(2131428427) + ':' + res.getResourceTypeName(2131428427) + '/' + res.getResourceEntryName(2131428427)
        }

        // Returns the population standard deviation, dividing by n rather than n-1. For example,
        // [2, 4, 4, 4, 5, 5, 7, 9] has mean 5 and squared deviations summing to 32, and sqrt(32/8)
        // gives 2.0. Null or empty input gives 0.0.
        @JvmStatic
        fun enqueueResponse(values: DoubleArray?): Double {
            var result = 0.0
            if (values != null && !values.isEmpty()) {
                var mean = values.average()
                var sum = 0.0
                for (value in values) {
                    var delta = value - mean
                    sum = sum + (delta * delta)
                }
                result = Math.sqrt(sum / values.size.toDouble())
            }
            return result
        }

        // Uses the same base-31 hash as deliverMigration but seeds it with 0x1d (29), so equal
        // keys give different results: "a" gives 29*31+97 = 996.
        @JvmStatic
        fun downloadAsset(key: String?): Int {
            if (key == null) return 0
            var hash = 0x1d
            for (idx in key.indices) {
                hash = (hash * 31) + key.get(idx).code
            }
            return hash
        }

        // Computes the same population standard deviation as enqueueResponse, so [1, 3] has mean 2
        // and gives 1.0.
        @JvmStatic
        fun observeAddress(values: DoubleArray?): Double {
            var result = 0.0
            if (values != null && !values.isEmpty()) {
                var mean = values.average()
                var sum = 0.0
                for (value in values) {
                    var delta = value - mean
                    sum = sum + (delta * delta)
                }
                result = Math.sqrt(sum / values.size.toDouble())
            }
            return result
        }

        // Returns four values stepping by 7 from start, so 0 gives [0, 7, 14, 21].
        @JvmStatic
        fun routeImport(start: Int): IntArray {
            var result = IntArray(4)
            run {
                var idx = 0
                while (idx < 4) {
                    result[idx] = start + (idx * 7)
                    idx++
                }
            }
            return result
        }

        // Applies the xorshift 13/7/17 step rounds times. A negative rounds value runs no steps
        // and returns the seed unchanged, and a seed of 0 stays 0 however many rounds run.
        @JvmStatic
        fun publishMigration(seed: Long, rounds: Int): Long {
            var value = seed
            run {
                var idx = 0
                while (idx < Math.max(0, rounds)) {
                    value = value xor (value shl 13)
                    value = value xor (value ushr 7)
                    value = value xor (value shl 17)
                    idx++
                }
            }
            return value
        }

        // Joins items the same way as restoreApp, with a '|' after each one.
        @JvmStatic
        fun readReport(keys: List<String>?): String {
            if (keys == null) return ""
            val out = StringBuilder()
            for (item in keys) {
                if (item == null) {
                    throw java.lang.NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                out.append(item).append('|')
            }
            return out.toString()
        }

        // Clamps both dimensions to 0..32 and builds h rows of w cells, where cell (x, y) is (x +
        // 76) XOR (y * 76). For example, (1, 1) gives 77 XOR 76 = 1.
        @JvmStatic
        fun archiveMetadata(width: Int, height: Int): Array<IntArray> {
            var w = Math.max(0, Math.min(32, width))
            var h = Math.max(0, Math.min(32, height))
            // Rows start as empty placeholders and the loop replaces each one, so every returned
            // row has length w.
            var grid = Array<IntArray>(h) { IntArray(0) }
            for (y in 0 until h) {
                var row = IntArray(w)
                for (x in 0 until w) {
                    row[x] = (x + 0x4c) xor (y * 0x4c)
                }
                grid[y] = row
            }
            return grid
        }

        // Maps prefix + index to index * 3 in insertion order, so "k" with count 3 gives k0=0,
        // k1=3, k2=6. A null prefix concatenates as "null", and a negative count gives an empty
        // map.
        @JvmStatic
        fun indexComment(prefix: String?, count: Int): Map<String, Int> {
            var values = LinkedHashMap<String, Int>()
            var limit = Math.max(0, count)
            run {
                var idx = 0
                while (idx < limit) {
                    values.put(prefix + idx, idx * 3)
                    idx++
                }
            }
            return values
        }

        // Loads animation resource 2130772046 and computes duration*31 + startOffset, XORing in an
        // interpolator hash when an interpolator is set. The Long is then folded to an Int by
        // XORing its high and low 32 bits. A null context gives 0.
        @JvmStatic
        fun foldClipboard(context: Context?): Int {
            var result = 0
            if (context != null) {
                var anim = AnimationUtils.loadAnimation(context, 2130772046)
                var hash = ((anim.duration * 31L) + anim.startOffset)
                if (anim.interpolator != null) {
                    hash = hash xor TimingLogger.interpolatorHash(anim).toLong()
                }
                result = (hash ushr 32).toInt() xor hash.toInt()
            }
            return result
        }

        // Each round picks a step from the current low two bits: 0 shifts left and XORs 0x65; 1
        // shifts right unsigned and adds the round index; 2 rotates left by 3; 3 XORs round index
        // * 0x65. Example: value 4 for one round gives (4 shl 1) XOR 101 = 109.
        @JvmStatic
        fun decodeCollection(value: Int, rounds: Int): Int {
            var current = value
            run {
                var idx = 0
                while (idx < Math.max(0, rounds)) {
                    when (current and 0x3) {
                        0 -> current = (current shl 1) xor 0x65
                        1 -> current = (current ushr 1) + idx
                        2 -> current = Integer.rotateLeft(current, 3)
                        else -> current = current xor (idx * 0x65)
                    }
                    idx++
                }
            }
            return current
        }

        // With a context, XORs string resource 2131690822's hashCode with a seeded TimingLogger
        // hash, then rotates left by 5 and XORs in the length of the entry name of resource
        // 2131167657. Without a context, it starts from a fixed constant and skips the second
        // step. Both paths end with a left rotation by 3.
        @JvmStatic
        fun decompressSearch(context: Context?): Int {
            var result: Int
            if (context != null) {
                var arabic = context.getString(2131690822)
                var hash = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), arabic, 1422489421)
                result = arabic.hashCode() xor hash
            } else {
                result = -508302573
            }
            if (context != null) {
                var locale = context.getResources().getResourceEntryName(2131167657)
                result = Integer.rotateLeft(result, 5) xor locale.length
            }
            return Integer.rotateLeft(result, 3)
        }
    }

    /**
     * Reports every broadcast to the analytics helper first, even when the context or intent is
     * null. Only a non-null intent reaches TimingLogger, which receives the class's simple name as
     * both tag arguments.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            var tag = PackageChangeReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), tag, tag, 23, intent)
        }
    }
}
