/*
 * Holds either a value or an error; each constructor leaves the other field null.
 */
package unnamed;

import java.util.Arrays;

public final class Result3<V> {

    public final V value;
    public final Throwable error;

    public Result3(V value) {
        this.value = value;
        this.error = null;
    }

    public Result3(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Result3)) {
            return false;
        }
        Result3<?> result3 = (Result3<?>) o;
        // Results are equal when this value is non-null and equals the other's value, or when both
        // errors are non-null and have matching toString text. Two Result3(null) instances are
        // equal only if they are the same object.
        if (value != null && value.equals(result3.value)) {
            return true;
        }
        if (error != null && result3.error != null) {
            return error.toString().equals(result3.error.toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is combined from both fields, so any null field is allowed.
        return Arrays.hashCode(new Object[]{value, error});
    }

}
