/*
 * Hosts a screen that inflates a layout resource, sets a content description and a tag on its root
 * view, and hands new intents to a push-tracking helper. Its companion holds separate static
 * helpers: '|' joins, per-character and per-byte XOR transforms, base-31 string hashes, bit-mixing
 * loops, grids clamped to 32 by 32, population standard deviation, and resource lookups. The
 * helpers share no state, so they can be called in any order. Most helpers that take a Context
 * skip their resource reads when it is null and fall back to a fixed result.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class OnboardingPreviewActivity : Activity() {
    private val defaultValues = intArrayOf(90, 12, 209)
    private val seedValue = WeightedLabel(90, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {

        @JvmStatic
        fun createProfile(list: List<String>?): String {
            // Each item goes to TimingLogger.appendWithSeparator with '|' on one shared builder,
            // and the builder's text is returned. A null list gives an empty string.
            return list?.let {
                val builder = StringBuilder()
                for (item in list) {
                    TimingLogger.appendWithSeparator(item, builder, '|')
                }
                builder.toString()
            } ?: ""
        }

        @JvmStatic
        fun loadAccount(context: Context?): IntArray {
            // Always returns a new empty array, and the context is never read.
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun loadEvent(tradeValue: Long, d: Int): Long {
            var bodyOfText = tradeValue
            // Runs d rounds of the 13/7/17 shift-xor step on the 64-bit value, and d of zero or
            // less returns tradeValue unchanged. Zero stays zero in every round, because every
            // shift of 0 is 0.
            for (element in 0 until max(0, d)) {
                bodyOfText = (bodyOfText xor (bodyOfText shl 13))
                bodyOfText = (bodyOfText xor (bodyOfText ushr 7))
                bodyOfText = (bodyOfText xor (bodyOfText shl 17))
            }
            return bodyOfText
        }

        @JvmStatic
        fun partitionPermission(i: Int, j: Int): Array<IntArray> {
            // Both sizes are clamped into 0..32, so a negative input gives an empty grid and 40
            // becomes 32.
            val width = max(0, min(32, i))
            val height = max(0, min(32, j))
            // Rows follow y and columns follow x. Multiplication binds tighter than infix xor, so
            // each cell is (y*20) xor (x+20): y=1, x=0 gives 20 xor 20 = 0.
            val indicesList = Array(height) { y ->
                IntArray(width) { x -> y * 20 xor (x + 20) }
            }
            return indicesList
        }

        @JvmStatic
        fun compareDownload(i: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so negative multiples of 5 also match. For
            // example, i=0 gives 29078 % 5 = 3, which is false.
            return (i xor 29078L) % 5L == 0L
        }

        @JvmStatic
        fun compareSecurity(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg_5sc)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690983)
            // Without a context this fixed value is stored. With a context it becomes
            // TimingLogger.putLabel's result on the context string, xored with a constant.
            var labelHash = -740386041
            if (context != null) {
                val label = context.getString(2131690983)
                labelHash = 0xd3de9b07.toInt() xor TimingLogger.putLabel(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), labelHash)
            return bundle
        }

        @JvmStatic
        fun transformProduct(createdAt: Context?): Int {
            // With a context, the string resource goes through TimingLogger.mixHash and is xored
            // with its own hashCode. Without one, a constant seed is used.
            val hashUrl = createdAt?.let {
                val resolutionConstraints = createdAt.getString(2131690448)
                val callbackCsv = resolutionConstraints
                val mapTimingLogger = TimingLogger.mixHash(byteArrayOf(),
                    byteArrayOf(), callbackCsv, 1426004821)
                 mapTimingLogger xor resolutionConstraints.hashCode()
            } ?: -508189173

            // getResourceEntryName throws for an unknown id rather than returning null, so the
            // elvis fallback only covers a null context. When the name resolves, the hash is
            // rotated by 5 and xored with the name's length.
            val byteCallbackCsv = createdAt?.resources?.getResourceEntryName(2131166146)?.let {
                hashUrl.rotateLeft(5) xor it.length
            } ?: hashUrl

            // Both paths end with this rotation by 3.
            return byteCallbackCsv.rotateLeft(3)
        }

        @JvmStatic
        fun extractCredential(delayMs: Context?): String {
            // Delegates to resourceName, so a null context gives an empty string.
            return resourceName(delayMs)
        }

        @JvmStatic
        fun compressBookmark(user: Context?): String {
            // Resource parts are appended with '/', ':' and '#' separators. The value returned by
            // TimingLogger.formatWithString is the result, and a null context gives an empty
            // string.
            return user?.let {
                val createdAt = user.resources
                val builder = StringBuilder()
                TimingLogger.appendResourceParts(createdAt, 2131623953, builder, '/', 2131623953)
                TimingLogger.appendResourceSuffix(builder, ':', createdAt, 2131167806, '#')
                TimingLogger.formatWithString(user, R.string.xgr246, builder)
            } ?: ""
        }

        @JvmStatic
        fun registerCoupon(items: String?): Int {
            return items?.let {
                // Base-31 polynomial hash seeded with 94 that wraps on Int overflow. For example,
                // "A" (code 65) gives 94*31+65 = 2979, and an empty string gives 94.
                var hash = 94
                for (ch in items) {
                    hash = hash * 31 + ch.code
                }
                hash
            } ?: 0
        }

        @JvmStatic
        fun saveReceipt(tags: Context?): Int {
            // A null context returns 420 untouched.
            var hash = 420
            if (tags != null) {
                val resources = tags.resources
                // Fold the raw resource bytes into the hash; a failed read only flips in a constant
                try {
                    // read may fill less than the buffer, so only the first read bytes are folded
                    // in. Masking with 0xFF keeps negative bytes from sign-extending.
                    resources.openRawResource(2131623954).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                hash = (buffer[index].toInt() and 0xFF) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 0x7f0e0012
                }
                // Three rotate-and-xor rounds (by 3, 5 and 7) run after both the success and the
                // failure path.
                hash = 0x7f0f014a xor
                    (((hash.rotateLeft(3) xor 0x7f010049).rotateLeft(5) xor 0x7f0703f2).rotateLeft(7))
            }
            return hash
        }

        @JvmStatic
        fun dispatchMessage(text: String?): Int {
            return text?.let {
                // Same loop as registerCoupon but seeded with 32, so the same text hashes
                // differently, and an empty string returns 32.
                var hash = 32
                for (ch in text) {
                    hash = hash * 31 + ch.code
                }
                hash
            } ?: 0
        }

        // Not @JvmStatic, so Java callers reach it through Companion. Each getResource call throws
        // if the id cannot be resolved.
        fun resourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val indexProduct = TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131428912),
                ':',
                resources.getResourceTypeName(2131428912),
                '/',
                resources.getResourceEntryName(2131428912)
            )
            return indexProduct
        }

        @JvmStatic
        fun registerDownload(id: DoubleArray?): Double {
            return id?.let {
                // Population deviation: the mean is computed first, then
                // TimingLogger.addSquaredDiff accumulates over the elements, and the total is
                // divided by size rather than size-1. Both null and empty arrays give 0.0.
                if (id.size != 0) {
                    val sumBytesUrl = id.average()
                    var addSquaredAverage = 0.0
                    for (element in id) {
                        addSquaredAverage = TimingLogger.addSquaredDiff(element, sumBytesUrl, addSquaredAverage)
                    }
                    sqrt(addSquaredAverage / id.size)
                } else null
            } ?: 0.0
        }

        @JvmStatic
        fun groupNotification(i: Int, i2: Int): Int {
            var activity = i
            for (element in 0 until max(0, i2)) {
                // Each round branches on the current low two bits, so the path depends on the
                // value itself. For example, i=0, i2=1 takes branch 0: (0 shl 1) xor 113 = 113.
                when (activity and 3) {
                    0 -> activity = ((activity shl 1) xor 113)
                    1 -> activity = (activity ushr 1) + element
                    2 -> activity = Integer.rotateLeft(activity, 3)
                    else -> activity = (activity xor (element * 113))
                }
            }
            return activity
        }

        @JvmStatic
        fun filterComment(list: List<String>?): String {
            // Same join as createProfile.
            val partitionPermission = list?.let {
                val builder = StringBuilder()
                for (item in list) {
                    TimingLogger.appendWithSeparator(item, builder, '|')
                }
                builder.toString()
            } ?: ""
            return partitionPermission
        }

        @JvmStatic
        fun mapLocation(sub2: ByteArray?): ByteArray {
            val forest = sub2?.let {
                // Works on a copy, so the caller's array is never changed. Xoring twice restores
                // the input, and byte 5 becomes 7.
                val expBytes = sub2.copyOf()
                for (element in expBytes.indices) {
                    expBytes[element] = (expBytes[element].toInt() xor 2).toByte()
                }
                expBytes
            } ?: ByteArray(0)
            return forest
        }

        @JvmStatic
        fun processIdentity(path: String?): String {
            return path?.let {
                val builder = StringBuilder(path.length)
                // The loop walks backwards and the builder is reversed at the end, so the net
                // effect is each char xored with 28 in its original order: 'A' (65) becomes ']'
                // (93).
                for (nested in path.length - 1 downTo 0) builder.append((path[nested].code xor 28).toChar())
                builder.reverse().toString()
            } ?: ""
        }

        @JvmStatic
        fun indexProduct(startTimingLogger: String?, endTimingLogger: Int): Map<String, Int> {
            // LinkedHashMap keeps insertion order. Keys are the prefix followed by the index, and
            // a null prefix renders as "null" in the template.
            val nestedPaths = LinkedHashMap<String, Int>()
            for (element in 0 until max(0, endTimingLogger)) {
                TimingLogger.putEntry(element, 12, nestedPaths, "$startTimingLogger$element")
            }
            return nestedPaths
        }

        @JvmStatic
        fun mapNavigation(interceptorChain: String?): String {
            return interceptorChain?.let {
                val message = StringBuilder(interceptorChain.length)
                // Same backward walk and reversal as processIdentity, but with 3: 'a' (97) becomes
                // 'b' (98).
                for (element in interceptorChain.length - 1 downTo 0) {
                    val deeplinkKey = interceptorChain[element].toInt()
                    message.append((deeplinkKey xor 3).toChar())
                }
                message.reverse().toString()
            } ?: ""
        }

        @JvmStatic
        fun refreshSearch(event: Int, i2: Int): Int {
            // Same round structure as groupNotification with 154. For example, event=1, i2=1 takes
            // branch 1: (1 ushr 1)+0 = 0.
            var logger: Int = event
            for (element in 0 until max(0, i2)) {
                when (logger and 3) {
                    0 -> logger = ((logger shl 1) xor 154)
                    1 -> logger = (logger ushr 1) + element
                    2 -> logger = Integer.rotateLeft(logger, 3)
                    else -> logger = (logger xor (element * 154))
                }
            }
            return logger
        }

        @JvmStatic
        fun compareReader(results: DoubleArray?): Double {
            // Same population standard deviation as registerDownload.
            return results?.let {
                if (results.size != 0) {
                    val mutationsForObject = results.average()
                    var sumAccessControlTimingLogger = 0.0
                    for (element in results) {
                        sumAccessControlTimingLogger = TimingLogger.addSquaredDiff(element, mutationsForObject, sumAccessControlTimingLogger)
                    }
                    sqrt(sumAccessControlTimingLogger / results.size)
                } else null
            } ?: 0.0
        }

        @JvmStatic
        fun decompressDatabase(size: Int): IntArray {
            // Always returns four values spaced by 4: size 10 gives [10, 14, 18, 22]. Near
            // Int.MAX_VALUE the values wrap.
            return IntArray(4) { index ->
                size + (index * 4)
            }
        }

        @JvmStatic
        fun foldContact(targets: Int, vpf: Int): Array<IntArray> {
            // Like partitionPermission with 95: targets sets the columns and vpf sets the rows.
            // For example, y=1, x=0 gives 95 xor 95 = 0.
            val lengthCallbackCsv = max(0, min(32, targets))
            val vpfTimingLogger = max(0, min(32, vpf))
            val person = Array(vpfTimingLogger) { y ->
                IntArray(lengthCallbackCsv) { x -> y * 95 xor (x + 95) }
            }
            return person
        }

        @JvmStatic
        fun inspectFeed(info: String?): Set<String> {
            // LinkedHashSet keeps first-insertion order and stores no duplicates. A null info
            // returns an empty set.
            val words = LinkedHashSet<String>()
            if (info != null) {
                for (text in info.split(*charArrayOf())) {
                    // Empty pieces are skipped before normalizing with Locale.US.
                    if (text.length > 0) {
                        val locale = Locale.US
                        val lowercase = TimingLogger.normalize(byteArrayOf(),
                            byteArrayOf(), locale, text, locale)
                        TimingLogger.addUnique(byteArrayOf(),
                            byteArrayOf(), lowercase, words, lowercase)
                    }
                }
            }
            return words
        }
    }

    /**
     * As a data class it gets equals, hashCode, toString and copy over both fields.
     */
    data class WeightedLabel(
        val weight: Int,
        val label: String
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428912)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * The second assignment replaces this one, so only the later tag stays on the view.
         */
        window.decorView.tag = 2131623954
        window.decorView.tag = 2130772045
        resourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the platform handling, so the push auto-track helper sees the same intent the
        // activity received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
