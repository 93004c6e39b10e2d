/*
 * Holds the largest decode width and height; ImageLoader2 also puts them in its memory-cache key.
 */
package unnamed;

/** The largest size that a picture is decoded to (0: as it is). */
public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
