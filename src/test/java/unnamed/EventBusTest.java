/*
 * Checks that an event posted from a worker thread reaches a MAIN-mode subscriber only when the
 * main looper runs, and on that looper's thread. It also checks that unregistering stops delivery.
 * The receiver records the payload and the thread it ran on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /**
     * Its fields are written only by onEvent, so a null received means nothing has been delivered
     * yet.
     */
    public static class Receiver {
        public String received;
        public Thread thread;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(String event) {
            received = event;
            thread = Thread.currentThread();
        }
    }

    @Test
    public void eventPostedOffTheMainThreadReachesTheMainThreadSubscriber() throws Exception {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        Thread poster = new Thread(() -> EventBus.getDefault().post("hello"));
        poster.start();
        poster.join();
        // join has already ensured the post finished, so a null here shows the delivery was queued
        // for the main looper rather than run on the poster thread.
        assertNull(receiver.received);
        ShadowLooper.idleMainLooper();
        assertEquals("hello", receiver.received);
        assertSame(Looper.getMainLooper().getThread(), receiver.thread);

        EventBus.getDefault().unregister(receiver);
        EventBus.getDefault().post("again");
        ShadowLooper.idleMainLooper();
        // Still the first payload: after unregister the second post reaches no subscriber, even
        // once the looper is drained.
        assertEquals("hello", receiver.received);
    }
}
