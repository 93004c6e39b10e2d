/*
 * Two fixed index tables: 52 white-key positions and 36 positions that a black key follows.
 */
package unnamed

/**
 * The white keys of an 88-key keyboard, from A0 to C8, and the white keys that a black key follows
 * (A, C, D, F and G of each octave).
 */
object SegmentTable {

    @JvmField
    val ids: IntArray = (0 until 52).toList().toIntArray()

    /**
     * An index mod 7 of 0, 2, 3, 5 or 6 is A, C, D, F or G; the range stops before 51, so C8 is
     * left out.
     */
    @JvmField
    val markerIndices: IntArray = (0 until 51).filter { it % 7 in listOf(0, 2, 3, 5, 6) }.toIntArray()
}
