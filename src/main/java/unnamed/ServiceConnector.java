/*
 * Receives a connected service's binder and, on a worker from a shared pool, places it in a
 * one-slot queue that other code can take it from, so the callback itself never blocks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceConnector implements ServiceConnection {

    /**
     * With zero core threads and a 2048-slot queue, one worker runs tasks until the queue fills;
     * only then do extra threads start, up to three, and after that new tasks are dropped
     * silently.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0, 3, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(2048),
            new ThreadPoolExecutor.DiscardPolicy()
    );
    public boolean bound = false;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    System.currentTimeMillis();
                    // offer does not block: if a binder is already waiting, this one is dropped.
                    binderQueue.offer(service);
                } catch (Throwable t) {
                    t.getClass().getSimpleName();
                }
            }
        });

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        System.currentTimeMillis();
    }
}
