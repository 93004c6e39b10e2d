/*
 * A single callback that receives a BigDecimal value once it is computed.
 */
package unnamed;

import java.math.BigDecimal;

/** Takes a decimal value once it is known. */
public interface DecimalConsumer {
    void writeDecimal(BigDecimal decimal);
}
