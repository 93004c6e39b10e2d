/*
 * A FlaggedHolder of RunnableTask whose flag is set to false when it is built.
 */
package unnamed;

public final class FalseFlagHolder extends FlaggedHolder<RunnableTask> {
    public FalseFlagHolder() {
        super(false);
    }
}
