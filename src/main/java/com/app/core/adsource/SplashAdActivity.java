/*
 * Subclass of the webbridge splash page that adds static helpers over the inherited per-slot maps.
 * launchPage registers a show callback and an optional close listener under the slot id and starts
 * the page with the slot id as an extra. dismissPage and finishPage end the live page for a slot,
 * and describePage and the count methods report on the maps. On creation a FinishCheckTask is
 * posted, and once backAllowed is true a back press also sets the inherited allowBack.
 */
package com.app.core.adsource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.a1.p.x3.webbridge.SplashAdActivity$CloseListener;

import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.FinishCheckTask;
import unnamed.StringDecoder;

/**
 * The host of a network's own splash page: the network draws its splash into the page's container, and the page
 * lets the user go back once it had its time.
 */
public class SplashAdActivity extends com.a1.p.x3.webbridge.SplashAdActivity {

    /**
     * Five seconds: the delay after onCreate before the posted FinishCheckTask runs.
     */
    public static final long BACK_DELAY_MILLIS = 5000L;
    /**
     * The inherited instances map under a second public name; it is the same map object, not a
     * copy.
     */
    public static final Map<String, WeakReference<com.a1.p.x3.webbridge.SplashAdActivity>> registry = instances;

    /**
     * Read in onBackPressed; while it is false, back presses go to the superclass without setting
     * allowBack.
     */
    public boolean backAllowed;

    /** Where the network draws its splash. */
    public interface ShowPage {
        void show(FrameLayout container);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The task is given this page and runs on the inherited handler 5000 ms after creation.
        handler.postDelayed(new FinishCheckTask(this), BACK_DELAY_MILLIS);
    }

    @Override
    public void onBackPressed() {
        if (backAllowed) {
            // Set before super runs, so the superclass sees it on this same press; this class
            // never sets it back to false.
            allowBack = true;
        }
        super.onBackPressed();
    }

    /** Opens the page of a splash; {@code show} draws it, {@code listener} hears the page close. */
    public static void launchPage(Context context, String slotId, ShowPage show, SplashAdActivity$CloseListener listener,
            boolean transparent, boolean allowBack) {
        // The lambda drops the activity argument and hands only the container to show.
        showListeners.put(slotId, (activity, container) -> show.show(container));
        // A null listener leaves any close listener already registered for the slot in place.
        if (listener != null) {
            closeListeners.put(slotId, listener);
        }
        Intent intent = new Intent(context, SplashAdActivity.class);
        intent.putExtra(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), slotId);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The splash is done: its page closes. */
    public static void dismissPage(String slotId) {
        // The map holds weak references, so a page that was collected reads as null and nothing
        // happens; a page that is already finishing is left alone.
        WeakReference<com.a1.p.x3.webbridge.SplashAdActivity> ref = instances.get(slotId);
        com.a1.p.x3.webbridge.SplashAdActivity page = ref != null ? ref.get() : null;
        if (page != null && !page.isFinishing()) {
            page.finish();
        }
    }

    public static void finishPage(String slotId) {
        // Ends the page first and then drops the show callback; the close listener for the slot
        // stays registered.
        dismissPage(slotId);
        showListeners.remove(slotId);
    }

    public static String describePage(String slotId) {
        WeakReference<com.a1.p.x3.webbridge.SplashAdActivity> ref = instances.get(slotId);
        // For example, slot s1 with a live page gives "s1 open", while no entry or a cleared
        // reference gives "s1 closed".
        return slotId + (ref != null && ref.get() != null ? " open" : " closed");
    }

    public static int countAllEntries() {
        // Adds both map sizes, so a slot launched with a close listener counts twice.
        return showListeners.size() + closeListeners.size();
    }

    public static int countLiveInstances() {
        int count = 0;
        // Counts only the entries whose page can still be reached; entries cleared by the
        // collector stay in the map and are skipped.
        for (WeakReference<com.a1.p.x3.webbridge.SplashAdActivity> ref : instances.values()) {
            if (ref.get() != null) {
                count++;
            }
        }
        return count;
    }
}
