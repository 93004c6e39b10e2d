package unnamed;

/**
 * Declares a final class with no members, so it can't be subclassed.
 */
public  final class ProductHelper {
}
