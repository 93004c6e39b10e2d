/*
 * Exposes one shared default ConfigParams, created once when the class loads.
 */
package unnamed;

public final class DefaultConfigs {

    public static final ConfigParams DEFAULT = new ConfigParams(0, null, 3);

}
