/*
 * A mutable holder with one public class field, null until something assigns it.
 */
package unnamed;

/**
 * How the app was launched: the launcher activity that started it.
 */
public final class LaunchParams {
    public Class<?> originalLaunchCls;
}
