/*
 * A mutable holder for one AdController3, which is null until set.
 */
package unnamed;

/** Holds the full-screen ad that a screen shows once it is ready. */
public class DialogHolder {
    public AdController3 dialog;
}
