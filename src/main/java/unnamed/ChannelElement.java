/*
 * Wraps a receive's result in an untyped holder; E only types the wrapper and nothing is checked
 * against it.
 */
package unnamed;

/** What a receive gives: an element, or the channel's close. */
public final class ChannelElement<E> {

    public final Object holder;

    public ChannelElement(Object holder) {
        this.holder = holder;
    }
}
