/*
 * Keeps a weak reference to the current foreground activity, counts started activities, and runs
 * app-wide work around those lifecycle events. The created, started and resumed callbacks refresh
 * the shared static currentActivity through trackActivity, and onActivityDestroyed clears it if it
 * still points at the activity being destroyed. When startedCount goes from 0 to 1 in
 * onActivityStarted, a cache fetch may run and a foreground AppStateEvent is posted; when it drops
 * back to 0 in onActivityStopped, a background AppStateEvent is posted. An optional
 * ActivityFilter, built from the config value, gets start, stop and idle-timer handling.
 * onActivityResumed also runs a one-time check of AdCache items and increments a persisted launch
 * counter while EventRecorder's started flag is unset.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.a1.p.base.utils.sp.SharePrefenceUtils;
import com.a1.p.standard.CheckStandardDialog;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Must be registered as an Application lifecycle callback before any activity starts, because
 * startedCount is only right when every onActivityStarted it saw has a matching onActivityStopped.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static so getCurrentActivity works without an instance, and weak so the tracker never keeps
     * a finished activity alive. It is null before the first tracked callback and may hold a
     * referent that has been collected or cleared.
     */
    public static WeakReference<Activity> currentActivity;
    /**
     * Counts activities between onActivityStarted and onActivityStopped. It has no synchronization
     * and relies on lifecycle callbacks arriving on the main thread.
     */
    public int startedCount;

    /**
     * Becomes false on the first onActivityCreated and is never set back to true in this class.
     */
    public boolean firstCreate = true;
    /**
     * Null when the config value is null or empty, and then every filter branch in the callbacks
     * is skipped.
     */
    public final ActivityFilter filter;

    /**
     * A null state is handled like an empty valueA, so filter stays null. For example, valueA ""
     * makes TextUtils.isEmpty true and no ActivityFilter is built.
     */
    public ActivityLifecycleTracker(ConfigHolder4 state) {
        String value;
        if (state == null) {
            value = null;
        } else {
            // Each timed block reads System.currentTimeMillis before and after its work, and
            // passes the difference to TimingLogger.report only when it exceeds the constant
            // beside it. The measured work never depends on this comparison.
            long startTime = System.currentTimeMillis();
            value = state.valueA;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080269L) {
                TimingLogger.report(elapsed, "", System.out);
            }
        }
        if (TextUtils.isEmpty(value)) {
            filter = null;
        } else {
            filter = new ActivityFilter(value);
        }
    }

    /**
     * Returns null when nothing has been tracked yet and also when the tracked reference was
     * cleared or collected, so callers must check for null.
     */
    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        WeakReference<Activity> reference = currentActivity;
        Activity activity = reference == null ? null : reference.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080274L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        // The activity is recorded before the filter runs, so getCurrentActivity already returns
        // it during filter start.
        trackActivity(activity);
        ActivityFilter activityFilter = filter;
        if (activityFilter != null) {
            long filterStart = System.currentTimeMillis();
            // Only an activity the filter accepts sets it active and starts it. A rejected
            // activity leaves the filter state unchanged.
            if (!activityFilter.accepts(activity)) {
                long elapsed = System.currentTimeMillis() - filterStart;
                if (elapsed > 1793199080000L) {
                    TimingLogger.report(elapsed, "", System.out);
                }
            } else {
                activityFilter.setActive(true);
                activityFilter.start();
                long elapsed = System.currentTimeMillis() - filterStart;
                if (elapsed > 1793199080000L) {
                    TimingLogger.report(elapsed, "", System.out);
                }
            }
        }
        if (firstCreate) {
            firstCreate = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080274L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        WeakReference reference = currentActivity;
        // The identity check means destroying an older activity does not clear a reference that
        // already points at a newer one.
        if (reference != null && reference.get() == activity) {
            currentActivity.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080274L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080274L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        trackActivity(activity);
        long checkStart = System.currentTimeMillis();
        // The ad check runs only after AppHelper reports ready. Otherwise the method goes straight
        // on to the launch counter.
        boolean ready = AppHelper.isReady();
        int i = 1;
        if (!ready) {
            long elapsed = System.currentTimeMillis() - checkStart;
            if (elapsed > 1793199080446L) {
                TimingLogger.report(elapsed, "", System.out);
            }
        } else {
            AdCache.getInstance();
            // shown works as a latch. Once it is true, whether set in memory or loaded from
            // preferences, later resumes skip the whole check.
            if (AdCache.instance.shown) {
                long elapsed = System.currentTimeMillis() - checkStart;
                if (elapsed > 1793199080446L) {
                    TimingLogger.report(elapsed, "", System.out);
                }
            } else {
                // The first resume only records lastCheckTime. The check runs on a later resume
                // more than 20000 ms after that, measured with elapsedRealtime so changes to the
                // wall clock do not shift it. Example: if 100000 is recorded, a resume at 115000
                // does nothing and one at 121000 runs the check.
                if (AdCache.instance.lastCheckTime <= 0L) {
                    AdCache.instance.lastCheckTime = SystemClock.elapsedRealtime();
                } else if (SystemClock.elapsedRealtime() - AdCache.instance.lastCheckTime > 20000L) {
                    SharePrefenceUtils util = new SharePrefenceUtils(activity.getApplicationContext(),
                            StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    // Reloading the persisted flag stops a check that finished in an earlier
                    // process from running again.
                    AdCache.instance.shown = util.getBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    if (!AdCache.instance.shown) {
                        // Set in memory before validation, so later resumes in this process skip
                        // the check whatever its outcome.
                        AdCache.instance.shown = true;
                        long validateStart = System.currentTimeMillis();
                        // i becomes 0 as soon as one tracked item is invalid
                        Iterator iterator = AdCache.instance.items.iterator();
                        // Stops at the first item for which isValid returns false. An empty items
                        // list leaves i at 1, so no dialog is shown.
                        while (true) {
                            if (!iterator.hasNext()) {
                                long elapsed = System.currentTimeMillis() - validateStart;
                                if (elapsed > 1793199080446L) {
                                    TimingLogger.report(elapsed, "", System.out);
                                }
                                break;
                            }
                            if (AdCache.AdStateTracker.isValid((AdCache.AdStateTracker) iterator.next())) {
                                continue;
                            }
                            long elapsed = System.currentTimeMillis() - validateStart;
                            if (elapsed > 1793199080446L) {
                                TimingLogger.report(elapsed, "", System.out);
                            }
                            i = 0;
                            break;
                        }
                        // The dialog appears only when at least one item failed, but its message
                        // lists every item, valid ones included.
                        if (i == 0) {
                            CheckStandardDialog dialog = new CheckStandardDialog(activity);
                            long messageStart = System.currentTimeMillis();
                            AdCache.getInstance();
                            // Joins the toString of each item with newlines, with no leading or
                            // trailing newline. For items A, B and C the message is "A\nB\nC".
                            StringBuffer boolBuffer = new StringBuffer();
                            int index = 0;
                            for (AdCache.AdStateTracker state : AdCache.instance.items) {
                                if (index != 0) {
                                    boolBuffer.append("\n");
                                }
                                index++;
                                boolBuffer.append(state.toString());
                            }
                            String message = boolBuffer.toString();
                            long elapsed = System.currentTimeMillis() - messageStart;
                            if (elapsed > 1793199080446L) {
                                TimingLogger.report(elapsed, "", System.out);
                            }
                            long showStart = System.currentTimeMillis();
                            dialog.message = message;
                            dialog.show();
                            long showElapsed = System.currentTimeMillis() - showStart;
                            if (showElapsed > 1793199080447L) {
                                TimingLogger.report(showElapsed, "", System.out);
                            }
                        }
                        // Written whether or not the dialog appeared, so the check runs at most
                        // once while this stored flag stays true.
                        util.putBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), true);
                    }
                }
                long elapsed = System.currentTimeMillis() - checkStart;
                if (elapsed > 1793199080446L) {
                    TimingLogger.report(elapsed, "", System.out);
                }
            }
        }
        EventRecorder recorder = EventRecorder.get();
        long recorderStart = System.currentTimeMillis();
        // The atomic started flag means the counter is incremented and saved only while the flag
        // is unset. After that, later resumes skip this block.
        if (recorder.started.get()) {
            long elapsed = System.currentTimeMillis() - recorderStart;
            if (elapsed > 1793199080205L) {
                TimingLogger.report(elapsed, "", System.out);
            }
        } else {
            recorder.started.set(true);
            // incrementAndGet returns the new total, and that total is what is stored under
            // countKey. For example, launchCount 4 becomes 5 and 5 is written.
            long count = recorder.launchCount.incrementAndGet();
            KeyValueStore.open(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                    .encode(EventRecorder.countKey, count);
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, recorderStart);
            if (elapsed > 1793199080205L) {
                TimingLogger.report(elapsed, "", System.out);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080274L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080274L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        trackActivity(activity);
        // The pre-increment makes this true only on the step from zero to one started activity,
        // which is the app entering the foreground. Switching between the app's own activities
        // keeps the count above zero, because the new activity starts before the old one stops.
        if (++startedCount == 1) {
            CacheManager cacheManager = CacheManager.getInstance();
            long fetchStart = System.currentTimeMillis();
            // The fetch is skipped only when data is already loaded and lastTime falls on the same
            // day as the current time.
            if (cacheManager.loaded
                    && cacheManager.isSameDay(System.currentTimeMillis(), cacheManager.lastTime)) {
                long elapsed = System.currentTimeMillis() - fetchStart;
                if (elapsed > 1793199080347L) {
                    TimingLogger.report(elapsed, "", System.out);
                }
            } else {
                int minute;
                // Between 00:00 and 00:10 the fetch is delayed by a per-device offset of minutes
                if (Calendar.getInstance().get(11) == 0 && (minute = Calendar.getInstance().get(12)) <= 10) {
                    // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, so this branch covers
                    // 00:00 through 00:10 inclusive. fetchScheduled stops a second foreground
                    // entry in that window from posting another task.
                    if (cacheManager.fetchScheduled) {
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, fetchStart);
                        if (elapsed > 1793199080347L) {
                            TimingLogger.report(elapsed, "", System.out);
                        }
                    } else {
                        if (cacheManager.delayMinutes == 0) {
                            // Computed from the device id hash and then cached. hashCode % 10 lies
                            // in -9..9, so Math.abs gives 0..9. A result of 0 is recomputed on the
                            // next call and yields the same 0.
                            cacheManager.delayMinutes = Math.abs(DeviceInfo.getId(AppHelper.getContext())
                                    .hashCode() % 10);
                        }
                        Calendar.getInstance().get(13);
                        int delayMinutes = cacheManager.delayMinutes;
                        long delay;
                        // Example: an offset of 7 at minute 3 waits (7-3)*60000 = 240000 ms. An
                        // offset of 2 at minute 5 has already passed, so the task is posted with
                        // no delay. An offset equal to the current minute gives 0 ms.
                        if (delayMinutes < minute) {
                            delay = 0L;
                        } else {
                            delay = (delayMinutes - minute) * 60L * 1000L;
                        }
                        long delayMillis = delay < 0L ? 0L : delay;
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        // The FetchTask is posted on the cache manager's main handler, and
                        // fetchScheduled is set right after posting.
                        cacheManager.mainHandler.postDelayed(new FetchTask(cacheManager), delayMillis);
                        cacheManager.fetchScheduled = true;
                        long elapsed = System.currentTimeMillis() - fetchStart;
                        if (elapsed > 1793199080347L) {
                            TimingLogger.report(elapsed, "", System.out);
                        }
                    }
                } else {
                    // Outside the midnight window the fetch runs at once, with no per-device
                    // delay.
                    cacheManager.fetchData();
                    long elapsed = System.currentTimeMillis() - fetchStart;
                    if (elapsed > 1793199080347L) {
                        TimingLogger.report(elapsed, "", System.out);
                    }
                }
            }
            // Posted on every foreground entry, whether or not a fetch happened. Code 1 pairs with
            // the code 2 event posted from onActivityStopped.
            EventDispatcher.getDefault().post(new AppStateEvent(1));
            ServiceLocator.get(UserAccountApi.class)
                    .flushPendingRefresh();
        }
        ActivityFilter activityFilter = filter;
        if (activityFilter != null) {
            long filterStart = System.currentTimeMillis();
            // The idle timer is created only once per filter, on the first started activity the
            // filter accepts. It is set up with interval 60000 ms and timeout 180000 ms and runs a
            // TimeoutTask.
            if (activityFilter.idleTimer == null
                    && activityFilter.accepts(activity)) {
                IdleTimer timer = new IdleTimer();
                activityFilter.idleTimer = timer;
                ActivityFilter.TimeoutTask task = activityFilter.new TimeoutTask(null);
                long timerStart = System.currentTimeMillis();
                timer.task = task;
                timer.interval = 60000L;
                timer.timeout = 180000L;
                timer.start();
                long elapsed = System.currentTimeMillis() - timerStart;
                if (elapsed > 1793199080002L) {
                    TimingLogger.report(elapsed, "", System.out);
                }
                StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            if (activityFilter.isEnabled()) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                // A nonzero pausedAt means an earlier stop recorded a time, so enabled is
                // recomputed and the filter is reset. Otherwise a non-excluded activity stores the
                // current time and restarts the idle timer, and an excluded one changes nothing.
                if (activityFilter.pausedAt != 0L) {
                    activityFilter.enabled = activityFilter.computeEnabled();
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    activityFilter.reset();
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (!activityFilter.isExcluded(activity.getClass().getSimpleName())) {
                    activityFilter.pausedAt = System.currentTimeMillis();
                    IdleTimer timer = activityFilter.idleTimer;
                    if (timer != null) {
                        timer.start();
                    }
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else {
                    StringCipher.decrypt(new byte[]{},
                            new byte[]{});
                }
            }
            long elapsed = System.currentTimeMillis() - filterStart;
            if (elapsed > 1793199080000L) {
                TimingLogger.report(elapsed, "", System.out);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080274L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The pre-decrement pairs with the pre-increment in onActivityStarted. Reaching zero means
        // no activity of the app is started.
        if (--startedCount == 0) {
            EventDispatcher.getDefault().post(new AppStateEvent(2));
        }
        ActivityFilter activityFilter = filter;
        stopCheck: {
            if (activityFilter != null) {
                // Holds the count after the decrement and is used below to detect the move to the
                // background.
                int count = startedCount;
                long filterStart = System.currentTimeMillis();
                if (!activityFilter.isEnabled()) {
                    long elapsed = System.currentTimeMillis() - filterStart;
                    if (elapsed > 1793199080000L) {
                        TimingLogger.report(elapsed, "", System.out);
                    }
                } else {
                    activityFilter.enabled = activityFilter.computeEnabled();
                    // The app went to the background
                    if (count == 0) {
                        // When the last activity to stop is excluded, the rest of the stop
                        // handling is skipped, including reset.
                        if (activityFilter.isExcluded(activity.getClass().getSimpleName())) {
                            StringCipher.decrypt(new byte[]{}, new byte[]{});
                            activity.getClass().getSimpleName();
                            long elapsed = System.currentTimeMillis() - filterStart;
                            if (elapsed > 1793199080001L) {
                                TimingLogger.report(elapsed, "", System.out);
                            }
                            break stopCheck;
                        }
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        // On moving to the background, the filter marks a pending stop, removes
                        // the timer's handler messages with what 3, marks the timer cancelled and
                        // runs its task once at once. It reschedules the timer only if it is not
                        // running.
                        activityFilter.pendingStop = true;
                        IdleTimer timer = activityFilter.idleTimer;
                        long timerStart = System.currentTimeMillis();
                        long cancelStart = System.currentTimeMillis();
                        timer.handler.removeMessages(3);
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        timer.cancelled = true;
                        long cancelElapsed = System.currentTimeMillis() - cancelStart;
                        if (cancelElapsed > 1793199080002L) {
                            TimingLogger.report(cancelElapsed, "", System.out);
                        }
                        timer.task.run();
                        if (!timer.running) {
                            timer.scheduleNext();
                        }
                        long timerElapsed = System.currentTimeMillis() - timerStart;
                        if (timerElapsed > 1793199080002L) {
                            TimingLogger.report(timerElapsed, "", System.out);
                        }
                    }
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    // Runs for every enabled filter on each stop, whether or not the app went to
                    // the background, unless an excluded last activity broke out above.
                    activityFilter.reset();
                    long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{},
                            filterStart);
                    if (elapsed > 1793199080001L) {
                        TimingLogger.report(elapsed, "", System.out);
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080274L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    /**
     * Replaces the reference only when it is missing or points at a different activity. Clearing a
     * mismatched reference makes get return null, which leads to a new WeakReference; tracking the
     * same activity again keeps the existing object. Because the old reference is cleared instead
     * of swapped, any caller still holding it also sees null.
     */
    public final void trackActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        WeakReference reference = currentActivity;
        if (reference != null && reference.get() != activity) {
            currentActivity.clear();
        }
        WeakReference<Activity> current = currentActivity;
        if (current == null || current.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080274L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }
}
