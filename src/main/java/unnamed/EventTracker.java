/*
 * Process-wide tracker that offers each event first to an EventFilter. Only events the filter
 * declines, where track returns false, go on to a TimedBufferedWriter, which also serves flush and
 * flushPending. Construction registers a StatCacheManager$1 observer on the process lifecycle, on
 * the main thread. Each public method times itself and reports calls over a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.a1.p.framework.statistics.cache.StatCacheManager$1;

import android.content.Context;

import org.json.JSONObject;

/**
 * 事件跟踪器，负责分发埋点事件
 */
@SuppressWarnings("BooleanMethodIsAlwaysInverted")
public final class EventTracker implements EventSink{
    /**
     * volatile is what makes the double-checked locking in getInstance sound; without it another
     * thread could see a partly built tracker.
     */
    public static volatile EventTracker inst;
    public EventFilter       filter;
    public final EventSink queue;
    /**
     * Static, so every construction overwrites it with the context it was given.
     */
    public static Context appContext;

    /**
     * 构造函数
     * @param context 上下文
     */
    public EventTracker(Context context){
        appContext  = context;
        queue = new TimedBufferedWriter(context);
        filter = new EventFilter();
        // Lifecycle observers must be added on the main thread. The registration runs inline when
        // already there and is posted otherwise, in which case it happens after the constructor
        // returns.
        Runnable observe = () -> ProcessLifecycleOwner.get().getLifecycle().addObserver(new StatCacheManager$1(this));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observe.run();
        } else {
            new Handler(Looper.getMainLooper()).post(observe);
        }
    }

    public static EventTracker getInstance() {
        return getInstance(AppHelper.getApplication());
    }

    /**
     * The outer null check skips locking once built. The inner one stops two threads that both saw
     * null from building two trackers. After the first call, the context argument is ignored.
     */
    public static EventTracker getInstance(Context context){
        long start = System.currentTimeMillis();
        if (inst == null) {
            synchronized (EventTracker.class) {
                try {
                    if (inst == null) {
                        inst = new EventTracker(context);
                    }
                } catch (Throwable e) {
                    // reports the call when it took longer than the threshold
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199077737L) {
                        ElapsedTimeReporter.report(elapsed, "", System.out);
                    }
                    throw e;
                }
            }
        }
        EventTracker tracker = inst;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199077737L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
        return tracker;
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        queue.flush();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199077737L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
    }

    /** Tracks the event; the source names who sent it. */
    public void track(String source, String event, JSONObject payload) {
        track(event, payload);
    }

    @Override
    public void track(String event, JSONObject payload) {
        long start = System.currentTimeMillis();
        // A true result from the filter keeps the event out of the queue; only false lets it
        // through.
        if (!filter.track(event, payload)){
            queue.track(event, payload);
        }else{
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199077737L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
    }

    @Override
    public void flushPending() {
        long start = System.currentTimeMillis();
        queue.flushPending();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199077737L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
    }
}
