/*
 * Immutable caching options copied from a mutable builder at build time. Both flags default to
 * false, so a bare builder turns off both memory and disk caching.
 */
package unnamed;

/** How a loaded picture is kept: in memory, on disk. */
public final class DisplayOptions {
    public final boolean cacheInMemory;
    public final boolean cacheOnDisk;

    public DisplayOptions(Builder builder) {
        this.cacheInMemory = builder.cacheInMemory;
        this.cacheOnDisk = builder.cacheOnDisk;
    }

    public static class Builder {
        public boolean cacheInMemory;
        public boolean cacheOnDisk;

        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }
}
