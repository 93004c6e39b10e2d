package unnamed;

// Holds the shared EventLogger instance
public class WeightedLabel {
    public static final EventLogger instance;

    static {
        instance = new EventLogger(null);
    }
}
