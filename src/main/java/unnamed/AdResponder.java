package unnamed;

/**
 * The AdRouter that AInitializer binds.
 */
public class AdResponder implements AdRouter {
}
