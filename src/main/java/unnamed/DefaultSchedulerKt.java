/*
 * Decides once, when the class loads, whether the coroutines scheduler is used, and builds the
 * context of new coroutines. The flag comes from a system property. The context helper merges the
 * caller's context with the holder's context and adds the default dispatcher when no interceptor
 * is set.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * Reads the scheduler system property and builds the context of new coroutines.
 */
public final class DefaultSchedulerKt {

    /**
     * This value is fixed by the static block. A bad property value makes class initialization
     * fail, so the first use of the class throws ExceptionInInitializerError.
     */
    public static final boolean useCoroutinesScheduler;

    static {
        Object value = CoroutineLauncher.getProperty("kotlinx.coroutines.scheduler");
        Boolean valueState;
        if (value != null) {
            String text = (String) value;
            // The switch narrows the value by String.hashCode and each case checks it with equals.
            // A different string that shares a hash therefore still reaches a throw.
            switch (((String) value).hashCode()) {
                case 0:
                    if (text.equals("")) {
                        valueState = true;
                        break;
                    }
                    throw new IllegalStateException(("System property 'kotlinx.coroutines.scheduler'" + " has unrecognized value '" + (String) text + '\'').toString());
                case 3551:
                    if (text.equals("")) {
                        valueState = true;
                        break;
                    }
                    throw new IllegalStateException(("System property 'kotlinx.coroutines.scheduler'" + " has unrecognized value '" + (String) text + '\'').toString());
                case 109935:
                    // Only "off" turns the scheduler off, for example
                    // -Dkotlinx.coroutines.scheduler=off gives false.
                    if (text.equals("off")) {
                        valueState = false;
                    } else {
                        throw new IllegalStateException(("System property 'kotlinx.coroutines.scheduler'" + " has unrecognized value '" + (String) text + '\'').toString());
                    }
                    break;
                default:
                    throw new IllegalStateException(("System property 'kotlinx.coroutines.scheduler'" + " has unrecognized value '" + (String) text + '\'').toString());
            }
        } else {
            // When the property is absent the scheduler is on by default.
            valueState = true;
        }

        useCoroutinesScheduler = valueState;
    }

    /**
     * Combines the holder's context with the given one and adds the default dispatcher when no
     * {@link ContinuationInterceptor} is present.
     */
    public static final CoroutineContext newCoroutineContext(ContextHolder $this$newCoroutineContext, CoroutineContext context) {
        // Elements of the given context replace elements with the same key from the holder's
        // context, because the right side of plus wins.
        CoroutineContext combined = $this$newCoroutineContext.getCoroutineContext().plus(context);
        // An interceptor that is already present is kept, so the default dispatcher is added only
        // when none exists. The check against defaultDispatcher itself stops it being added a
        // second time.
        return (combined != DispatcherHolder.defaultDispatcher && combined.get((CoroutineContext.Key) ContinuationInterceptor.Key) == null) ? combined.plus(DispatcherHolder.defaultDispatcher) : combined;
    }
}
