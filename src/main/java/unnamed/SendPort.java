/*
 * Seven operations a channel node exposes; the two select methods answer with a ConditionValue
 * such as SelectResults.CLOSED.
 */
package unnamed;

/** The side of a channel's queue node that a sender or a receiver meets. */
public interface SendPort<E> {

    Object asChannel();

    Object asSender();

    void close();

    void removeReceiver(ClosedChannel<?> closed);

    ConditionValue selectInRegistrationPhase(ChannelNode.PendingOp op);

    void tryOffer(E element);

    ConditionValue selectOn(E element, ChannelNode.PendingOp op);
}
