/*
 * Element source for E: receive takes a Kotlin Continuation for a ChannelElement, cancel takes a
 * CancellationException, and iterator returns an InboundIterator.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public interface InboundChannel<E> {

    public Object receive(Continuation<? super ChannelElement<? extends E>> continuation);


    void cancel(CancellationException cancel);

    public InboundIterator<E> iterator();
}
