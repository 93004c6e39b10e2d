/*
 * Declares an empty class with no members, usable only as a distinct type.
 */
package unnamed;

public class AdSlotKey {
}
