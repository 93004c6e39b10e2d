/*
 * Holds one shared ConditionValue named UNDECIDED, so every user compares against the same
 * instance.
 */
package unnamed;

public final class AtomicSymbols {

    public static final Object UNDECIDED = new ConditionValue("UNDECIDED");
}
