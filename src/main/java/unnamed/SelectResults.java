/*
 * Holds one shared ConditionValue constant, CLOSED, created once with the label "CLOSED".
 */
package unnamed;

public final class SelectResults {

    public static final ConditionValue CLOSED = new ConditionValue("CLOSED");
}
