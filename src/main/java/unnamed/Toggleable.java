/*
 * Extends Switchable with setEnabled, which takes the new state and returns a boolean.
 */
package unnamed;

public interface Toggleable extends Switchable {

    boolean setEnabled(boolean z);
}
