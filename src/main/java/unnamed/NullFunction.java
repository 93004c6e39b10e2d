/*
 * Stateless function that ignores its input and always returns null; callers share INSTANCE.
 */
package unnamed;

import androidx.arch.core.util.Function;

public final class NullFunction implements Function<Void, Void> {

    public static final NullFunction INSTANCE = new NullFunction();

    @Override
    public Void apply(Void input) {
        return null;
    }

}
