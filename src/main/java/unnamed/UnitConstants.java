package unnamed;

public class UnitConstants {
    public static final StringValues$AdStateTracker SIZE_UNITS = StringValues$AdStateTracker.decode(new String[]{"", "mm", ""});
}
