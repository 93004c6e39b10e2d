package unnamed;

/** A cache of filled ads ({@link AdManager4}). */
public interface AdSourceC {
}
