package unnamed;

/** Why a load failed. */
public class LoadError extends Exception {
}
