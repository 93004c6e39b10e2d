/*
 * Adapts a DecimalConsumer to an AdRequestHandler.ResultCallback. writeDecimal passes the
 * decimal's string form to the stored callback. A null decimal throws at the first toString call.
 */
package unnamed;

import java.math.BigDecimal;

public final class DecimalWriter implements DecimalConsumer {
    public final String value;
    public final AdRequestHandler.ResultCallback writer;

    @Override
    public final void writeDecimal(BigDecimal decimal) {
        AdRequestHandler.ResultCallback callback = this.writer;
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        decimal.toString();
        // BigDecimal.toString may use exponent notation. For example, new BigDecimal("1E+3")
        // yields "1E+3", not "1000".
        callback.onResult(decimal.toString());
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199080288L) {
            TimingLogger.log(spend, "", System.out);
        }
    }

    public DecimalWriter(String value, AdRequestHandler.ResultCallback writer) {
        this.value = value;
        this.writer = writer;
    }
}
