/*
 * Returns one shared instance every time instead of building a new exception.
 */
package unnamed;

public final class NotFoundException extends Exception {

    public static final NotFoundException INSTANCE = new NotFoundException();

    public static NotFoundException getNotFoundInstance() {
        return INSTANCE;
    }
}
