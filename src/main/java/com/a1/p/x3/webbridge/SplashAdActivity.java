/*
 * Full-window activity that hosts one ad, keyed by an id from its launch intent, and coordinates
 * with other code through three static maps. Callers register an AdShowListener and a close
 * listener under the id. onResume hands the ad container to the show listener once, and onDestroy
 * calls the close listener at most once and then removes every map entry for the id. Unless the
 * intent allows back, the back key is ignored and a TimeoutTask is posted for ten seconds, which
 * cancelTimeout clears on destroy. Weak references sharing one queue let onDestroy purge entries
 * for activities already collected.
 */
package com.a1.p.x3.webbridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.TimeoutTask;
import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class SplashAdActivity extends Activity {
    /**
     * Concurrent maps let other threads register or remove listeners while the main thread reads
     * them in onResume and onDestroy.
     */
    public static final Map<String, AdShowListener> showListeners = new ConcurrentHashMap();
    public static final Map<String, SplashAdActivity$CloseListener> closeListeners = new ConcurrentHashMap();
    /**
     * Weak values mean this map alone does not keep a destroyed activity in memory; each reference
     * is registered with refQueue so onDestroy can find the ones already cleared.
     */
    public static final Map<String, WeakReference<SplashAdActivity>> instances = new ConcurrentHashMap();
    public static final ReferenceQueue<SplashAdActivity> refQueue = new ReferenceQueue();
    public String adId;
    /**
     * Read from the intent in onCreate; when false, the back key is ignored and the timeout task
     * is scheduled.
     */
    public boolean allowBack = false;
    /**
     * Keeps the close callback to at most one call per activity.
     */
    public boolean notified = false;
    public FrameLayout adContainer = null;
    /**
     * In this class only the timeout task is posted here, so cancelTimeout clearing every callback
     * on this handler removes nothing else of this class's.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Makes the show callback run on the first onResume only, not on later returns to the
     * foreground.
     */
    public boolean shown = false;
    public boolean transparent = false;

    public interface AdShowListener {
        void show(Activity activity, FrameLayout frameLayout);
    }

    @Override
    public void onCreate(Bundle bundle) {
        long t0 = System.currentTimeMillis();
        super.onCreate(bundle);
        setFullScreen();
        // Both flags default to false when the intent lacks the extras.
        this.transparent = getIntent().getBooleanExtra(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), false);
        this.allowBack = getIntent().getBooleanExtra(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), false);
        if (this.transparent) {
            long t1 = System.currentTimeMillis();
            // Window alpha 0.8 makes the whole window partly see-through over a background colour
            // parsed from a string; Color.parseColor throws IllegalArgumentException if that
            // string is not a valid colour.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}))));
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.alpha = 0.8f;
            getWindow().setAttributes(attr);
            long durationMs = System.currentTimeMillis() - t1;
            if (durationMs > 1793199080387L) {
                TimingLogger.logDuration(durationMs, "", System.out);
            }
        }
        if (!this.allowBack) {
            long t2 = System.currentTimeMillis();
            // The delay is 10000 ms; if the activity is destroyed first, cancelTimeout in
            // onDestroy removes the task before it runs.
            this.handler.postDelayed(new TimeoutTask(this), 10000);
            long durationMs2 = System.currentTimeMillis() - t2;
            if (durationMs2 > 1793199080387L) {
                TimingLogger.logDuration(durationMs2, "", System.out);
            }
        }
        setContentView(2131427733);
        // A missing extra is replaced by a string from StringDecoder.ResourceDescriber, because
        // ConcurrentHashMap rejects null keys in the put below.
        this.adId = getIntent().getStringExtra(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
        if (this.adId == null) {
            this.adId = StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
        }
        // A second activity launched with the same id replaces this entry, and the earlier
        // activity's onDestroy then removes the newer one's entry and listeners too, since removal
        // is by id alone.
        instances.put(this.adId, new WeakReference<>(this, refQueue));
        this.shown = false;
        long t3 = System.currentTimeMillis();
        // adContainer stays null if the layout lacks this id, and onResume then skips the show
        // callback.
        this.adContainer = (FrameLayout) findViewById(R.id.ad_container);
        long durationMs3 = System.currentTimeMillis() - t3;
        if (durationMs3 > 1793199080387L) {
            TimingLogger.logDuration(durationMs3, "", System.out);
        }
        long durationMs4 = System.currentTimeMillis() - t0;
        if (durationMs4 > 1793199080387L) {
            TimingLogger.logDuration(durationMs4, "", System.out);
        }
    }

    @Override
    public void onBackPressed() {
        long t0 = System.currentTimeMillis();
        // When back is not allowed, the superclass is not called and the activity stays open; the
        // two string calls in that branch discard their results.
        if (this.allowBack) {
            super.onBackPressed();
        } else {
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
        }
        long durationMs = System.currentTimeMillis() - t0;
        if (durationMs > 1793199080387L) {
            TimingLogger.logDuration(durationMs, "", System.out);
        }
    }

    @Override
    public void onDestroy() {
        long t0 = System.currentTimeMillis();
        super.onDestroy();
        // Cancelled first so the timeout task cannot run against a destroyed activity.
        cancelTimeout();
        // The close listener is called only if one is registered and none was called before;
        // notified is set before the call, so it already holds if onClose throws.
        if (!(this.adId == null || this.notified)) {
            SplashAdActivity$CloseListener listener = closeListeners.get(this.adId);
            if (listener != null) {
                this.notified = true;
                listener.onClose(this.adId);
            }
        }
        // Each registration therefore serves one activity, and a caller must register again before
        // relaunching with the same id.
        if (this.adId != null) {
            showListeners.remove(this.adId);
            closeListeners.remove(this.adId);
            instances.remove(this.adId);
        }
        long t1 = System.currentTimeMillis();
        // Drop entries whose activities have already been collected
        while (true) {
            // Each polled reference belongs to an activity already collected; the inner loop finds
            // the entry holding that exact reference by identity and removes it, and a reference
            // whose entry is already gone finds no match.
            Reference poll = refQueue.poll();
            if (poll == null) {
                break;
            }
            Iterator<Map.Entry<String, WeakReference<SplashAdActivity>>> it = instances.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<String, WeakReference<SplashAdActivity>> entry = it.next();
                if (entry.getValue() == poll) {
                    instances.remove(entry.getKey());
                    break;
                }
            }
        }
        // This second sweep catches references that are cleared but not yet enqueued;
        // ConcurrentHashMap iterators tolerate removal during iteration, so no
        // ConcurrentModificationException occurs.
        for (Map.Entry<String, WeakReference<SplashAdActivity>> entry2 : instances.entrySet()) {
            if (entry2.getValue().get() == null) {
                instances.remove(entry2.getKey());
            }
        }
        long durationMs = System.currentTimeMillis() - t1;
        if (durationMs > 1793199080387L) {
            TimingLogger.logDuration(durationMs, "", System.out);
        }
        long durationMs2 = System.currentTimeMillis() - t0;
        if (durationMs2 > 1793199080387L) {
            TimingLogger.logDuration(durationMs2, "", System.out);
        }
    }

    @Override
    public void onResume() {
        long t0 = System.currentTimeMillis();
        super.onResume();
        setFullScreen();
        // If no show listener is registered yet, the container stays empty and shown is still set,
        // so a listener registered later is never called by this activity.
        if (!this.shown) {
            this.shown = true;
            long t1 = System.currentTimeMillis();
            if (!(this.adContainer == null || this.adId == null)) {
                AdShowListener listener = showListeners.get(this.adId);
                if (listener != null) {
                    listener.show(this, this.adContainer);
                }
            }
            long durationMs = System.currentTimeMillis() - t1;
            if (durationMs > 1793199080387L) {
                TimingLogger.logDuration(durationMs, "", System.out);
            }
        }
        long durationMs2 = System.currentTimeMillis() - t0;
        if (durationMs2 > 1793199080387L) {
            TimingLogger.logDuration(durationMs2, "", System.out);
        }
    }

    public final void cancelTimeout() {
        long t0 = System.currentTimeMillis();
        // Passing null removes every pending callback and message on this handler, not just the
        // TimeoutTask.
        this.handler.removeCallbacksAndMessages(null);
        long durationMs = System.currentTimeMillis() - t0;
        if (durationMs > 1793199080387L) {
            TimingLogger.logDuration(durationMs, "", System.out);
        }
    }

    public final void setFullScreen() {
        long t0 = System.currentTimeMillis();
        // Called from onCreate and again from every onResume, so these window settings are
        // reapplied whenever the activity returns to the foreground.
        getWindow().setFlags(1024, 1024);
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().setBackgroundDrawableResource(17170445);
        long durationMs = System.currentTimeMillis() - t0;
        if (durationMs > 1793199080387L) {
            TimingLogger.logDuration(durationMs, "", System.out);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is only forwarded to the push tracker and never read, so adId and the
        // flags keep their values from onCreate.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
