package unnamed;

/**
 * The ad service that AInitializer binds to AdResponder.
 */
public interface AdRouter extends AdEventBase {
}
