/*
 * Immutable holder that pairs a name and a value with a type string, all set once in the
 * constructor.
 */
package unnamed;

public class ConfigEntry {

    public final String name;
    public final String value;
    public final String type;

    public ConfigEntry(String name, String value, String type, float weight) {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
