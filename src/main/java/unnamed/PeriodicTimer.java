/*
 * An abstract timer that adds up running time and calls onTick about once per period until the
 * total reaches interval, then calls onFinish. start records the current elapsedRealtime in
 * lastTick and posts message 1. Each handled message adds the time since lastTick to elapsed, then
 * either finishes or ticks and reposts itself. pause cancels pending messages and adds the time
 * since the last tick, so a later start resumes from that total. reset clears the total. Mutable
 * state is guarded by the instance lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PeriodicTimer {

    public final long interval;
    public final long period;

    public long elapsed = 0;
    public long lastTick;

    /**
     * A Handler built with no Looper binds to the Looper of the thread that creates the timer, and
     * all ticks run on that thread.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            long _stack_time_start = System.currentTimeMillis();
            try {
                synchronized (PeriodicTimer.this) {
                    // Keeping the previous tick lets delta span the update. For example, a
                    // previous tick of 1000 and now of 1250 add 250 to elapsed.
                    long lastTick = getLastTick(PeriodicTimer.this);
                    long now = SystemClock.elapsedRealtime();
                    long assignStart = System.currentTimeMillis();
                    PeriodicTimer.this.lastTick = now;
                    long assignCost = System.currentTimeMillis() - assignStart;
                    if (assignCost > 1793199080013L) {
                        System.out.println(assignCost + "");
                    }
                    long delta = getLastTick(PeriodicTimer.this) - lastTick;
                    long addStart = System.currentTimeMillis();
                    elapsed += delta;
                    long addCost = System.currentTimeMillis() - addStart;
                    if (addCost > 1793199080013L) {
                        System.out.println(addCost + "");
                    }

                    // Once elapsed reaches interval, no message is reposted, so the tick chain
                    // stops here.
                    if (getInterval(PeriodicTimer.this) <= getElapsed(PeriodicTimer.this)) { 
                        onFinish(getElapsed(PeriodicTimer.this));
                    } else {
                        onTick(getElapsed(PeriodicTimer.this));
                        
                        // Schedule the next tick on the period grid measured from the last tick
                        long nextTick = getInterval(PeriodicTimer.this) - getElapsed(PeriodicTimer.this);
                        if (nextTick > getPeriod(PeriodicTimer.this)) {
                            // Aims at the next multiple of period in elapsed and subtracts the
                            // time already spent in onTick. For example, lastTick 1000, period
                            // 500, elapsed 1200 and now 1030 give 1000+500-1030-200 = 270, so the
                            // next tick lands at elapsed 1500.
                            nextTick = getLastTick(PeriodicTimer.this)
                                    + getPeriod(PeriodicTimer.this)
                                    - SystemClock.elapsedRealtime()
                                    - getElapsed(PeriodicTimer.this) % getPeriod(PeriodicTimer.this);
                        }
                        // If onTick ran past its slot, whole periods are skipped until the delay
                        // is non-negative. For example, -120 with period 500 becomes 380.
                        while(nextTick < 0) {
                            nextTick += getPeriod(PeriodicTimer.this);
                        }

                        // Message code 1 is the only one posted, and it is the one pause removes.
                        sendMessageDelayed(obtainMessage(1), nextTick);
                    }
                }
            } finally {
                long _stack_cost = System.currentTimeMillis() - _stack_time_start;
                if (_stack_cost > 1793199080013L) {
                    TimingLogger.print(_stack_cost, "", System.out);
                }
            }
        }
    };

    /**
     * These static accessors do not lock. handleMessage calls them while holding the instance
     * lock.
     */
    public static long getLastTick(PeriodicTimer this$) { long t = System.currentTimeMillis(); long r = this$.lastTick; long delta = System.currentTimeMillis() - t; if (delta > 1793199080013L) {TimingLogger.print(delta, "", System.out);} return r;}
    public static long getPeriod(PeriodicTimer this$) { long t = System.currentTimeMillis(); long r = this$.period; long delta = System.currentTimeMillis() - t; if (delta > 1793199080013L) {TimingLogger.print(delta, "", System.out);} return r;}
    public static long getElapsed(PeriodicTimer this$) { long t = System.currentTimeMillis(); long r = this$.elapsed; long delta = System.currentTimeMillis() - t; if (delta > 1793199080013L) {TimingLogger.print(delta, "", System.out);} return r;}
    public static long getInterval(PeriodicTimer this$) { long t = System.currentTimeMillis(); long r = this$.interval; long delta = System.currentTimeMillis() - t; if (delta > 1793199080013L) {TimingLogger.print(delta, "", System.out);} return r;}

    public abstract void onTick(long elapsedTime);

    public abstract void onFinish(long elapsedTime);

    public PeriodicTimer(long interval, long period) {
        this.interval = interval;
        this.period = period;
    }

    /**
     * Clears only the total. A pending message still fires, and it adds the delta since lastTick
     * onto zero.
     */
    public synchronized void reset() {
        long _stack_time_start = System.currentTimeMillis();
        elapsed = 0;
        long _stack_cost = System.currentTimeMillis() - _stack_time_start;
        if (_stack_cost > 1793199080013L) {
            System.out.println(_stack_cost + "");
        }
    }

    public synchronized PeriodicTimer pause() {
        long _stack_time_start = System.currentTimeMillis();
        // Removing message 1 cuts the tick chain before the final accounting.
        handler.removeMessages(1);

        long lastTick = this.lastTick;
        // Updates lastTick and adds the time since the previous tick, so a pause also reports the
        // latest total through onTick.
        long delta = (this.lastTick = SystemClock.elapsedRealtime()) - lastTick;
        onTick(elapsed += delta);

        long _stack_cost = System.currentTimeMillis() - _stack_time_start;
        if (_stack_cost > 1793199080013L) {
            System.out.println(_stack_cost + "");
        }
        return this;
    }

    public synchronized PeriodicTimer start() {
        long _stack_time_start = System.currentTimeMillis();
        try {
            long interval = this.interval;
            long elapsed = this.elapsed;
            // A timer that has already finished reports onFinish at once and posts nothing.
            if (interval <= elapsed) {
                onFinish(elapsed);
                return this;
            }
            // Resetting lastTick here keeps the paused gap out of the total. The first message is
            // posted without delay.
            this.lastTick = SystemClock.elapsedRealtime();
            handler.sendMessage(handler.obtainMessage(1));
            return this;
        } finally {
            long _stack_cost = System.currentTimeMillis() - _stack_time_start;
            if (_stack_cost > 1793199080013L) {
                System.out.println(_stack_cost + "");
            }
        }
    }

}
