/*
 * An activity that, on creation, sets a layout, writes a content description and two successive
 * tags on its window's decor view, and looks up one resource's name. Its companion holds
 * independent static helpers that keep no shared state and can be called in any order. The helpers
 * XOR strings character by character, run shift-and-XOR loops over a seed, hash resource names and
 * a raw resource, and build strings, bundles, sets and maps by passing each element to
 * TimingLogger. Every helper with a nullable argument except scheduleShortcut returns a fixed
 * default on null instead of throwing.
 */
package com.talvanix.chopaaccessib.identity.interactor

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

class ConnectionPreviewActivity : Activity() {
    private val seedValues = intArrayOf(61, 20, 88)

    class SeedEntry(val weight: Int, val label: String)

    private val seedValue = SeedEntry(61, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429632)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // View.tag holds one object, so the next assignment replaces this value and only the
        // second one remains after onCreate.
        window.decorView.tag = 2131623953
        window.decorView.tag = 2130772037
        // The returned string is not kept, but the lookups still run and throw
        // Resources.NotFoundException if the id does not resolve.
        Companion.describeContext(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super.onNewIntent, and the helper receives the same intent, which may be
        // null.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun describeContext(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Joins three lookups on the same id into the form package:type/entry, and each lookup
            // throws NotFoundException for an unknown id.
            return res.getResourcePackageName(2131429632) + ':' + res.getResourceTypeName(2131429632) + '/' + res.getResourceEntryName(2131429632)
        }

        @JvmStatic
        fun refreshInventory(token: Long, cycles: Int): Long {
            // Shift-and-XOR steps of 13, 7 and 17 bits. Negative cycles count as zero, and a zero
            // token stays zero. Example: token 1 with one cycle gives 8193, then 8257, then
            // 1082269761.
            var mask = token
            val loops = maxOf(0, cycles)
            var index = 0
            while (index < loops) {
                mask = mask xor (mask shl 13)
                mask = mask xor (mask ushr 7)
                mask = mask xor (mask shl 17)
                index = index + 1
            }
            return mask
        }

        @JvmStatic
        fun loadPayment(content: String?): String {
            if (content == null) return ""
            val builder = StringBuilder(content.length)
            // Reading backwards and then reversing the builder gives the input order back. XOR
            // with 0x1B undoes itself, so a second call restores the text. Example: 'A' (65)
            // becomes 'Z' (90).
            for (index in content.indices.reversed()) {
                val current = content[index].code
                val scrambled = current xor 0x1B
                builder.append(scrambled.toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun syncProduct(values: DoubleArray?): Double {
            // An empty array returns 0.0, so the division below never divides by zero.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var total = 0.0
            for (value in values) {
                total = TimingLogger.addSquaredDeviation(value, mean, total)
            }
            // The total is divided by the count, not by the count minus one, before the square
            // root.
            return sqrt(total / values.size)
        }

        @JvmStatic
        fun deliverMessage(index: Long): Boolean {
            val mask = 0x17F0
            // The mask's low two bits are zero, so the result is true exactly when index is a
            // multiple of 4, including negative multiples. Example: 8 gives true and 6 gives
            // false.
            val computed = (index xor mask.toLong()) % 4
            return computed == 0L
        }

        @JvmStatic
        fun enqueueContact(batch: List<String>?): String {
            if (batch == null) return ""
            val builder = StringBuilder()
            // Every item goes into the same builder, so an empty list returns an empty string.
            for (item in batch) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun evaluateNavigation(context: Context?): Int {
            // A null context returns 486 unchanged and skips the final mixing that both resource
            // paths go through.
            var hash = 486
            if (context == null) return hash
            val resources = context.resources
            try {
                resources.openRawResource(2131623945).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        for (index in 0 until read) {
                            // Masking with 0xFF keeps negative bytes from sign-extending, and Int
                            // overflow wraps. Example: one byte 0x01 gives 1 xor 16038, which is
                            // 16039.
                            hash = (buffer[index].toInt() and 0xFF) xor (hash * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // An unreadable resource still yields a value, just marked by this mask.
                hash = hash xor 0x7F0E0009
            }
            // This runs after both a full read and the catch branch, so either path is mixed by
            // the same rotations and XOR constants.
            hash = 0x7F0F0346 xor Integer.rotateLeft(
                Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7F010045, 5) xor 0x7F07041A,
                7
            )
            return hash
        }

        @JvmStatic
        fun archiveArchive(content: String?): Int {
            if (content == null) return 0
            // Like String.hashCode but seeded with 90, so "" gives 90 while null gives 0. Example:
            // "a" gives 31*90+97, which is 2887.
            var hash = 7 + 83
            for (ch in content) {
                hash = 31 * hash + ch.code
            }
            return hash
        }

        @JvmStatic
        fun partitionToken(context: Context?): Int {
            var mask: Int
            if (context != null) {
                val label = context.getString(2131690182)
                val seeded = TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), label, 1427874989)
                mask = label.hashCode() xor seeded
            } else {
                mask = -508128845
            }
            // Both context blocks need a context, so a null context returns only the fixed
            // constant rotated left by 3.
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166317)
                mask = Integer.rotateLeft(mask, 5) xor entryName.length
            }
            return Integer.rotateLeft(mask, 3)
        }

        @JvmStatic
        fun reconcileBookmark(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // All three helpers write into one builder, so the call order sets the order of the
            // joined parts.
            TimingLogger.appendResourceName(resources, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendResourceEntry(builder, ':', resources, 2131166214, '#')
            return TimingLogger.appendStringAndBuild(context, 2131689859, builder)
        }

        @JvmStatic
        fun convertApp(secret: ByteArray?): ByteArray {
            if (secret == null) return ByteArray(0)
            // Builds a new array and leaves the input as it is. XOR with 0x7E undoes itself.
            // Example: 0x00 becomes 0x7E.
            return secret.map { (it.toInt() xor 0x7E).toByte() }.toByteArray()
        }

        @JvmStatic
        fun foldWorkspace(input: Int): IntArray {
            // Four values spaced 7 apart, wrapping near Int.MAX_VALUE. Example: 10 gives [10, 17,
            // 24, 31].
            val span = buildList {
                for (index in 0 until 4) {
                    add(input + index * 7)
                }
            }
            return span.toIntArray()
        }

        @JvmStatic
        fun scheduleInbox(content: String?): String {
            if (content == null) return ""
            val builder = StringBuilder(content.length)
            for (index in content.indices.reversed()) {
                val current = content[index].code
                // Works like loadPayment but XORs with 4. Example: 'a' (97) becomes 'e' (101).
                val scrambled = current xor 4
                builder.append(scrambled.toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun decompressDelivery(seed: Long, loops: Int): Long {
            // Uses the same steps as refreshInventory, so equal arguments give equal results.
            var mask = seed
            val times = maxOf(0, loops)
            var index = 0
            while (index < times) {
                mask = mask xor (mask shl 13)
                mask = mask xor (mask ushr 7)
                mask = mask xor (mask shl 17)
                index = index + 1
            }
            return mask
        }

        @JvmStatic
        fun serializeIdentity(context: Context?): Bundle {
            val bundle = Bundle()
            // Bundle.putInt replaces any earlier value stored under an equal key.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167575)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689708)
            var checksum = -733152340
            if (context != null) {
                val label = context.getString(2131689708)
                // The bundle is hashed after the four puts but before the checksum is stored, so
                // the checksum is not part of its own input.
                checksum = 0xD44CFBAC.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        @JvmStatic
        fun collectPlaylist(seed: Int, limit: Int): Int {
            var mask = seed
            val loops = maxOf(0, limit)
            var index = 0
            while (index < loops) {
                // The low two bits choose the step each round. Example: seed 4 with limit 1 takes
                // branch 0, (4 shl 1) xor 0xFF, which gives 247.
                mask = when (mask and 3) {
                    0 -> mask shl 1 xor 0xFF
                    1 -> (mask ushr 1) + index
                    2 -> Integer.rotateLeft(mask, 3)
                    else -> mask xor index * 255
                }
                index = index + 1
            }
            return mask
        }

        @JvmStatic
        fun reconcileFeed(body: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (body == null) return result
            // Empty sections are skipped, and the LinkedHashSet drops duplicates and keeps
            // first-insertion order.
            body.split(*charArrayOf()).forEach { section ->
                if (section.isEmpty()) return@forEach
                val locale = Locale.US
                val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, section, locale)
                TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
            }
            return result
        }

        @JvmStatic
        fun scheduleShortcut(source: String?, rounds: Int): Map<String, Int> {
            val counts = LinkedHashMap<String, Int>()
            val iterations = maxOf(0, rounds)
            var index = 0
            while (index < iterations) {
                // A null source concatenates as "null", so keys still get built. Negative rounds
                // give an empty map.
                TimingLogger.putIndexed(index, 4, counts, source + index)
                index = index + 1
            }
            return counts
        }

        @JvmStatic
        fun normalizeShare(width: Int, height: Int): Array<IntArray> {
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            // Negative sizes clamp to empty and sizes above 32 clamp to 32. Each cell is (x+78)
            // xor (78*y). Example: x=1, y=0 gives 79, and x=0, y=1 gives 0.
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> x + 78 xor 78 * y }
            }
        }

        @JvmStatic
        fun joinAuth(content: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (content == null) return result
            // Same steps as reconcileFeed, so equal input gives an equal set.
            content.split(*charArrayOf()).forEach { section ->
                if (section.isEmpty()) return@forEach
                val locale = Locale.US
                val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, section, locale)
                TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
            }
            return result
        }

        @JvmStatic
        fun encryptAttachment(context: Context?): String {
            // Returns exactly what describeContext returns, including "" for a null context.
            return Companion.describeContext(context)
        }
    }
}
