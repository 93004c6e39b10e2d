/*
 * A reflective publish and subscribe bus. register collects a subscriber's annotated one-parameter
 * instance methods, and post matches each event against each method's parameter type. Delivery
 * runs inline, on the main looper or on a cached thread pool, depending on the thread mode. The
 * subscriptions map is guarded by the instance lock, and invoke checks it again, so an
 * unregistered subscriber gets nothing that was still queued for it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's event bus: objects register their {@link Subscribe} methods, and each posted event
 * reaches the methods whose parameter type it is an instance of, on the thread that they ask for.
 */
public class EventBus {

    public static volatile EventBus defaultInstance;

    public final Map<Object, List<MethodKey>> subscriptions = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        List<MethodKey> methods = new ArrayList<>();
        // Walks up to Object but not including it, so annotated methods in superclasses count too,
        // with subclass methods met first.
        for (Class<?> cls = subscriber.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.getParameterTypes().length != 1
                        || (method.getModifiers() & Modifier.STATIC) != 0) {
                    continue;
                }
                method.setAccessible(true);
                MethodKey key = new MethodKey(method, method.getParameterTypes()[0],
                        subscribe.threadMode(), subscribe.priority(), subscribe.sticky());
                // Drops any entry equal to one already collected, as MethodKey defines equality.
                if (!methods.contains(key)) {
                    methods.add(key);
                }
            }
        }
        // Sorts higher priority first; for example, priorities 0, 5, 1 become 5, 1, 0. ArrayList
        // sorting is stable, so equal priorities keep the order of the class walk.
        methods.sort((a, b) -> b.priority - a.priority);
        synchronized (this) {
            // Registering again replaces the subscriber's earlier list instead of adding to it.
            subscriptions.put(subscriber, methods);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.remove(subscriber);
    }

    public void post(Object event) {
        // Targets are gathered under the lock and called outside it, so a handler may itself
        // register, unregister or post.
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<MethodKey>> entry : subscriptions.entrySet()) {
                for (MethodKey key : entry.getValue()) {
                    // isInstance lets a method with a supertype parameter receive subtype events
                    // too. A null event matches nothing.
                    if (key.eventType.isInstance(event)) {
                        targets.add(new Object[]{entry.getKey(), key});
                    }
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Object[] target : targets) {
            Object subscriber = target[0];
            MethodKey key = (MethodKey) target[1];
            Runnable call = () -> invoke(subscriber, key, event);
            ThreadMode mode = key.threadMode;
            // Runs inline for MAIN on the main thread, for POSTING always, and for BACKGROUND off
            // the main thread. MAIN and MAIN_ORDERED otherwise go to the main handler. Everything
            // else, such as BACKGROUND from the main thread, goes to the pool.
            if (mode == ThreadMode.MAIN && onMain || mode == ThreadMode.POSTING
                    || mode == ThreadMode.BACKGROUND && !onMain) {
                call.run();
            } else if (mode == ThreadMode.MAIN || mode == ThreadMode.MAIN_ORDERED) {
                mainHandler.post(call);
            } else {
                executor.execute(call);
            }
        }
    }

    public void invoke(Object subscriber, MethodKey key, Object event) {
        synchronized (this) {
            // A subscriber unregistered between a post and a queued delivery is skipped here.
            if (!subscriptions.containsKey(subscriber)) {
                return;
            }
        }
        try {
            key.method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // Wraps the subscriber's own exception as the cause. For a pool or main-handler
            // delivery, it is thrown on that thread, not back to the poster.
            throw new RuntimeException("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
