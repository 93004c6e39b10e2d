/*
 * Describes one ad network: the classes PluginLoader instantiates by reflection for its source and
 * its loader factory, plus the key that identifies it.
 */
package unnamed;

/**
 * An ad network that the app brings: the class of its source (an {@link AdSlot2}) and of its loader factory.
 */
public class PluginInfo {

    public String packageName;
    public Class<?> configClass;
    public Class<?> factoryClass;
    public int versionCode;
    public String signature;

    public String getKey() {
        // The key is the factory class name. Without a factory it is the config class's string
        // form, or "null" when both are missing.
        return factoryClass != null ? factoryClass.getName() : String.valueOf(configClass);
    }
}
