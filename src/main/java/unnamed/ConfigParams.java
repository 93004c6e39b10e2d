/*
 * Built from a code, a value and a count, and has no other members.
 */
package unnamed;

/** A configuration's parameters: a code, a value and a count. */
public final class ConfigParams {

    public ConfigParams(int code, Object value, int count) {
    }
}
