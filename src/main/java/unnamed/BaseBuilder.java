/*
 * A self-typed base: format returns this cast to T, so a subclass's setter chain keeps its own
 * type.
 */
package unnamed;

/** The options of image requests, set in a chain; each setter returns the options themselves. */
public abstract class BaseBuilder<T extends BaseBuilder<T>> {

    public DecodeFormat decodeFormat = DecodeFormat.DEFAULT;

    @SuppressWarnings("unchecked")
    public T format(DecodeFormat format) {
        decodeFormat = format;
        return (T) this;
    }
}
