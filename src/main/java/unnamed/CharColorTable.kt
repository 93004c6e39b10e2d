/*
 * Maps lowercase letters, uppercase letters and digits to colours spread evenly around the hue
 * wheel.
 */
package unnamed

import android.graphics.Color

/** A colour for each letter and digit, so that the tags of pages tell apart at a glance. */
object CharColorTable {
    /**
     * Characters outside a–z are absent from this map, so get returns null for them.
     */
    @JvmField
    val lowerColors: Map<Char, Int> = ('a'..'z').associateWith { hue(it - 'a', 26) }

    @JvmField
    val upperColors: Map<Char, Int> = ('A'..'Z').associateWith { hue(it - 'A', 26) }

    @JvmField
    val digitColors: Map<Char, Int> = ('0'..'9').associateWith { hue(it - '0', 10) }

    /**
     * Hue is 360 × index / count: 'n' is 13 of 26, so 180°. Because of this, 'a' and 'A' get the
     * same colour. Saturation is 0.8 and value 0.9 for all.
     */
    private fun hue(index: Int, count: Int): Int = Color.HSVToColor(floatArrayOf(360f * index / count, 0.8f, 0.9f))
}
