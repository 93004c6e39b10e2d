package unnamed;

/**
 * The services that ServiceLocator hands out (see AdLoadHelper.bindClasses).
 */
public interface AdEventBase {
}
