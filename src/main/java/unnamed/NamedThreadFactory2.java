/*
 * Creates threads whose names come from PerfLogger.nextName, given a shared counter starting at 1
 * and a decoded string.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory2 implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, PerfLogger.nextName(threadCount, new StringBuilder().append(StringCipher.decode(new byte[]{}, new byte[]{}))));
    }
}
