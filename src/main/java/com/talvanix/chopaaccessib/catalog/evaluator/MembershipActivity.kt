/*
 * Hosts an activity that sets its layout and tags its root view when created, and passes each new
 * intent to the analytics SDK's push helper. Its companion object holds standalone helpers:
 * integer and long mixers, array and collection builders, and a few functions that read resources
 * through a given Context. None of them touches the activity or keeps state between calls, so they
 * can be called in any order. Most nullable inputs fall back to a fixed value or an empty result.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class MembershipActivity : Activity() {
    private val seedValues = intArrayOf(0x0F, 0x7B, 0x38)

    companion object ResourceNameHelper {
        @JvmStatic
        fun allocateCoupon(value: Int, rounds: Int): Int {
            var current = value
            // A negative round count is treated as zero, so the input comes back unchanged.
            repeat(max(0, rounds)) { index ->
                current = when (current and 0x03) {
                    0 -> (current shl 1) xor 0x08
                    1 -> (current ushr 1) + index
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor (index shl 3)
                }
            }
            return current
        }

        @JvmStatic
        fun calculateApp(context: Context?): Int {
            var checksum = 0x01CD
            // A null context returns the seed directly, skipping the three mixing passes at the
            // end.
            context ?: return checksum
            val resources = context.resources
            try {
                resources.openRawResource(R.raw.oq).use { stream->
                    val buffer = ByteArray(0x0100)
                    while(true) {
                        val count = stream.read(buffer)
                        if (count < 0) break
                        // Each byte is masked to 0..255 so negative bytes don't sign-extend; the
                        // multiply by 33 wraps silently on Int overflow.
                        for (index in 0 until count) checksum = (checksum * 0x21) xor (buffer[index].toInt() and 0xFF)
                    }
                }
            } catch (e: Exception) {
                // An unreadable resource still yields a value, marked by a fixed mask
                checksum = checksum xor 0x7F0E000B
            }
            // The three rotate-and-xor passes run after both a full read and the exception path.
            return checksum.let {
                Integer.rotateLeft(it, 3) xor 0x7F010049.toInt()
            }.let {
                Integer.rotateLeft(it, 5) xor 0x7F07063E.toInt()
            }.let {
                Integer.rotateLeft(it, 7) xor 0x7F0F019D
            }
        }

        @JvmStatic
        fun compressEvent(value: Int): IntArray {
            // Entries step by 6 from the input; e.g. 10 gives [10, 16, 22, 28].
            return IntArray(4) { index ->
                value + index * 6
            }
        }

        @JvmStatic
        fun connectTracking(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            // Divides by n rather than n - 1, so this is the population deviation; e.g. [1, 3] has
            // average 2 and variance (1 + 1) / 2 = 1, giving 1.0.
            val variance = values.fold(0.0) { accumulator, item ->
                accumulator + (item - average) * (item - average)
            } / values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun downloadConsent(bytes: ByteArray?): ByteArray {
            // Works on a copy, so the caller's array is unchanged; xor with 0x35 is its own
            // inverse, so a second call restores the input.
            return bytes?.copyOf()?.apply { indices.forEach { this[it] = (get(it).toInt() xor 0x35).toByte() } }
                ?: ByteArray(0)
        }

        @JvmStatic
        fun estimateAddress(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166146)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689885)
            // Without a context this seed is stored as the hash.
            var hash = -734757647
            if (context != null) {
                val label = context.getString(2131689885)
                hash = 0xD4347CF1.toInt() xor TimingLogger.mixBundleHash(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        @JvmStatic
        fun estimateOffline(i: Int, i1: Int): Array<IntArray?> {
            // Both dimensions are clamped to 0..32, so negative inputs give an empty result; e.g.
            // (2, 2) gives rows [8, 9] and [0, 1], and every slot is filled.
            val size = i.coerceIn(0, 0x0020)
            val count = i1.coerceIn(0, 0x0020)
            return arrayOfNulls<IntArray?>(count).apply {
                repeat(count) { index->
                    this[index] = IntArray(size) { inner->
                        (index * 8) xor (inner + 8)
                    }
                }
            }
        }

        @JvmStatic
        fun inspectDownload(s: String?, i: Int): Map<String, Int> {
            return buildMap(max(0, i)) {
                repeat(max(0, i)) { index->
                    val key = s + index
                    put(key, (key.hashCode() shl 2) xor index * 0x09)
                }
            }
        }

        @JvmStatic
        fun partitionCamera(context: Context?): Int {
            var hash = -508251763
            if (context != null) {
                val label = context.getString(2131690251)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), label, 1424064531)
                hash = label.hashCode() xor mixed
            }
            // Only the entry name's length is folded in; a null context skips both steps and
            // returns the seed rotated left by 3.
            context?.resources?.getResourceEntryName(2131167579)?.let { name->
                hash = Integer.rotateLeft(hash, 5) xor name.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun reconcileFile(value: Long, rounds: Int): Long {
            var current = value
            repeat(max(0, rounds)) {
                // Xorshift steps with shifts 13, 7 and 17; a zero input stays zero for any round
                // count.
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun routeProfile(s: String?): Int {
            // A polynomial hash seeded with 57; e.g. "A" gives 57 * 31 + 65 = 1832, an empty
            // string gives 57, and null gives 0.
            return s?.fold(57) { total, value-> total * 31 + value.code } ?: 0
        }

        @JvmStatic
        fun syncReport(s: String?): Set<String> {
            // Lowercasing with Locale.US keeps results the same across device locales, and the set
            // merges tokens that differ only in case.
            return buildSet {
                s?.split(*charArrayOf()).orEmpty().forEach { token->
                    if (token.isNotEmpty()) add(token.lowercase(Locale.US))
                }
            }
        }

        @JvmStatic
        fun translateWorkspace(value: Long): Boolean {
            // A Long remainder can be negative, but only zero counts; e.g. 0x182EF xors to 0 and
            // returns true.
            return (value xor 0x182EFL) % 5L == 0L
        }

        @JvmStatic
        fun updatePreview(list: List<String?>?): String {
            // A null list yields an empty string, but a null element throws instead of being
            // joined.
            return list?.joinToString(separator = "|") { value->
                value ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }.orEmpty()
        }

        @JvmStatic
        fun readImport(context: Context?): String = describeResource(context)

        // Builds "package:type/entry" for the activity's layout resource
        @JvmStatic
        fun describeResource(context: Context?): String {
            // A null context yields an empty string.
            return context?.let { ctx->
                val resources = ctx.resources
                "${resources.getResourcePackageName(2131429626)}:${resources.getResourceTypeName(2131429626)}/${resources.getResourceEntryName(2131429626)}"
            }.orEmpty()
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429626)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(Integer.valueOf(2131623953))
        window.decorView.setTag(Integer.valueOf(2130772046))
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Each new intent goes to the SDK's push helper after the framework call.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
