/*
 * An event type with no fields; only its class carries information.
 */
package unnamed;

public class UserIdChangeEvent {
}
