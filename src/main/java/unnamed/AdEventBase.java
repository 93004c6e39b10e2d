package unnamed;

/** A service that the Initializers bind in the ServiceLocator. */
public interface AdEventBase {
}
