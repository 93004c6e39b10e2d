/*
 * Holds a small instance whose describe output joins a marker and a revision, alongside stateless
 * companion helpers. decryptReader folds values read from a Context into an int, estimateMetadata
 * masks each character of a string, and joinVideo collects the non-empty blocks of a string into
 * an ordered set. The companion methods share no state and can be called in any order.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class PreferenceAdapter {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 39037L
    private val seedValues = intArrayOf(32, 132, 87)

    class PreferenceCombiner

    private val combiner = PreferenceCombiner()

    companion object {
        // With a context, the result starts from the string resource's hash XORed with the helper
        // value, is rotated left by 5 and has the entry name's length XORed in. Both paths end
        // with the rotate left by 3 on the return line.
        @JvmStatic
        fun decryptReader(format: Context?): Int {
            var type: Int
            if (format != null) {
                val string = format.getString(2131691307)
                val type2 = TimingLogger.style(byteArrayOf(), byteArrayOf(), string, 1422392360)
                type = string.hashCode() xor type2
            } else {
                // With no context, both resource steps are skipped, so the result is this constant
                // rotated left by 3.
                type = -508305704
            }
            if (format != null) {
                val profile = format.getResources().getResourceEntryName(2131166782)
                type = type.rotateLeft(5) xor profile.length
            }
            return type.rotateLeft(3)
        }

        // The XOR does not depend on position, so the reversal restores the original order.
        // Applying the method twice returns the input. Null and empty input both give an empty
        // string.
        @JvmStatic
        fun estimateMetadata(signal: String?): String {
            if (signal == null) {
                return ""
            }
            // XOR each character with 0x13, walking backwards, then restore the original order
            val key = StringBuilder(signal.length)
            var family = signal.length - 1
            if (family >= 0) {
                do {
                    val port = signal[family]
                    family--
                    key.append((port.code xor 0x13).toChar())
                } while (family >= 0)
            }
            return key.reverse().toString()
        }

        // A LinkedHashSet keeps blocks in first-insertion order. Zero-length blocks are skipped,
        // and null input gives an empty set.
        @JvmStatic
        fun joinVideo(snapshot: String?): Set<String> {
            val font = LinkedHashSet<String>()
            if (snapshot != null) {
                for (block in snapshot.split(*charArrayOf())) {
                    if (block.length > 0) {
                        val locale = Locale.US
                        val spec = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, block, locale)
                        TimingLogger.addTo(byteArrayOf(), byteArrayOf(), spec, font, spec)
                    }
                }
            }
            return font
        }
    }

    /**
     * Joins marker and revision with a colon.
     */
    fun describe(): String {
        return "${marker}:${revision}"
    }
}
