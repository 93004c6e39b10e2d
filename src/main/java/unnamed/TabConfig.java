/*
 * build copies the builder's tabCount once, so later changes to the builder leave built configs
 * alone. A count that was never set is 0.
 */
package unnamed;

/**
 * How the tab bar lays out its tabs' icons: the number of tabs that share the width.
 */
public final class TabConfig {
    public final int tabCount;

    TabConfig(Builder builder) {
        this.tabCount = builder.tabCount;
    }

    public static final class Builder {
        public int tabCount;

        public TabConfig build() {
            return new TabConfig(this);
        }
    }
}
