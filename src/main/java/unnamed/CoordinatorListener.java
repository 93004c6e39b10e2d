package unnamed;

/** Hears an app bar's offset when the content sits in a CoordinatorLayout. */
public interface CoordinatorListener {
}
