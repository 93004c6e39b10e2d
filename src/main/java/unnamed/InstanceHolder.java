/*
 * Holds a single Session, created when this class initializes and shared through INSTANCE.
 */
package unnamed;

public final class InstanceHolder {
   public static final Session INSTANCE = new Session();
}
