/*
 * Turns a float into an Integer by multiplying it by the state's scale and rounding.
 */
package unnamed;

import java.io.IOException;

public class ScaleRounder implements ValueReader<Integer> {
    public static final ScaleRounder instance = new ScaleRounder();

    @Override
    public Integer read(ConvertibleValue state, float defaultValue) throws IOException {
        // Math.round rounds halves up: a scale of 1.5 times 3 gives 4.5, which is returned as 5.
        return Math.round(ScaleUtils.getScale(state) * defaultValue);
    }
}
