/*
 * A cache key made of a model plus a width and a height. equals and hashCode use the same three
 * fields, so equal keys hash alike.
 */
package unnamed;

import java.util.Objects;

/** A model at one size: the key of a loader's cache of models. */
public final class Key<A> {

    public final A model;
    public final int width;
    public final int height;

    public Key(A model, int width, int height) {
        this.model = model;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Key)) {
            return false;
        }
        Key<?> other = (Key<?>) o;
        // The cheap int comparisons run first, so a size mismatch returns false before
        // model.equals is ever called.
        return width == other.width && height == other.height && model.equals(other.model);
    }

    @Override
    public int hashCode() {
        return Objects.hash(model, width, height);
    }
}
