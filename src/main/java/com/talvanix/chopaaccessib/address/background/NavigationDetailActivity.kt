/*
 * An activity whose onCreate sets a layout by resource id, sets a content description and tag on
 * the window's decor view, and looks up that layout's resource name; onNewIntent passes each new
 * intent to PushAutoTrackHelper. The companion object holds static helpers that do not depend on
 * one another and never read the activity's fields. Most accept nullable input and return a fixed
 * value on null, such as an empty string, an empty collection, zero or a constant seed. Several
 * derive numbers from a Context's resources, so they need a live Context to give their mixed
 * results.
 */
package com.talvanix.chopaaccessib.address.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.OutlinedHelpers
import unnamed.StringDecoder
import kotlin.math.sqrt

class NavigationDetailActivity : Activity() {

    private val stateTable = intArrayOf(
        66,
        169,
        206
    )

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(
        66,
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    override fun onCreate(e: Bundle?) {
        super.onCreate(e)

        // setContentView takes a layout resource id; getResourceName below looks up the same id.
        setContentView(2131428548)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623951
        window.decorView.tag = 2130772041

        // The returned name is not kept.
        Companion.getResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super.onNewIntent, so the framework has handled the intent before the helper
        // receives it.
        PushAutoTrackHelper.onNewIntent(this@NavigationDetailActivity, intent)
    }

    companion object {
        // Builds "package:type/entry" for the activity's layout resource.
        fun getResourceName(baseCodeActivity: Context?): String {
            // A null Context yields an empty string rather than throwing.
            if (baseCodeActivity == null) {
                return ""
            }
            val resources = baseCodeActivity.resources
            return OutlinedHelpers.joinParts(
                resources.getResourcePackageName(2131428548),
                ':',
                resources.getResourceTypeName(2131428548),
                '/',
                resources.getResourceEntryName(2131428548)
            )
        }

        @JvmStatic
        fun dispatchSubscription(baseCodeActivity: Context?): String {
            // Delegates to getResourceName, so it has the same null handling.
            return getResourceName(baseCodeActivity)
        }

        @JvmStatic
        fun scanDatabase(token: Int): IntArray {
            // Each element is its index times 11 plus token, e.g. token 5 gives [5, 16, 27, 38].
            return IntArray(4) { index -> (index * 11) + token }
        }

        @JvmStatic
        fun allocateBilling(batchSize: Long): Boolean {
            // The mask's lowest bit is 0, so xor keeps parity and only even values give remainder
            // 0. For example, 4 returns true, and -3 returns false because its remainder is -1.
            return (batchSize xor 0x14b10L).rem(2L) == 0L
        }

        @JvmStatic
        fun copyChannel(paramString: String?): Set<String> {
            // LinkedHashSet keeps first-insertion order; a null input returns this set empty.
            val localLinkedHashSet = LinkedHashSet<String>()
            if (paramString != null) {
                val split = paramString.split(',').toTypedArray()
                val j = split.size
                var i = 0
                while (i < j) {
                    val value = split[i]
                    // Empty pieces from ",," or a leading or trailing comma are skipped, so "a,,b"
                    // processes only "a" and "b".
                    if (value.isNotEmpty()) {
                        val paramLocale: Locale = Locale.US
                        val s = OutlinedHelpers.normalizeWithLocale(
                            byteArrayOf(),
                            byteArrayOf(),
                            paramLocale,
                            value,
                            paramLocale
                        )
                        OutlinedHelpers.addUnique(
                            byteArrayOf(),
                            byteArrayOf(),
                            s,
                            localLinkedHashSet,
                            s
                        )
                    }
                    i += 1
                }
            }
            return localLinkedHashSet
        }

        @JvmStatic
        fun reconcileInbox(paramList: List<String?>?): String {
            // A null list gives an empty string, but a null element inside the list throws below.
            if (paramList == null) return ""

            val localStringBuilder = StringBuilder()
            val iterator = paramList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Each item is handed to appendSeparated with '|' as the separator character.
                OutlinedHelpers.appendSeparated(item, localStringBuilder, '|')
            }
            return localStringBuilder.toString()
        }

        @JvmStatic
        fun aggregateMessage(baseCodeActivity: Context?): Bundle {
            val localBundle = Bundle()
            localBundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131623953
            )

            localBundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2130772040
            )

            localBundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                R.drawable.xg_5sc
            )

            localBundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131689674
            )

            // Without a Context the stored value is this constant; with one, it is the constant
            // xor the hash of the bundle and a string resource.
            var value = -736633243
            if (baseCodeActivity != null) {
                val string = baseCodeActivity.getString(2131689674)
                value = -736633243 xor OutlinedHelpers.hashBundle(
                    byteArrayOf(),
                    byteArrayOf(),
                    localBundle,
                    string
                )
            }
            localBundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                value
            )
            return localBundle
        }

        @JvmStatic
        fun connectDocument(paramString: String?): Int {
            var i = 0
            if (paramString != null) {
                // A polynomial hash with seed 78 and multiplier 31, wrapping on Int overflow. "A"
                // (65) gives 78*31+65 = 2483, and an empty string returns 78, unlike null, which
                // returns 0.
                var j = 78
                val arrayOfChar = paramString.toCharArray()
                val k = arrayOfChar.size
                while (i < k) {
                    val c = arrayOfChar[i]
                    j = j * 31 + c.code
                    i += 1
                }
                return j
            }
            return 0
        }

        @JvmStatic
        fun selectTask(paramString: String?): String {
            return if (paramString == null) "" else StringBuilder(paramString.length).also { localStringBuilder ->
                var i = paramString.length - 1
                while (i >= 0) {
                    val j = i - 1
                    // Characters are read from the end and xored with 11, and the final reverse
                    // restores the original order. "ab" therefore becomes "ji" (97 xor 11 = 106,
                    // 98 xor 11 = 105).
                    localStringBuilder.append((paramString[i].code xor 11).toChar())
                    i = j
                }
            }.reverse().toString()
        }

        // Hashes the bytes of a raw resource and mixes the result with fixed constants.
        @JvmStatic
        fun restoreDocument(baseCodeActivity: Context?): Int {
            // A null Context returns this seed unchanged, skipping the rotations below.
            var k = 224
            if (baseCodeActivity != null) {
                val localResources = baseCodeActivity.resources
                try {
                    localResources.openRawResource(2131623951).use { localInputStream ->
                        val arrayOfByte = ByteArray(256)
                        while (true) {
                            val i = localInputStream.read(arrayOfByte)
                            if (i < 0) break
                            for (j in 0 until i) {
                                // Each byte is masked to 0..255 and xored with the running value
                                // times 33, in chunks of up to 256 bytes.
                                k = (arrayOfByte[j].toInt() and 0xFF) xor (k * 33)
                            }
                        }
                    }
                } catch (localException: Exception) {
                    // Any failure, including one partway through the stream, xors the partial
                    // value with a constant; the rotations still run afterwards.
                    k = k xor 0x7f0e000f
                }
                k = 0x7f0f019d xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(k, 3) xor 0x7f010047, 5) xor 0x7f070704,
                    7
                )
            }
            return k
        }

        @JvmStatic
        fun syncExport(seed: Int, iterations: Int): Int {
            var j = seed
            // A negative iteration count is clamped to 0, which returns the seed unchanged.
            for (i in 0 until kotlin.math.max(0, iterations)) {
                // The branch is chosen by the low two bits on each step. Seed 0 with 2 iterations
                // gives 38 on step 0 (case 0), then 304 on step 1 (case 2, 38 shl 3).
                j = when (j and 3) {
                    0 -> j shl 1 xor 38
                    1 -> (j ushr 1) + i
                    2 -> j shl 3 or (j ushr 29) // rotateLeft (3)
                    else -> j xor (i * 38)
                }
            }
            return j
        }

        @JvmStatic
        fun prepareContent(paramArrayOfByte: ByteArray?): ByteArray {
            if (paramArrayOfByte == null) return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged; a second call with the result
            // restores the original bytes.
            val arrayOfByte: ByteArray = paramArrayOfByte.copyOf()
            val size = arrayOfByte.size
            for (i in 0 until size) {
                arrayOfByte[i] = (arrayOfByte[i].toInt() xor 0x58).toByte()
            }
            return arrayOfByte
        }

        @JvmStatic
        fun observeDatabase(token: Long, iterations: Int): Long {
            var j = token
            // A 13/7/17 xorshift on Long. Token 1 after one round goes 8193, then 8257, then
            // 1082269761. Token 0 stays 0 for any count.
            for (i in 0 until maxOf(0, iterations)) {
                j = j xor (j shl 13)
                j = j xor (j ushr 7)
                j = j xor (j shl 17)
            }
            return j
        }

        @JvmStatic
        fun writeContact(prefix: String?, size: Int): Map<String, Int> {
            return LinkedHashMap<String, Int>().also { map ->
                for (i in 0 until kotlin.math.max(0, size)) {
                    // Keys are prefix followed by the index; a null prefix appears as "null" in
                    // the template, giving "null0", "null1" and so on. A size of 0 or less returns
                    // an empty map.
                    OutlinedHelpers.putProduct(i, 7, map, "$prefix$i")
                }
            }
        }

        @JvmStatic
        fun resolveContact(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before the division by size below.
            if (values == null || values.size == 0) return 0.0
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                sum = OutlinedHelpers.accumulateSquare(value, average, sum)
            }
            // The accumulated sum is divided by the element count, not count minus one, before the
            // square root.
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun decompressReward(baseCodeActivity: Context?): Int {
            // Without a Context the seed is this constant; with one, it is the string resource's
            // hashCode xored with mixHash of that string.
            var i = if (baseCodeActivity != null) {
                val string = baseCodeActivity.getString(2131690133)
                val value = OutlinedHelpers.mixHash(
                    byteArrayOf(),
                    byteArrayOf(),
                    string,
                    1422311667
                )
                string.hashCode() xor value
            } else -508308307

            if (baseCodeActivity != null) {
                val entryName = baseCodeActivity.resources.getResourceEntryName(R.drawable.xgo2ww)
                // The entry name's length is mixed in after a 5-bit rotation, and every path ends
                // with a 3-bit rotation.
                i = Integer.rotateLeft(i, 5) xor entryName.length
            }

            return Integer.rotateLeft(i, 3)
        }

    }

}
