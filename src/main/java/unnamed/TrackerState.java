package unnamed;

/** The app's tracking settings in its config. */
public class TrackerState {
}
