/*
 * A holder with one public raw Function field, unset until assigned.
 */
package unnamed;

import java.util.function.Function;

/** A GDT reward ad as the mediation's bridge sees it: its reward goes to the bridge's callback. */
public class RewardCallback {
    public Function callback;
}
