/*
 * A member-less interface; implementing it adds nothing to a type.
 */
package unnamed;

public interface ServiceContract {
}
