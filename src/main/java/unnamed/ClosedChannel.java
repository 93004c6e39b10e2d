/*
 * Models a channel that has been closed, optionally with a cause. Offers, close and receiver
 * removal do nothing, and both select methods report SelectResults.CLOSED. The two accessors
 * return the stored cause, or a receive-side or send-side closed exception when the cause is null.
 */
package unnamed;

public final class ClosedChannel<E> extends ChannelBase implements SendPort<E> {
    public final Throwable cause;

    @Override
    public Object asChannel() {
        return this;
    }

    @Override
    public Object asSender() {
        return this;
    }

    @Override
    public void close() {
    }

    /**
     * When no cause was given, each call builds a new exception object, so repeated calls do not
     * return the same instance.
     */
    public final Throwable getCloseCause() {
        Throwable th = this.cause;
        return th != null ? th : new ReceiveClosedException("Channel was closed");
    }

    public final Throwable getCloseReason() {
        Throwable th = this.cause;
        return th != null ? th : new SendClosedException("Channel was closed");
    }

    @Override
    public void removeReceiver(ClosedChannel<?> closed) {
    }

    @Override
    public ConditionValue selectInRegistrationPhase(ChannelNode.PendingOp op) {
        return SelectResults.CLOSED;
    }

    @Override
    public void tryOffer(E e) {
    }

    public ClosedChannel(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        StringBuilder sb = TimingLogger.builder("Closed@");
        sb.append(BufferUtils.hashHex(this));
        sb.append('[');
        sb.append(this.cause);
        sb.append(']');
        return sb.toString();
    }

    @Override
    public ConditionValue selectOn(E element, ChannelNode.PendingOp op) {
        return SelectResults.CLOSED;
    }
}
