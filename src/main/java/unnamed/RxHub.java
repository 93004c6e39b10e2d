package unnamed;

/**
 * App-wide state shared between screens: whether an activity of the app has started.
 */
public final class RxHub {

    public static boolean foreground;

    private RxHub() {
    }
}
