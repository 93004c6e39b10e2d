/*
 * Holds one shared sentinel object, a ConditionValue labeled CONDITION_FALSE.
 */
package unnamed;

public final class ConditionConstants {
    public static final Object conditionFalse = new ConditionValue("CONDITION_FALSE");
}
