/*
 * Carries one boolean that is fixed at construction.
 */
package unnamed;

public class FlaggedHolder<T> {
    public final boolean flag;

    public FlaggedHolder(boolean flag) {
        this.flag = flag;
    }
}
