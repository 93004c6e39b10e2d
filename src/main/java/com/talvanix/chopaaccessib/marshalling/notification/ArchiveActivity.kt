package com.talvanix.chopaaccessib.marshalling.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class ArchiveActivity : Activity() {
    private val stateTable = intArrayOf(42, 80, 206)

    class ArchiveSeedValue(val weight: Int, val label: String)

    private val seedValue = ArchiveSeedValue(
        42,
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429431)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        window.decorView.tag = 2130772043
        sortArchive(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        // Walks the input backwards and reverses the result, so character order is preserved
        @JvmStatic
        fun archiveDashboard(input: String?): String =
            (input ?: "").reversed().fold(StringBuilder(input?.length ?: 0)) { builder, char -> builder.append((char.toInt() xor 31).toChar()) }.reverse().toString()

        @JvmStatic
        fun checkSession(buffer: Context?): Int {
            // The fallback constant is used only when buffer is null, because getString on a
            // non-null context returns a non-null String.
            val tag = buffer?.getString(2131691472)?.let { it.hashCode() xor TimingLogger.xorWithLabel(byteArrayOf(), byteArrayOf(), it, 1422993946) } ?: -508286298
            // With a context, the tag is rotated left by 5 and XORed with the length of the entry
            // name. Without one, the tag passes through unchanged.
            val namespace = buffer?.resources?.getResourceEntryName(2131166062)?.let { tag.rotateLeft(5).xor(it.length) } ?: tag
            return namespace.rotateLeft(3)
        }

        @JvmStatic
        fun groupQueue(value: Long): Boolean {
            // Because 29982 is even, the XOR leaves the lowest bit alone. So the result is true
            // for even values and false for odd ones, including negatives: -1 % 2 is -1.
            val scrambled = (value xor 29982L) % 2L
            return scrambled == 0L
        }

        /**
         * XOR with 2 flips bit 1 of each byte and is its own inverse; for example 0x05 becomes
         * 0x07. Null input gives an empty array.
         */
        @JvmStatic
        fun refreshApp(bytes: ByteArray?): ByteArray = (bytes ?: byteArrayOf()).map { (it.toInt() xor 2).toByte() }.toByteArray()

        // Applies the xorshift step (13, 7, 17) the given number of times
        @JvmStatic
        fun refreshReport(seed: Long, passes: Int): Long {
            var state = seed
            // Passes of zero or below return the seed unchanged. A seed of 0 stays 0 for any
            // number of passes, since every step XORs zero with shifts of zero.
            repeat(kotlin.math.max(0, passes)) {
                // shl drops the bits shifted past bit 63, and the ushr on the next line fills from
                // the left with zeros, so the sign is not carried.
                val shifted = state xor (state shl 13)
                val mixed = shifted xor (shifted ushr 7)
                state = mixed xor (mixed shl 17)
            }
            return state
        }

        @JvmStatic
        fun registerTheme(raw: String?): Set<String> {
            // LinkedHashSet keeps the first-seen order and holds each value once. Entries are
            // added only through TimingLogger.selectString.
            val set = LinkedHashSet<String>()
            // A null input skips the loop and yields an empty set, and empty tokens are skipped.
            raw?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val localized = TimingLogger.encodeToString(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.selectString(byteArrayOf(), byteArrayOf(), localized, set, localized)
                }
            }
            return set
        }

        @JvmStatic
        fun sortArchive(buffer: Context?): String {
            // A null context gives an empty string before any resource lookup.
            if (buffer == null) return ""
            val res = buffer.resources
            // The package, type and entry names of the same layout ID are passed in that order,
            // with ':' after the package and '/' after the type.
            return TimingLogger.joinResourceName(res.getResourcePackageName(2131429431), ':', res.getResourceTypeName(2131429431), '/', res.getResourceEntryName(2131429431))
        }
    }
}
