/*
 * A shared stateless instance that implements ValueReader by passing the element and maximum width
 * to ScaleUtils.scale; any IOException passes straight through.
 */
package unnamed;

import java.io.IOException;

public class ValueConverter implements ValueReader {
    public static final ValueConverter INSTANCE = new ValueConverter();

    @Override
    public Object read(ConvertibleValue element, float maxWidth) throws IOException {
        return ScaleUtils.scale(element, maxWidth);
    }
}
