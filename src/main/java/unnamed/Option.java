/*
 * Pairs a string key with a default value; memory just calls the same constructor.
 */
package unnamed;

/** A named option of a load, with its default value. */
public final class Option<T> {

    public final String key;
    public final T defaultValue;

    public Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<>(key, defaultValue);
    }
}
