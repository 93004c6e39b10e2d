package unnamed;

import java.io.IOException;

/**
 * A reader for nested value.
 */
public interface ValueReader<V> {

    V read(ConvertibleValue array, float densityScale) throws IOException;
}
