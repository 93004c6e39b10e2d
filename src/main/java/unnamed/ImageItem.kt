/*
 * A gallery image's path with its checked state, which is false until set.
 */
package unnamed

/** An image of the gallery in the selection grid. */
class ImageItem(@JvmField val imagePath: String) {
    @JvmField
    var isChecked = false
}
