package unnamed;

/**
 * Shared constant StringValues built from a three-entry unit list whose middle entry is "mm".
 */
public class UnitConstants {
    public static final ConvertibleValue.StringValues SIZE_UNITS = ConvertibleValue.StringValues.of(new String[]{"", "mm", ""});
}
