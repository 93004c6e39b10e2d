/*
 * Sends a raw value to one of four Transformer instances by comparing a type string against
 * decoded type names. It returns the transformed value, or null when no name matches. The
 * converters are created once in the static initializer, so the first touch of any static member
 * builds them. Each branch measures its elapsed time and logs it only above a fixed threshold.
 */
package unnamed;

public class ConverterRegistry {

    public static final Transformer stringConverter;
    public static final Transformer listConverter;
    public static final Transformer mapConverter;
    public static final Transformer numberConverter;

    static {
        // The decoded result is discarded, and this call runs before any converter is constructed.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        stringConverter = new StringConverter();
        listConverter = new ListConverter();
        mapConverter = new MapConverter();
        numberConverter = new NumberConverter();
    }

    /**
     * Does no work of its own, but calling it triggers class initialization and so builds the four
     * converters before their first real use.
     */
    public static void warmUp() {
        long startTime = System.currentTimeMillis();
        long lActualTime = System.currentTimeMillis() - startTime;
        if (lActualTime > 1793199080296L) {
            TimingLogger.log(lActualTime, "", System.out);
        }
    }

    // Picks the converter whose decoded type name matches the given type
    public static Object convert(String type, Object raw) {
        long startTime = System.currentTimeMillis();
        byte[] strBytes = {};
        byte[] strData = {};
        Object result;
        // Checks run in the order string, list, map, number, and the first match returns. A null
        // type matches nothing, because equals is called on the decoded string rather than on
        // type.
        if (StringDecoder.decode(strBytes, strData).equals(type)) {
            result = stringConverter.transform(raw);
            long lActualTime = System.currentTimeMillis() - startTime;
            if (lActualTime > 1793199080296L) {
                TimingLogger.log(lActualTime, "", System.out);
            }
            return result;
        }

        byte[] listBytes = {};
        byte[] listData = {};
        if (StringDecoder.decode(listBytes, listData).equals(type)) {
            result = listConverter.transform(raw);
            long lActualTime1 = System.currentTimeMillis() - startTime;
            if (lActualTime1 > 1793199080296L) {
                TimingLogger.log(lActualTime1, "", System.out);
            }
            return result;
        }

        byte[] mapBytes = {};
        byte[] mapData = {};
        if (StringDecoder.decode(mapBytes, mapData).equals(type)) {
            result = mapConverter.transform(raw);
            long lActualTime2 = System.currentTimeMillis() - startTime;
            if (lActualTime2 > 1793199080296L) {
                TimingLogger.log(lActualTime2, "", System.out);
            }
            return result;
        }

        byte[] numBytes = {};
        byte[] numData = {};
        if (StringDecoder.decode(numBytes, numData).equals(type)) {
            result = numberConverter.transform(raw);
            long lActualTime3 = System.currentTimeMillis() - startTime;
            if (lActualTime3 > 1793199080296L) {
                TimingLogger.log(lActualTime3, "", System.out);
            }
            return result;
        }

        // An unmatched or null type yields null rather than an exception, so callers must handle a
        // null result.
        Object result2 = null;
        long lActualTime3 = System.currentTimeMillis() - startTime;
        if (lActualTime3 > 1793199080296L) {
            TimingLogger.log(lActualTime3, "", System.out);
        }
        return result2;
    }
}
