/*
 * An abstract clock whose subclasses supply the current time as a long through currentTime.
 */
package unnamed;

public abstract class TimeSource {
    public abstract long currentTime();
}
