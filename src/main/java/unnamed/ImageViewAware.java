/*
 * Describes a load that has only a size. ImageLoader2.displayImage uses just this size, so the
 * bitmap goes only to the listener; the address and scale mode are stored alongside it.
 */
package unnamed;

/** The target of a picture load that has no view of its own: only its size. */
public final class ImageViewAware {
    public final String url;
    public final ImageSize size;
    public final ScaleMode scaleMode;

    public ImageViewAware(String url, ImageSize size, ScaleMode scaleMode) {
        this.url = url;
        this.size = size;
        this.scaleMode = scaleMode;
    }
}
