/*
 * A name wrapped as a value and printed between angle brackets, so DONE prints as <DONE>.
 */
package unnamed;

/** A named marker value that an operation answers with. */
public final class ConditionValue {

    public final String name;

    public ConditionValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return '<' + name + '>';
    }
}
